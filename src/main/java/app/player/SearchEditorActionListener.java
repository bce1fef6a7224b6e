/*
 * Finishes editing the name on the TV main screen (mode 0) or the mobile one (any other mode). It
 * acts when the keyboard reports Done or when Enter is pressed down. The trimmed text, with listed
 * punctuation removed, becomes the stored name and the title label's text. An ApiRequestTask
 * thread starts only when the name differs from currentSection (mode 0) or pendingSequence (other
 * modes). The input then hides and the title takes focus.
 */
package app.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selveria.MainActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    /**
     * 0 casts activity to com.selveria.MainActivity; any other value casts it to the mobile
     * MainActivity.
     */
    public final int mode;
    public final androidx.fragment.app.B_2 activity;
    public final EditText input;
    public final TextView titleView;

    public SearchEditorActionListener(
            androidx.fragment.app.B_2 activity,
            EditText input,
            TextView titleView,
            int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
        this.titleView = titleView;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // Stays true except for mode 0 on an unrelated action. That case sets it to false so the
        // field handles the key itself.
        boolean consumed = true;

        TextView titleView = this.titleView;
        EditText input = this.input;
        androidx.fragment.app.B_2 activity = this.activity;

        switch (this.mode)
        {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity)activity;

                    // event is null for plain IME actions, so it is tested before its key code is
                    // read. Only ACTION_DOWN counts, so the matching up event is not consumed.
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                            (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                                    event.getAction() == KeyEvent.ACTION_DOWN))
                    {
                        // An empty entry is consumed and left in edit mode.
                        if (input.getText().toString().trim().isEmpty())
                        {
                            return true;
                        }

                        // The keyboard is hidden and focus is cleared from the field before the
                        // field is hidden below.
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        view.clearFocus();

                        mainActivity.user.name = input.getText().toString().trim();
                        // Removes every listed character anywhere in the name: "Ann's TV!" becomes
                        // "Anns TV". The emptiness check ran before this step, so text made only
                        // of such characters, like "?!", ends as an empty name.
                        mainActivity.user.name = mainActivity.user.name.replaceAll(
                                "[&\\/#,+()$~%!.„'\":*‚^_¤?<>|@ª{«»§}©®™]", "");

                        // SearchKeyListener sets currentSection to the name when editing starts,
                        // so re-entering the same name starts no request.
                        if (!mainActivity.currentSection.equals(mainActivity.user.name))
                        {
                            // The request runs on a new thread rather than on the UI thread that
                            // delivers this callback.
                            Thread thread = new Thread(
                                    new ApiRequestTask(mainActivity.user.name, 0));
                            thread.start();
                        }

                        titleView.setText(mainActivity.user.name);
                        input.setVisibility(View.GONE);
                        titleView.setVisibility(View.VISIBLE);
                        titleView.requestFocus();

                        return true;
                    }

                    consumed = false;
                    break;
                }

            default:
                {
                    com.selveria.mobile.MainActivity mobileActivity =
                            (com.selveria.mobile.MainActivity)activity;

                    // Same steps as mode 0, but any other action returns false early so the field
                    // keeps it.
                    if (actionId != EditorInfo.IME_ACTION_DONE)
                    {
                        if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER ||
                                event.getAction() != KeyEvent.ACTION_DOWN)
                        {
                            return false;
                        }
                    }

                    if (input.getText().toString().trim().isEmpty())
                    {
                        return true;
                    }

                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    view.clearFocus();

                    mobileActivity.mainState.name = input.getText().toString().trim();
                    mobileActivity.mainState.name = mobileActivity.mainState.name.replaceAll(
                            "[&\\/#,+()$~%!.„'\":*‚^_¤?<>|@ª{«»§}©®™]", "");

                    if (!mobileActivity.pendingSequence.equals(mobileActivity.mainState.name))
                    {
                        Thread thread = new Thread(
                                new ApiRequestTask(mobileActivity.mainState.name, 0));
                        thread.start();
                    }

                    titleView.setText(mobileActivity.mainState.name);
                    input.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    titleView.requestFocus();
                    break;
                }
        }

        return consumed;
    }
}
