/*
 * Click handler shared by two screens. Mode 0 is the confirm button of LiveActivity's PIN dialog.
 * It compares the typed text with Functions.pin and, on a match, hides the keyboard, sets
 * Functions.pinUnlocked and resumes the action named by tag before dismissing the dialog. On a
 * mismatch it clears the input and shows a red message. Other modes act on DetailsActivity: they
 * show the input view and the tag image, and hide the episode list and the target layout.
 */
package app.player;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveria.Functions;
import com.selveria.LiveActivity;
import com.selveria.mobile.DetailsActivity;


public final class PinConfirmClickListener implements View.OnClickListener {

    /**
     * The meaning of input, tag and target depends on the mode: an EditText, an action string and
     * a message TextView in mode 0, and a RecyclerView, an ImageView and a RelativeLayout
     * otherwise. Each is cast only when clicked, so a wrong type fails at that point.
     */
    public final Activity host;
    public final View input;
    public final Object tag;
    public final View target;

    public final int mode;

    public PinConfirmClickListener(Activity host, View input, Object tag, View target, int mode) {
        this.mode = mode;
        this.host = host;
        this.input = input;
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LiveActivity activity = (LiveActivity) this.host;
                activity.getClass();
                
                if (Functions.pin.equals(((EditText) this.input).getText().toString())) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    // getSystemService may return null, and then the keyboard is left as it is.
                    if (imm != null)
                        imm.hideSoftInputFromWindow(((EditText) this.input).getWindowToken(), 0);
                    
                    // Once set, ListItemClickListener opens locked rows on later taps without
                    // asking again, until an unlocked row is chosen.
                    Functions.pinUnlocked = true;
                    String action = (String) this.tag;
                    // Tags match those passed to showPinDialog: "category_unlock" from category
                    // taps and "listsel" from channel taps, while "chk_numsel" copies
                    // pendingSelectIndex into selectedIndex before showing channel info. An
                    // unknown tag still unlocks and dismisses.
                    if (action.equals("category_unlock")) {
                        activity.channelList.setSelection(0);
                        // Uses LiveActionRunnable mode 0, which refreshes the grid without marking
                        // the filter dirty, unlike the mode 1 used for categories that are not
                        // locked.
                        activity.statusHandler.postDelayed(new LiveActionRunnable(activity, 0), 100L);
                    } else if (action.equals("listsel"))
                        activity.onChannelChanged();
                    else if (action.equals("chk_numsel")) {
                        activity.selectedIndex = activity.pendingSelectIndex;
                        activity.showChannelInfo(true);
                    }

                    // The message view is cleared only on success; a wrong PIN leaves the dialog
                    // open for another try.
                    activity.pinDialog.dismiss();
                    ((TextView) this.target).setText("");
                } else {
                    ((EditText) this.input).setText("");
                    ((TextView) this.target).setText("Wrong PIN.");
                    ((TextView) this.target).setTextColor(Color.RED);
                }
                break;
            default:
                DetailsActivity activity2 = (DetailsActivity) this.host;
                activity2.getClass();
                ((RecyclerView) this.input).setVisibility(View.VISIBLE);
                ((ImageView) this.tag).setVisibility(View.VISIBLE);
                activity2.episodeList.setVisibility(View.GONE);
                ((RelativeLayout) this.target).setVisibility(View.INVISIBLE);
                break;
        }

    }
}
