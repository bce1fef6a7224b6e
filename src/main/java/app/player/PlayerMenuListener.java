package app.player;

import java.util.HashMap;
import java.util.Map;

import app.ui.DispatchRunnable;
import media.TrackList;
import parser.PlaylistParser;
import playback.PlaybackController;
import playback.PlaybackState;
import playback.PlaybackStateBuilder;
import collect.ImmutableList;

public final class PlayerMenuListener implements android.widget.PopupMenu.OnMenuItemClickListener {

    public final int kind;
    public final com.selveria.Player player;

    public PlayerMenuListener(com.selveria.Player player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(android.view.MenuItem menuItem) {
        boolean selected;
        switch (this.kind) {
            case 0: {
                com.selveria.Player player = this.player;
                int i = com.selveria.Player.memoryTier;
                player.getClass();
                int itemId = menuItem.getItemId();
                try {
                    PlaybackController controller = player.trackSelector;
                    if (controller == null) {
                        return true;
                    }
                    TrackList trackList = controller.tracks;
                    if (trackList == null) {
                        return true;
                    }
                    PlaybackState state = (PlaybackState) controller.state.get();
                    state.getClass();
                    ImmutableList profile = state.profile;
                    int sourceIndex = state.sourceIndex;
                    ImmutableList lastProfile = state.lastProfile;
                    int volume = state.volume;
                    boolean muted = state.muted;
                    int speed = state.speed;
                    int aspect = state.aspect;
                    int zoom = state.zoom;
                    int videoWidth = state.width;
                    int videoHeight = state.height;
                    int videoBitrate = state.bitrate;
                    int videoCodec = state.codec;
                    int videoRotation = state.rotation;
                    int videoMode = state.scaleMode;
                    boolean loop = state.loop;
                    boolean shuffle = state.shuffle;
                    boolean captions = state.captions;
                    int audioTrack = state.audioTrack;
                    int subtitleTrack = state.subtitleTrack;
                    boolean forcedSubtitles = state.forced;
                    ImmutableList nextProfile = state.nextProfile;
                    int cue = state.cue;
                    int offset = state.offset;
                    boolean dolby = state.dolby;
                    boolean hdr = state.hdr;
                    boolean tunneling = state.tunneling;
                    boolean sleep = state.sleep;
                    ImmutableList defaultProfile = state.defaultProfile;
                    boolean fullscreen = state.fullscreen;
                    boolean locked = state.locked;
                    boolean autoplay = state.autoplay;
                    boolean ambient = state.ambient;
                    boolean ready = state.ready;
                    android.util.SparseArray sparseArray = new android.util.SparseArray<>();
                    for (int index = 0; index < state.overrides.size(); index++) {
                        sparseArray.put(state.overrides.keyAt(index), new HashMap((Map) state.overrides.valueAt(index)));
                    }
                    android.util.SparseBooleanArray sparseBooleanArray = state.selections.clone();
                    for (int trackIndex = 0; trackIndex < trackList.count; trackIndex++) {
                        if (((int[]) trackList.flags)[trackIndex] == 1) {
                            Map map = (Map) sparseArray.get(trackIndex);
                            if (map != null && !map.isEmpty()) {
                                sparseArray.remove(trackIndex);
                            }
                            if (itemId == 0) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            if (sparseBooleanArray.get(trackIndex) != selected) {
                                if (selected) {
                                    sparseBooleanArray.put(trackIndex, true);
                                } else {
                                    sparseBooleanArray.delete(trackIndex);
                                }
                            }
                        }
                    }
                    PlaybackController trackSelector = player.trackSelector;
                    trackSelector.getClass();
                    trackSelector.apply(new PlaybackState(aspect, zoom, videoWidth, videoHeight, videoBitrate, videoCodec, videoRotation, videoMode, loop, shuffle, captions, audioTrack, subtitleTrack, forcedSubtitles, nextProfile, profile, sourceIndex, cue, offset, dolby, hdr, tunneling, sleep, defaultProfile, lastProfile, volume, muted, speed, fullscreen, locked, autoplay, ambient, ready, sparseArray, sparseBooleanArray));
                    if (itemId == 0) {
                        return true;
                    }
                    java.util.ArrayList<StreamItem> audioList = player.audioTracks;
                    try {
                        if (itemId < audioList.size()) {
                            PlaybackController audioController = player.trackSelector;
                            PlaybackState audioState = (PlaybackState) audioController.state.get();
                            audioState.getClass();
                            PlaybackStateBuilder builder = new PlaybackStateBuilder(audioState);
                            String language = audioList.get(itemId).language;
                            builder.setLanguages(language == null ? new String[0] : new String[]{language});
                            audioController.apply(builder.build());
                        }
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                } catch (Exception e2) {
                    return true;
                }
            }
            default: {
                com.selveria.Player player = this.player;
                int packedKeys = menuItem.getItemId();
                player.pendingItem = (StreamItem) player.subtitleTracks.get(packedKeys);
                if (player.pendingItem.subtitleText != null && !player.pendingItem.subtitleText.equals("")) {
                    player.selectTrack(1);
                    try {
                        if (player.pendingItem.subtitleText != null) {
                            if (player.pendingItem.subtitleText.equals("")) {
                                return true;
                            }
                            player.cachedItems = ((java.util.TreeMap) PlaylistParser.parse(player.pendingItem.subtitleText).result).values();
                            android.os.Handler handler = player.subtitleHandler;
                            DispatchRunnable runnable = player.subtitleRunnable;
                            handler.removeCallbacks(runnable);
                            handler.post(runnable);
                            if (player.subtitlesEnabled) {
                                player.controlsLocked = true;
                                player.delayHandler.postDelayed(new PlayerUpdateTask(player, 11), 1000L);
                            }
                            return true;
                        }
                    } catch (Exception e3) {
                    }
                } else if (menuItem.getItemId() != 0) {
                    player.selectTrack(menuItem.getItemId());
                }
                return true;
            }
        }
    }
}
