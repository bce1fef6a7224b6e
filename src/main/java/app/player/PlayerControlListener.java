/*
 * Click listener for the Player screen's controls, in which mode picks the action a view performs.
 * Many modes call scheduleControlsHide, so using the controls restarts their hide delay. Modes 2
 * and 3 cycle the resize mode from fill to fit to zoom and back to fill, each updating a different
 * indicator, and then apply it with changeResizeMode. The other modes toggle the controls, switch
 * episodes, open settings dialogs, resume or restart playback, move the seek target in 10000 ms
 * steps, or open audio and subtitle track menus.
 */
package app.player;

import android.view.View;
import android.widget.PopupMenu;

import com.selveria.Player;
import com.selveria.R;

public final class PlayerControlListener implements View.OnClickListener {
    public final int mode;
    public final Player player;

    public PlayerControlListener(Player player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Player player = this.player;
                // This only shows the controls when they are fully gone; while they are visible
                // the click does nothing, unlike modes 4 and 10, which always toggle.
                if (player.controlsLayout.getVisibility() == View.GONE) {
                    player.toggleControls();
                }
                break;
            }
            case 1:
                this.player.scheduleControlsHide();
                break;
            case 2: {
                Player player = this.player;
                player.scheduleControlsHide();
                // equalsIgnoreCase sends every value other than fill or fit to the last branch;
                // for example fit becomes zoom, and zoom or an unknown value becomes fill.
                if (player.resizeMode.equalsIgnoreCase("fill")) {
                    player.resizeMode = "fit";
                    player.closeImage.setImageResource(R.mipmap.ic_scale_fit);
                } else if (player.resizeMode.equalsIgnoreCase("fit")) {
                    player.resizeMode = "zoom";
                    player.closeImage.setImageResource(R.mipmap.ic_scale_zoom);
                } else {
                    player.resizeMode = "fill";
                    player.closeImage.setImageResource(R.mipmap.ic_scale_fill);
                }
                player.changeResizeMode();
                break;
            }
            case 3: {
                Player player = this.player;
                player.scheduleControlsHide();
                // Same cycle as mode 2, but the indicator is the settings button's background
                // drawable, not the close image.
                if (player.resizeMode.equalsIgnoreCase("fill")) {
                    player.resizeMode = "fit";
                    player.settingsButton.setBackgroundResource(R.drawable.scale_fit_bg);
                } else if (player.resizeMode.equalsIgnoreCase("fit")) {
                    player.resizeMode = "zoom";
                    player.settingsButton.setBackgroundResource(R.drawable.scale_zoom_bg);
                } else {
                    player.resizeMode = "fill";
                    player.settingsButton.setBackgroundResource(R.drawable.scale_fill_bg);
                }
                player.changeResizeMode();
                break;
            }
            case 4:
                this.player.toggleControls();
                break;
            case 5: {
                Player player = this.player;
                player.scheduleControlsHide();
                // Modes 5 and 6 differ only in the FALSE or TRUE flag passed to changeEpisode.
                player.changeEpisode(Boolean.FALSE);
                break;
            }
            case 6: {
                Player player = this.player;
                player.scheduleControlsHide();
                player.changeEpisode(Boolean.TRUE);
                break;
            }
            case 7:
                this.player.showSettingsDialog("subtitle");
                break;
            case 8:
                this.player.showSettingsDialog("translate");
                break;
            case 9: {
                Player player = this.player;
                player.scheduleControlsHide();
                player.handleBackPress();
                break;
            }
            case 10:
                this.player.toggleControls();
                break;
            case 11: {
                Player player = this.player;
                player.continueDialog.dismiss();
                player.startPlayback();
                break;
            }
            case 12: {
                // Start over from the beginning
                Player player = this.player;
                // Zeroing the saved position is the only difference from mode 11, which starts
                // playback from whatever position currentItem already holds.
                player.currentItem.position = 0L;
                player.continueDialog.dismiss();
                player.startPlayback();
                break;
            }
            case 13: {
                Player player = this.player;
                // The menu is built only when the duration label shows something other than the
                // zero forms 00:00 and 00:00:00.
                if (!player.durationText.getText().equals("00:00")) {
                    if (!player.durationText.getText().equals("00:00:00")) {
                        PopupMenu popupMenu = new PopupMenu(player, player.captionsButton);
                        for (int i = 0; i < player.subtitleTracks.size(); i++) {
                            // Each menu item's id is the track's index in subtitleTracks, so the
                            // chosen id maps back to a list position.
                            popupMenu.getMenu().add(0, i, 0, ((StreamItem) player.subtitleTracks.get(i)).name);
                        }
                        popupMenu.setOnMenuItemClickListener(new PlayerMenuListener(player, 1));
                        popupMenu.show();
                    }
                }
                break;
            }
            case 14: {
                Player player = this.player;
                if (player.controlsShown && player.player != null) {
                    // A checked toggle sets playWhenReady to false and an unchecked one sets it to
                    // true; with the controls hidden or no engine, the click only unchecks the
                    // toggle.
                    if (player.playPauseToggle.isChecked()) {
                        player.player.setPlayWhenReady(false);
                    } else {
                        player.player.setPlayWhenReady(true);
                    }
                } else {
                    player.playPauseToggle.setChecked(false);
                }
                player.scheduleControlsHide();
                break;
            }
            case 15: {
                Player player = this.player;
                if (player.controlsShown && player.player != null) {
                    // The target moves 10000 ms back from the seek bar's progress and is clamped
                    // at 0, so progress 7000 gives 0. PlayerUpdateTask modes 3 and 4 pass
                    // seekPosition to seekTo.
                    player.seekPosition = Math.max(0, player.seekBar.getProgress() - 10000);
                    player.startProgressUpdates();
                } else {
                    player.scheduleControlsHide();
                }
                break;
            }
            case 16: {
                Player player = this.player;
                if (player.controlsShown && player.player != null) {
                    // Forward step, clamped at the bar's max: progress 95000 with max 100000 gives
                    // 100000.
                    player.seekPosition = Math.min(player.seekBar.getMax(), player.seekBar.getProgress() + 10000);
                    player.startProgressUpdates();
                } else {
                    player.scheduleControlsHide();
                }
                break;
            }
            case 17: {
                Player player = this.player;
                if (!player.durationText.getText().equals("00:00")) {
                    if (!player.durationText.getText().equals("00:00:00")) {
                        PopupMenu popupMenu = new PopupMenu(player, player.audioButton);
                        for (int i = 0; i < player.audioTracks.size(); i++) {
                            popupMenu.getMenu().add(0, i, 0, ((StreamItem) player.audioTracks.get(i)).name);
                        }
                        // Audio tracks use PlayerMenuListener mode 0, and subtitles use mode 1 in
                        // case 13.
                        popupMenu.setOnMenuItemClickListener(new PlayerMenuListener(player, 0));
                        popupMenu.show();
                    }
                }
                player.scheduleControlsHide();
                break;
            }
            // Modes not listed only reschedule the hide.
            default:
                this.player.scheduleControlsHide();
                break;
        }
    }
}
