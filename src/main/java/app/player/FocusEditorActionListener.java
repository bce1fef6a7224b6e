/*
 * Moves PIN entry along from the keyboard's action key on SettingsActivity, with the step chosen
 * by the mode given at construction.
 */
package app.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selveria.SettingsActivity;

/**
 * Editor-action handler for the PIN fields. Mode 0 moves on to the new PIN field; any other
 * mode ends entry on the apply button.
 */
public final class FocusEditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final SettingsActivity activity;

    public FocusEditorActionListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        switch (mode) {
            case 0: {
                // A null event, which an IME action button sends, also counts as the trigger.
                if (event != null && event.getAction() == 66 || event == null) {
                    activity.newPinInput.requestFocus();
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                handled = false;
                // Only Enter or a null event ends entry; other keys return false, so the field
                // keeps its default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event == null) {
                    View focused = activity.getCurrentFocus();
                    if (focused != null) {
                        // The soft keyboard is hidden first when something has focus, so it does
                        // not stay over the apply button.
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                        }
                    }
                    activity.applyButton.requestFocus();
                    // Returning true tells the editor the action was consumed.
                    handled = true;
                }
                return handled;
            }
        }
    }
}
