/*
 * Receives the current subtitle cues and turns them into the text shown on the player. Non-null
 * cue texts are joined, a subscribe line is appended when a marker phrase appears, and tags are
 * stripped. Empty text either restarts a delayed resume or hides the view. Non-empty text is sent
 * for translation on ioExecutor when subtitlesEnabled is set, and is shown directly otherwise.
 * Each call increments the player's pendingSeekCount.
 */
package app.player;

import android.text.Html;
import android.view.View;

import com.selveria.Functions;
import com.selveria.Player;

import java.util.Iterator;
import java.util.List;

public final class SubtitleUpdater implements k2.l_2 {
    public final Player player;

    public SubtitleUpdater(Player player) {
        this.player = player;
    }

    @Override
    public final void e(List list) {
        Player player = this.player;
        player.getClass();
        // Each non-null cue text is followed by a space, so the joined string ends in one that
        // trim() later removes.
        StringBuilder sb = new StringBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            k2.c_2 entry = (k2.c_2) it.next();
            CharSequence charSequence = entry.a;
            if (charSequence != null) {
                sb.append(charSequence.toString());
                sb.append(" ");
            }
        }
        // The contact line is added only when the marker phrase is present and the text does not
        // already contain "To subscribe:".
        if (sb.toString().contains("by Sample Media team") && !sb.toString().contains("To subscribe:")) {
            sb.append("\nTo subscribe: ");
            sb.append(Functions.subscribeContact);
            sb.append(" :للاشتراك");
        }
        String trim = sb.toString().replaceAll("\\{.*?\\}|<.*?>", "").trim();
        if (trim.isEmpty()) {
            player.pendingSeekCount = player.pendingSeekCount + 1;
            if (player.subtitlesEnabled) {
                // Removing before postDelayed keeps one resumeRunnable pending, and each empty
                // update restarts its 2000 ms wait.
                player.delayHandler.removeCallbacks(player.resumeRunnable);
                player.delayHandler.postDelayed(player.resumeRunnable, 2000L);
            } else {
                // Text is cleared too, so a later VISIBLE shows nothing
                // stale.
                player.subtitleView.setVisibility(View.INVISIBLE);
                player.subtitleView.setText("");
            }
        } else if (player.subtitlesEnabled) {
            // translate off the main thread; the counter value travels with the result
            int count = player.pendingSeekCount + 1;
            player.pendingSeekCount = count;
            String str = player.englishCode;
            // After ioExecutor is shut down the text is dropped, and this update shows nothing
            // new.
            if (!player.ioExecutor.isShutdown()) {
                player.ioExecutor.execute(new UploadTask(player,trim, str, count));
            }
        } else {
            player.pendingSeekCount = player.pendingSeekCount + 1;
            // The untranslated text is shown at once, converted by toHtmlBreaks and parsed as
            // HTML.
            player.subtitleView.setText(Html.fromHtml(Player.toHtmlBreaks(trim)));
            player.subtitleView.setVisibility(View.VISIBLE);
        }
    }
}
