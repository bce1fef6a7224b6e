/*
 * Routes D-pad keys between the PIN fields, the apply button and the settings menu list, and
 * confirms a four-character code. Modes 0 and 1 come from the first constructor, whose target is
 * the SettingsActivity and whose view is the menu RecyclerView. Mode 2 comes from the second
 * constructor, whose view is the code field and whose target is the button. Every mode acts only
 * on key down and returns false for keys it leaves to default focus handling.
 */
package app.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.SettingsActivity;

public final class SettingsKeyListener implements View.OnKeyListener {

    public final int mode;
    public final View view;
    public final KeyEvent.Callback target;

    public SettingsKeyListener(SettingsActivity activity, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.target = activity;
        this.view = recyclerView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0: {
                // Mode 0 handles the current PIN field. The sideways key that leads to the menu
                // depends on the language: Left for en and Right for ar. Down moves to the new PIN
                // field.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                // With any language other than en or ar, neither sideways key is taken.
                if (Functions.language.equals("en") && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    ((RecyclerView) view).requestFocus();
                } else if (Functions.language.equals("ar") && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    ((RecyclerView) view).requestFocus();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ((SettingsActivity) target).newPinInput.requestFocus();
                } else {
                    return false;
                }

                return true;
            }
            case 1: {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                // Mode 1 handles the new PIN field with the same sideways rule. Up goes back to
                // the current PIN field, and Down goes on to the apply button.
                if (Functions.language.equals("en") && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    ((RecyclerView) view).requestFocus();
                } else if (Functions.language.equals("ar") && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    ((RecyclerView) view).requestFocus();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    ((SettingsActivity) target).currentPinInput.requestFocus();
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // The soft keyboard is hidden before focus leaves the new PIN field, so it is
                    // not left open over the apply button.
                    InputMethodManager imm;
                    View currentFocus = ((SettingsActivity) target).getCurrentFocus();
                    if (currentFocus != null && (imm = (InputMethodManager) ((SettingsActivity) target).getSystemService(Context.INPUT_METHOD_SERVICE)) != null) {
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    ((SettingsActivity) target).applyButton.requestFocus();
                } else {
                    return false;
                }

                return true;
            }
            default: {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                // Confirms a four-character entry with the button.
                if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                // Enter is consumed even when the length is not 4, so a short code is neither
                // submitted nor passed on.
                if (((TextView) view).length() == 4) {
                    ((Button) target).performClick();
                }
                return true;
            }
        }
    }

    /**
     * Builds the mode 2 listener, pairing a code field with the button that confirms it.
     */
    public SettingsKeyListener(EditText codeInput, Button doneButton) {
        this.mode = 2;
        this.view = codeInput;
        this.target = doneButton;
    }
}
