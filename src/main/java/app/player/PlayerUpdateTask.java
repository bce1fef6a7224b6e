/*
 * Runnable posted to the Player screen's handlers, with mode choosing one UI or playback step.
 * Modes 3 and 4 apply the pending seekPosition to the engine. The default mode refreshes the seek
 * bar and time label and reposts positionRunnable every 500 ms. Mode 10 parses the current
 * subtitle text into cues and posts mode 11, which hands them to SubtitleTranslator one second
 * later. The other modes hide the status text or the controls, show the continue dialog, clear the
 * translate flag, or save the subtitle position and size to preferences. Several steps first check
 * that the engine exists or that the activity is not gone.
 */
package app.player;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import com.selveria.Functions;
import com.selveria.Player;

import com.google.android.exoplayer2.BasePlayer;
import subtitle.SubtitleParser;
import media.StreamItems;

import java.util.Collection;
import java.util.Locale;
import java.util.TreeMap;

public final class PlayerUpdateTask implements Runnable {
    public final int mode;
    public final Player player;

    public PlayerUpdateTask(Player player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Player player = this.player;
                // The status line is cleared only when it holds the banner text, matched in
                // lowercase; other messages stay. initialRunnable is cancelled either way.
                if (player.statusText.getText().toString().toLowerCase(Locale.ROOT).contains("acme tv")) {
                    player.statusText.setText("");
                    player.statusText.setVisibility(View.INVISIBLE);
                }
                player.bufferHandler.removeCallbacks(player.initialRunnable);
                break;
            }
            case 1: {
                Player player = this.player;
                player.controlsLayout.setVisibility(View.GONE);
                player.overlayLayout.requestFocus();
                break;
            }
            case 2: {
                Player player = this.player;
                player.statusText.setVisibility(View.INVISIBLE);
                player.statusText.setText("");
                break;
            }
            case 3: {
                Player player = this.player;
                player.seekInProgress = false;
                BasePlayer base = player.player;
                // seekInProgress is cleared even when no seek can happen, so the default mode's
                // position updates start again; seekTo is skipped when there is no engine or the
                // media cannot seek.
                if (base != null && base.canSeek()) {
                    com.google.android.exoplayer2.Player engine = player.player;
                    long position = player.seekPosition;
                    engine.seekTo(engine.getCurrentWindowIndex(), position);
                    player.resetControlsTimer();
                }
                break;
            }
            case 4: {
                Player player = this.player;
                player.seekInProgress = false;
                BasePlayer base = player.player;
                if (base != null && base.canSeek()) {
                    com.google.android.exoplayer2.Player engine = player.player;
                    long position = player.seekPosition;
                    engine.seekTo(engine.getCurrentWindowIndex(), position);
                    player.resetControlsTimer();
                }
                // Same as mode 3, but it also resets lastSeekAt to 0.
                player.lastSeekAt = 0;
                break;
            }
            case 5: {
                Player player = this.player;
                if (!player.isActivityGone()) {
                    // Exceptions from showing the dialog or changing the decor view's UI
                    // visibility are caught and ignored; the activity-gone check runs first.
                    try {
                        player.continueDialog.show();
                        player.getWindow().getDecorView().setSystemUiVisibility(3847);
                    } catch (Exception e) {
                    }
                }
                break;
            }
            case 6: {
                Player player = this.player;
                if (!player.isActivityGone()) {
                    // player.currentItem is reset from Functions.currentItem through
                    // StreamItems.copyOf before the continue dialog is shown.
                    player.currentItem = StreamItems.copyOf(Functions.currentItem);
                    player.showContinueDialog();
                }
                break;
            }
            case 7:
                this.player.translateFlag = Boolean.FALSE;
                break;
            case 8:
                // apply() writes the preference in the background, so this can run on the UI
                // thread; mode 9 does the same for the text size.
                Functions.preferences.edit().putInt("sub_position", this.player.subtitlePosition).apply();
                break;
            case 9:
                Functions.preferences.edit().putInt("sub_textsize", this.player.subtitleTextSize).apply();
                break;
            case 10: {
                Player player = this.player;
                try {
                    // Parsing runs only when cues are already cached and subtitles are enabled. A
                    // null pendingItem or subtitle text keeps the old cues, and any exception from
                    // the parser is swallowed before the assignment, so cachedItems is left as it
                    // was.
                    if (player.cachedItems != null && player.subtitlesEnabled) {
                        StreamItem subtitle = player.pendingItem;
                        if (subtitle != null) {
                            String text = subtitle.subtitleText;
                            if (text != null) {
                                // The captions are cast to a TreeMap, so values() returns the cues
                                // in key order.
                                player.cachedItems = ((TreeMap) SubtitleParser.parse(text).captions).values();
                                // controlsLocked stays true until mode 11 runs 1000 ms later and
                                // clears it.
                                player.controlsLocked = true;
                                player.subtitleHandler.postDelayed(new PlayerUpdateTask(player, 11), 1000L);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                break;
            }
            case 11: {
                Player player = this.player;
                if (player.player != null && !player.isActivityGone()) {
                    player.controlsLocked = false;
                    // The position handed to the translator is read when mode 11 runs, after the
                    // one-second delay, not when the text was parsed.
                    long position = player.player.getCurrentPosition();
                    Collection cues = player.cachedItems;
                    if (cues != null) {
                        // AsyncTask.execute runs the translator on AsyncTask's shared background
                        // executor, off the UI thread.
                        AsyncTask.execute(new SubtitleTranslator(player, cues, position));
                    }
                }
                break;
            }
            default: {
                Player player = this.player;
                if (player.player != null && !player.isActivityGone()) {
                    long duration = player.player.getDuration();
                    // While seekInProgress is set, or the duration is not positive (for example
                    // when it is still unknown), only the repost below runs.
                    if (!player.seekInProgress && duration > 0L) {
                        // Position is clamped to the range 0 to duration. For example, 3725400 ms
                        // is 3725 s, shown as 01:02:05 with showHours, or as 02:05 without it,
                        // because minutes are taken modulo the hour.
                        long position = Math.min(Math.max(player.player.getCurrentPosition(), 0L), duration);
                        player.seekBar.setProgress((int) position);
                        long seconds = position / 1000L;
                        long hours = seconds / 3600L;
                        long minutes = seconds % 3600L / 60L;
                        long secs = seconds % 60L;
                        player.currentTimeText.setText(player.showHours
                                ? String.format(Locale.US, "%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes),
                                Long.valueOf(secs))
                                : String.format(Locale.US, "%02d:%02d", Long.valueOf(minutes), Long.valueOf(secs)));
                        if (player.playReady) {
                            // Lock the label width once so the time text does not jitter
                            player.playReady = false;
                            // measure(0, 0) passes UNSPECIFIED specs, so the width locked in is
                            // the natural width of the first time string shown.
                            player.currentTimeText.measure(0, 0);
                            int measuredWidth = player.currentTimeText.getMeasuredWidth();
                            player.currentTimeText.setMinWidth(measuredWidth);
                            player.currentTimeText.setMaxWidth(measuredWidth);
                        }
                        // The banner appears only for movies outside the excluded series id, when
                        // the status line is empty, and while the position is between 2000 and
                        // 6000 ms. Once it is set, the empty check stops it from being set again,
                        // and initialRunnable is moved to 11000 ms later.
                        if (Functions.currentItem.movie && Functions.currentItem.seriesId.intValue() != 264409
                                && player.statusText.getText().toString().isEmpty() && position >= 2000L && position <= 6000L) {
                            player.statusText.setText(Html.fromHtml(Player.toHtmlBreaks(Functions.subtitleListMapping.toString())));
                            player.statusText.setVisibility(View.VISIBLE);
                            Handler handler = player.bufferHandler;
                            handler.removeCallbacks(player.initialRunnable);
                            handler.postDelayed(player.initialRunnable, 11000L);
                        }
                    }
                    // This is reposted on every run while the engine exists and the activity is
                    // alive, so the 500 ms refresh loop stops once either check fails.
                    player.positionHandler.postDelayed(player.positionRunnable, 500L);
                }
                break;
            }
        }
    }
}
