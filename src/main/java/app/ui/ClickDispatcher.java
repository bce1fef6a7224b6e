/*
 * Implements one click listener shared by several views. The type field decides how target is cast
 * and what a click does: clearing an edit field, forwarding to a view holder, toggling password
 * masking, handling a pending timer on the main activity, or dismissing a dialog. Each branch
 * returns right after its work. The type and target pair is fixed at construction, so a mismatched
 * pair fails with a ClassCastException only when the view is clicked.
 */
package app.ui;

import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;
import util.Helpers;
import app.player.MainTask;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selveria.MainActivity;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0 : {
                ClearTextEndIconDelegate clearText = (ClearTextEndIconDelegate) target;
                EditText editText = clearText.editText;
                // With no edit text attached, the click does nothing. Otherwise any text is
                // cleared and refreshState runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearText.refreshState();
                    return;
                }
            } return ;
            case 1 : ((ContentViewHolder) target).handleClick(); return ;
            case 2 : {
                PasswordToggleEndIconDelegate toggleVisibility = (PasswordToggleEndIconDelegate) target;
                TextView textView = toggleVisibility.editText;
                if (textView != null) {
                    // The selection end is read before the transformation method changes and set
                    // again afterwards, so the cursor keeps its place. A negative value, meaning
                    // no selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView current = toggleVisibility.editText;
                    // A field masked by a PasswordTransformationMethod is unmasked. Any other
                    // state, including no transformation at all, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod)
                        toggleVisibility.editText.setTransformationMethod(null);
                    else
                        toggleVisibility.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    if (selectionEnd >= 0)
                        toggleVisibility.editText.setSelection(selectionEnd);
                    toggleVisibility.refreshState();
                }
            } return ;
            case 3 : {
                MainActivity activity = (MainActivity) target;
                CountDownTimer pendingTask = activity.pendingTask;
                // With a pending timer, the timer is cancelled and the avatar saved at once, and
                // MainTask runs 500 ms later on the main looper. Without one, logout happens
                // immediately.
                if (pendingTask != null) {
                    pendingTask.cancel();
                    Helpers.refresh(activity.user.page);
                    (new Handler(Looper.getMainLooper())).postDelayed(new MainTask(activity, 1), 500L);
                } else
                    activity.logout();

                return;
            }
            case 4 : {
                ((Dialog) target).dismiss();
                return ;
            }
            default : ((com.google.android.material.datepicker.l_2) target).Q(); throw null;
        }
    }
}
