/*
 * Lets the D-pad up and down keys move focus out of the search field on the TV main screen. Up at
 * the start of the text goes to avatarView, and down at the end goes to searchButton. Both restore
 * the title label, hide the field and close the soft keyboard. Other keys and caret positions
 * return false, so the field moves its caret as usual.
 */
package app.player;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selveria.MainActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SearchNavigationKeyListener implements View.OnKeyListener
{
    public final MainActivity activity;
    public final EditText searchField;
    public final TextView titleView;
    public final CircleImageView avatarView;
    public final Button searchButton;

    public SearchNavigationKeyListener(
            MainActivity activity,
            EditText searchField,
            TextView titleView,
            CircleImageView avatarView,
            Button searchButton)
    {
        this.activity = activity;
        this.searchField = searchField;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.searchButton = searchButton;
    }

    @Override
    public final boolean onKey(View view, int key, KeyEvent event)
    {
        Context context = this.activity;

        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            EditText input = this.searchField;
            View titleLabel = this.titleView;

            if (key == KeyEvent.KEYCODE_DPAD_UP)
            {
                int selectionStart = input.getSelectionStart();
                int selectionEnd = input.getSelectionEnd();

                // Leaves only when the caret is at 0 with no selection. A null layout, meaning the
                // field has not been laid out, also keeps the key in the field.
                if (input.getLayout() == null || selectionStart != 0 || selectionEnd != 0)
                {
                    return false;
                }

                // The field's text is not copied to the title here, so the title keeps the text it
                // already had.
                titleLabel.setVisibility(View.VISIBLE);
                input.setVisibility(View.GONE);
                this.avatarView.requestFocus();

                InputMethodManager imm = (InputMethodManager)context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

                return true;
            }

            // Only selectionStart is compared with the text length. With "abc" and the caret at 3,
            // focus moves to searchButton; with the caret at 1, the field keeps the key.
            if (key == KeyEvent.KEYCODE_DPAD_DOWN &&
                    input.getSelectionStart() == input.getText().toString().length())
            {
                titleLabel.setVisibility(View.VISIBLE);
                input.setVisibility(View.GONE);
                this.searchButton.requestFocus();

                InputMethodManager imm = (InputMethodManager)context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

                return true;
            }
        }

        return false;
    }
}
