/*
 * Translates subtitle cue texts in place, one by one, into the player's englishCode language,
 * starting after a given playback position. Once the first cue starting after that position has
 * been passed, every later cue is translated whatever its start time. The loop stops early when
 * the controls are locked, when the thread is interrupted or when the iteration fails.
 */
package app.player;

import com.selveria.Player;

import java.util.Collection;

public final class SubtitleTranslator implements Runnable {
    public final Player player;
    public final long currentPosition;
    public final Collection subtitleList;

    /**
     * The argument order differs from the fields: list first, then the position in milliseconds.
     */
    public SubtitleTranslator(Player player, Collection list, long currentMs) {
        this.player = player;
        this.subtitleList = list;
        this.currentPosition = currentMs;
    }

    @Override
    public final void run() {
        Player player = this.player;
        Collection<subtitle.SubtitleCue> collection = this.subtitleList;
        final long position = this.currentPosition;
        player.getClass();
        try {
            boolean found = false;
            for (subtitle.SubtitleCue entry : collection) {
                // Checked before each cue, so locking the controls stops the work between two
                // cues.
                if (player.controlsLocked) {
                    return;
                }
                // the first entry after the position is skipped, the ones after it are translated
                if (position < entry.start.millis && !found) {
                    found = true;
                    continue;
                }
                if (found) {
                    try {
                        // Brace and angle-bracket tags are stripped and newlines masked as "00100"
                        // before translation. For example, "<i>Hi</i>\nthere" is sent as
                        // "Hi00100there".
                        entry.text = Player.translateText(
                                entry.text.replaceAll("\\{.*?\\}|<.*?>", "").replace("\n", "00100").trim(), player.englishCode).replace("00100", "\n").trim();
                        // The 100 ms pause paces requests. An interrupt ends the whole run, while
                        // any other failure only leaves that cue untranslated.
                        Thread.sleep(100L);
                    } catch (InterruptedException interrupted) {
                        return;
                    } catch (Exception skipped) {
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
