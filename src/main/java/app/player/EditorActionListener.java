/*
 * Handles IME editor actions for three kinds of owner, chosen by actionType. Type 0 clicks a
 * Button on Done or Enter, type 1 calls one of two handlers reached through the owner, and any
 * other value drives a leanback SearchBar with a follow-up posted after 500 ms. Returning true
 * consumes the action; returning false leaves it to the platform's default handling.
 */
package app.player;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.leanback.widget.SearchBar;

public final class EditorActionListener implements android.widget.TextView.OnEditorActionListener, androidx.leanback.widget.I_2 {
    public final int actionType;
    public final Object owner;

    public EditorActionListener(Object owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (actionType) {
            case 0:
                // keyEvent is null for IME actions, hence the null check. Only a key-down Enter
                // clicks, so one press clicks once.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                        && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    ((Button) owner).performClick();
                    return true;
                }
                return false;

            case 1:
                androidx.leanback.widget.A_2 fragment = (androidx.leanback.widget.A_2) owner;
                // 5 is IME_ACTION_NEXT and 6 is IME_ACTION_DONE, and both share one handler; 1 is
                // IME_ACTION_NONE.
                if (actionId == 5 || actionId == 6) {
                    fragment.m.c(fragment, textView);
                    return true;
                } else if (actionId == 1) {
                    fragment.m.d(fragment, textView);
                    return true;
                }
                return false;

            default:
                SearchBar bar = (SearchBar) owner;

                // 3 is IME_ACTION_SEARCH, 0 is IME_ACTION_UNSPECIFIED, 1 is IME_ACTION_NONE and 2
                // is IME_ACTION_GO. The first two paths run only while bar.b is non-null, GO runs
                // regardless, and each path posts p0_2 with its own code 0, 1 or 2.
                if ((3 == actionId || 0 == actionId) && null != bar.b) {
                    bar.a();
                    bar.r.postDelayed(new androidx.leanback.widget.p0_2(this, 0), 500);
                } else if (1 == actionId && null != bar.b) {
                    bar.a();
                    bar.r.postDelayed(new androidx.leanback.widget.p0_2(this, 1), 500);
                } else if (2 == actionId) {
                    bar.a();
                    bar.r.postDelayed(new androidx.leanback.widget.p0_2(this, 2), 500);
                } else {
                    return false;
                }
                return true;
        }
    }
}
