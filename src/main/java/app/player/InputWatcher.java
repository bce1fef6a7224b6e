/*
 * A TextWatcher whose behaviour is fixed at construction by mode. Modes 0 and 1 enable the button
 * only while the target EditText holds exactly four characters, checked after each change. Any
 * other mode reacts during the change by re-posting the target callback to the search bar's
 * handler, unless the bar's F flag is set. View and target are cast differently for each mode, so
 * the caller must pass types that match the mode.
 */
package app.player;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.leanback.widget.SearchBar;

public final class InputWatcher implements TextWatcher {
    public final View view;
    public final Object target;
    public final int mode;

    /**
     * View and target are stored as given and cast only when a text event arrives. A mismatch with
     * the mode therefore shows up as a ClassCastException on the first edit, not here.
     */
    public InputWatcher(int mode, View view, Object target) {
        this.mode = mode ;
        this.view = view;
        this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode){
            case 0  :
                break ;
            case 1  :
                break ;
            default : final SearchBar searchBar = (SearchBar) this.view;
                // While F is set, nothing is scheduled for this change.
                if (!searchBar.F) {
                    Handler handler = searchBar.r;
                    androidx.leanback.widget.o0_2 callback = (androidx.leanback.widget.o0_2) this.target;
                    // Removing the pending copy before posting keeps at most one callback queued,
                    // so a burst of keystrokes collapses into a single run.
                    handler.removeCallbacks(callback);
                    handler.post(callback);
                    return;
                }
        }
    }
    @Override public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    // the button is enabled only while exactly four characters are entered
    @Override
    public final void afterTextChanged(Editable editable) {
        // Modes other than 0 and 1 do nothing here; their work happens in onTextChanged.
        switch (this.mode){
            case 1  :
                final boolean bool = ((EditText) this.target).length() == 4;
                Button button = (Button) this.view;

                button.setEnabled(bool);
                break ;
            // Applies the same four-character rule as mode 1, with an explicit branch: a length of
            // 3 or 5 disables the button, 4 enables it.
            case 0  :

                final EditText editText = (EditText) this.target;
                final int length = editText.length();
                Button button2 = (Button) this.view  ;

                if (length == 4) {
                    button2.setEnabled(true);
                } else {
                    button2.setEnabled(false);
                }
                break ;

        }


    }

    /**
     * The two-argument form always selects mode 0, the four-character button rule.
     */
    public InputWatcher(EditText target, Button view) {
        this.mode = 0 ;
        this.target = target;
        this.view = view;
    }
}
