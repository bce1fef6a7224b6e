package app.player;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.selveria.LiveActivity;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final KeyEvent.Callback activity;
	public final int mode;

    public ImeActionListener(KeyEvent.Callback activity,int i) {
		this.mode=i;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
        switch (this.mode) {
			case 0:
				LiveActivity ac = (LiveActivity) this.activity;
				// 3 is the search action; the keyboard is hidden and the event consumed.
				if (id == 3) {
					InputMethodManager inputManager = (InputMethodManager) ac.getSystemService("input_method");
					inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				} else {
					return false;
				}
				return true;
			default:
				// Done action, or Enter (66) on key-down (0) only, so one press clicks once.
				if (id == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
					((Button) activity).performClick();
					return true;
				}
				return false;
		}
    }
}
