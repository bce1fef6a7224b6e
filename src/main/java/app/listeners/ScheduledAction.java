/*
 * Runs one of five jobs against a DetailsActivity, chosen by the kind given at construction. Kind
 * 0 advances the backdrop index and loads the next backdrop, 1 fetches VOD details, 2 cuts a long
 * plot to six lines with a tappable more link, 3 shows the season and episode on the play button
 * and closes an open dialog, and any other kind sets the play button to Continue. Kinds 2 and up
 * do nothing once the activity is dead.
 */
package app.listeners;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import app.player.InfoDialogSpan;

import com.selveria.Functions;
import com.selveria.mobile.DetailsActivity;

public final class ScheduledAction implements Runnable {
    public final int kind;
    public final DetailsActivity activity;

    public ScheduledAction(DetailsActivity detailsActivity, int kind) {
        this.kind = kind;
        this.activity = detailsActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Wraps around: with 3 backdrop URLs, index 2 becomes 0; an empty list makes the
                // modulo divide by zero and throw.
                activity.backdropIndex = Integer.valueOf((activity.backdropIndex.intValue() + 1) % activity.backdropUrls.length());
                activity.loadBackdrop();
                return;
            }
            case 1: {
                activity.fetchVodDetail();
                return;
            }
            case 2: {
                try {
                    if (!activity.isDead()) {
                        // Cut the plot after six lines and append a "more" link
                        if (activity.binding.plotView.getLayout() != null && activity.binding.plotView.getLineCount() > 6) {
                            // getLineEnd(5) is the end offset of the sixth line, since lines count
                            // from 0; it is clamped to the plot length in case the shown text is
                            // longer.
                            int lineEnd = activity.binding.plotView.getLayout().getLineEnd(5);
                            if (lineEnd > activity.plot.length()) {
                                lineEnd = activity.plot.length();
                            }
                            String visiblePlot = activity.plot.substring(0, lineEnd);
                            // Ten more characters are dropped to make room for the link; e.g. a
                            // sixth-line end at 200 keeps 190 characters and gives a 195-character
                            // string.
                            String shortenedPlot = visiblePlot.length() > 10 ? visiblePlot.substring(0, visiblePlot.length() - 10) : visiblePlot;
                            String str = shortenedPlot + "…more";
                            SpannableString spannableString = new SpannableString(str);
                            InfoDialogSpan infoDialogSpan = new InfoDialogSpan(activity, 1);
                            // lastIndexOf finds the appended "more", not one earlier in the plot.
                            int lastIndexOf = str.lastIndexOf("more");
                            spannableString.setSpan(infoDialogSpan, lastIndexOf, lastIndexOf + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            activity.binding.plotView.setText(spannableString);
                            activity.binding.plotView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            case 3: {
                if (!activity.isDead()) {
                    // e.g. season 2, episode 5 gives S2E5 Continue; a null season is shown as
                    // null.
                    activity.binding.playButton.setText("S" + Functions.currentItem.season + "E" + Functions.currentItem.episode + " Continue");
                    Dialog dialog = activity.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                if (!activity.isDead()) {
                    activity.binding.playButton.setText("Continue");
                    return;
                }
                return;
            }
        }
    }
}
