/*
 * Switches from the title label to an editable search field when key 66 is released or DPAD_CENTER
 * is seen. It fills the field with the current user name and stores that name in currentSection,
 * which SearchEditorActionListener compares against. It then asks for the soft keyboard.
 */
package app.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selveria.MainActivity;

public final class SearchKeyListener implements View.OnKeyListener
{
    public final MainActivity activity;
    public final EditText searchField;
    public final TextView titleView;

    public SearchKeyListener(MainActivity activity, EditText searchField, TextView titleView)
    {
        this.activity = activity;
        this.searchField = searchField;
        this.titleView = titleView;
    }

    @Override
    public final boolean onKey(View view, int key, KeyEvent event)
    {
        MainActivity activity = this.activity;

        // DPAD_CENTER is accepted on both down and up, so one press runs the block twice. Key 66
        // runs it only on release.
        if ((key == 66 && event.getAction() == KeyEvent.ACTION_UP) ||
                key == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            EditText input = this.searchField;

            input.setText(activity.user.name);
            this.titleView.setVisibility(View.GONE);
            input.setVisibility(View.VISIBLE);
            input.requestFocus();

            activity.currentSection = activity.user.name;

            InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);

            return true;
        }

        return false;
    }
}
