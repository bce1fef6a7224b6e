/*
 * Click handler for SettingsActivity's buttons, keyed by mode. Modes 0 to 2 set the global
 * Functions.contentType to "live", "movie" or "series" and reload the categories. Modes 3 to 5 set
 * Functions.editMode, which CategoryListAdapter reads when binding rows, to "move", "hide" or
 * "lock" and highlight the matching tab. Any other mode checks the two PIN fields and changes the
 * PIN.
 */
package app.player;

import android.graphics.Color;
import android.view.View;

import com.selveria.Functions;
import com.selveria.SettingsActivity;
import com.selveria.R;

import app.home.DispatchTask;

public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public final int mode;

    public SettingsClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.getClass();

                Functions.contentType = "live";
                activity.fetchCategories();
                break;
            case 1:
                activity.getClass();

                Functions.contentType = "movie";
                activity.fetchCategories();
                break;
            case 2:
                activity.getClass();

                Functions.contentType = "series";
                activity.fetchCategories();
                break;
            case 3:
                activity.getClass();
                Functions.editMode = "move";
                // The first argument is the tab to mark, followed by all three tab buttons in a
                // fixed order.
                activity.selectTab(activity.tabButton1, activity.tabButton1, activity.tabButton2, activity.tabButton3);
                break;
            case 4:
                activity.getClass();
                Functions.editMode = "hide";
                activity.selectTab(activity.tabButton2, activity.tabButton1, activity.tabButton2, activity.tabButton3);
                break;
            case 5:
                activity.getClass();
                Functions.editMode = "lock";
                activity.selectTab(activity.tabButton3, activity.tabButton1, activity.tabButton2, activity.tabButton3);
                break;
            default:
                // Checks run in stages and join their messages with newlines: empty fields first,
                // lengths only if both fields are filled, then the current PIN only if all else
                // passed. Example: an empty current PIN with new PIN "12" reports only the empty
                // field.
                String reason = "";

                if (activity.currentPinInput.getText().length() == 0)
                    reason = activity.getString(R.string.pin_current_empty);

                // When only the new PIN is empty the message starts with a newline, which trim
                // removes before the toast.
                if (activity.newPinInput.getText().length() == 0)
                    reason = reason + "\n" + activity.getString(R.string.pin_new_empty);

                if(reason.isEmpty()) {
                    // Both PINs must be exactly 4 characters long.
                    if (activity.currentPinInput.getText().length() != 4)
                        reason = activity.getString(R.string.pin_current_length);

                    if (activity.newPinInput.getText().length() != 4)
                        reason = reason + "\n" + activity.getString(R.string.pin_new_length);
                }

                // The current PIN is accepted if it matches either the user's PIN or
                // Functions.masterPin.
                if (reason.isEmpty() && !Functions.pin.equals(activity.currentPinInput.getText().toString()) && !Functions.masterPin.equals(activity.currentPinInput.getText().toString()))
                    reason = activity.getString(R.string.pin_wrong);

                if (!reason.isEmpty())
                    activity.showToast(reason.trim(), Color.parseColor("#ffffff"), Color.parseColor("#da0000"), false);
                 else {
                    activity.showToast(activity.getString(R.string.msg_pin_changed), Color.parseColor("#19a008"), Color.parseColor("#ffffff"), true);

                    // The old and new PIN go to a DispatchTask on a new thread, and the local PIN
                    // is updated without waiting for it; the success toast above is shown before
                    // this send starts.
                    String previousPin = Functions.pin;
                    String newPin = activity.newPinInput.getText().toString();
                    new Thread(new DispatchTask(previousPin, newPin)).start();

                    // The current user's entry in Functions.users keeps the PIN in its name field,
                    // so it is updated along with Functions.pin.
                    Functions.pin = activity.newPinInput.getText().toString();
                    ((StreamItem) Functions.users.get(Functions.currentUser)).name = Functions.pin;
                    // Both fields are cleared only on success; a failed attempt keeps what was
                    // typed.
                    activity.currentPinInput.setText("");
                    activity.newPinInput.setText("");
                }
                break;
        }
    }
}
