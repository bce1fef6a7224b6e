/*
 * Editor-action listener whose behaviour depends on mode. In mode 0, activity is a LiveActivity
 * and a search action hides the soft keyboard. In any other mode, activity is a Button that is
 * clicked on the Done action or on an Enter key press.
 */
package app.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.selveria.LiveActivity;

public final class ImeActionListener implements TextView.OnEditorActionListener {
    public final KeyEvent.Callback activity;
	public final int mode;

    public ImeActionListener(KeyEvent.Callback activity,int mode) {
		this.mode=mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
        switch (this.mode) {
			case 0:
				LiveActivity ac = (LiveActivity) this.activity;
				if (id == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager inputManager = (InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				} else {
					// Actions other than search return false so the default handling still runs.
					return false;
				}
				return true;
			default:
				// event is null for plain IME actions; requiring ACTION_DOWN means the later
				// key-up of the same Enter press does not click a second time.
				if (id == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					((Button) activity).performClick();
					return true;
				}
				return false;
		}
    }
}
