package app.player;

import java.util.HashMap;
import java.util.Map;

import app.ui.DispatchRunnable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import parser.PlaylistParser;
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
                player.getClass();
                int itemId = menuItem.getItemId();
                try {
                    DefaultTrackSelector controller = player.trackSelector;
                    if (controller == null) {
                        return true;
                    }
                    MappingTrackSelector.MappedTrackInfo trackList = controller.currentMappedTrackInfo;
                    if (trackList == null) {
                        return true;
                    }
                    DefaultTrackSelector.Parameters state = (DefaultTrackSelector.Parameters) controller.parametersReference.get();
                    state.getClass();
                    ImmutableList profile = state.preferredAudioLanguages;
                    int sourceIndex = state.preferredAudioRoleFlags;
                    ImmutableList lastProfile = state.preferredTextLanguages;
                    int volume = state.preferredTextRoleFlags;
                    boolean muted = state.selectUndeterminedTextLanguage;
                    int speed = state.disabledTextTrackSelectionFlags;
                    int aspect = state.maxVideoWidth;
                    int zoom = state.maxVideoHeight;
                    int videoWidth = state.maxVideoFrameRate;
                    int videoHeight = state.maxVideoBitrate;
                    int videoBitrate = state.minVideoWidth;
                    int videoCodec = state.minVideoHeight;
                    int videoRotation = state.minVideoFrameRate;
                    int videoMode = state.minVideoBitrate;
                    boolean loop = state.exceedVideoConstraintsIfNecessary;
                    boolean shuffle = state.allowVideoMixedMimeTypeAdaptiveness;
                    boolean captions = state.allowVideoNonSeamlessAdaptiveness;
                    int audioTrack = state.viewportWidth;
                    int subtitleTrack = state.viewportHeight;
                    boolean forcedSubtitles = state.viewportOrientationMayChange;
                    ImmutableList nextProfile = state.preferredVideoMimeTypes;
                    int cue = state.maxAudioChannelCount;
                    int offset = state.maxAudioBitrate;
                    boolean dolby = state.exceedAudioConstraintsIfNecessary;
                    boolean hdr = state.allowAudioMixedMimeTypeAdaptiveness;
                    boolean tunneling = state.allowAudioMixedSampleRateAdaptiveness;
                    boolean sleep = state.allowAudioMixedChannelCountAdaptiveness;
                    ImmutableList defaultProfile = state.preferredAudioMimeTypes;
                    boolean fullscreen = state.forceLowestBitrate;
                    boolean locked = state.forceHighestSupportedBitrate;
                    boolean autoplay = state.exceedRendererCapabilitiesIfNecessary;
                    boolean ambient = state.tunnelingEnabled;
                    boolean ready = state.allowMultipleAdaptiveSelections;
                    android.util.SparseArray sparseArray = new android.util.SparseArray<>();
                    for (int index = 0; index < state.selectionOverrides.size(); index++) {
                        sparseArray.put(state.selectionOverrides.keyAt(index), new HashMap((Map) state.selectionOverrides.valueAt(index)));
                    }
                    android.util.SparseBooleanArray sparseBooleanArray = state.rendererDisabledFlags.clone();
                    for (int trackIndex = 0; trackIndex < trackList.rendererCount; trackIndex++) {
                        if (((int[]) trackList.rendererTypes)[trackIndex] == 1) {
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
                    DefaultTrackSelector trackSelector = player.trackSelector;
                    trackSelector.getClass();
                    trackSelector.setParameters(new DefaultTrackSelector.Parameters(aspect, zoom, videoWidth, videoHeight, videoBitrate, videoCodec, videoRotation, videoMode, loop, shuffle, captions, audioTrack, subtitleTrack, forcedSubtitles, nextProfile, profile, sourceIndex, cue, offset, dolby, hdr, tunneling, sleep, defaultProfile, lastProfile, volume, muted, speed, fullscreen, locked, autoplay, ambient, ready, sparseArray, sparseBooleanArray));
                    if (itemId == 0) {
                        return true;
                    }
                    java.util.ArrayList<StreamItem> audioList = player.audioTracks;
                    try {
                        if (itemId < audioList.size()) {
                            DefaultTrackSelector audioController = player.trackSelector;
                            DefaultTrackSelector.Parameters audioState = (DefaultTrackSelector.Parameters) audioController.parametersReference.get();
                            audioState.getClass();
                            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(audioState);
                            String language = audioList.get(itemId).language;
                            builder.setPreferredAudioLanguages(language == null ? new String[0] : new String[]{language});
                            audioController.setParameters(builder.build());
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
                int trackIndex = menuItem.getItemId();
                player.pendingItem = (StreamItem) player.subtitleTracks.get(trackIndex);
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
