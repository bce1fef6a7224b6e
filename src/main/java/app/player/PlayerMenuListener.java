/*
 * Handles popup-menu choices in the player: kind 0 drives the audio menu and any other kind drives
 * the subtitle menu. The audio path copies every field of the track selector's current parameters,
 * changes only the overrides and the disabled flags for renderers of type 1, and sets the result;
 * for a chosen track it then sets a preferred audio language. The subtitle path either loads the
 * chosen track's text into the player's cached list and restarts the subtitle runnable, or hands
 * the item id to selectTrack. Every path returns true, so the menu click always counts as handled.
 */
package app.player;

import java.util.HashMap;
import java.util.Map;

import app.ui.DispatchRunnable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import parser.PlaylistParser;
import collect.ImmutableList;

public final class PlayerMenuListener implements android.widget.PopupMenu.OnMenuItemClickListener {

    /**
     * 0 selects the audio-track handler; any other value selects the subtitle handler.
     */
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
                    // The selector and its mapped track info exist only once tracks are known;
                    // until then the click is consumed with no change.
                    if (controller == null) {
                        return true;
                    }
                    MappingTrackSelector.MappedTrackInfo trackList = controller.currentMappedTrackInfo;
                    if (trackList == null) {
                        return true;
                    }
                    // Each field of the current Parameters is copied into a local so that a new
                    // Parameters can be built with only the overrides and the disabled flags
                    // changed.
                    DefaultTrackSelector.Parameters state = (DefaultTrackSelector.Parameters) controller.parametersReference.get();
                    state.getClass();
                    ImmutableList preferredAudioLanguages = state.preferredAudioLanguages;
                    int preferredAudioRoleFlags = state.preferredAudioRoleFlags;
                    ImmutableList preferredTextLanguages = state.preferredTextLanguages;
                    int preferredTextRoleFlags = state.preferredTextRoleFlags;
                    boolean selectUndeterminedTextLanguage = state.selectUndeterminedTextLanguage;
                    int disabledTextTrackSelectionFlags = state.disabledTextTrackSelectionFlags;
                    int maxVideoWidth = state.maxVideoWidth;
                    int maxVideoHeight = state.maxVideoHeight;
                    int maxVideoFrameRate = state.maxVideoFrameRate;
                    int maxVideoBitrate = state.maxVideoBitrate;
                    int minVideoWidth = state.minVideoWidth;
                    int minVideoHeight = state.minVideoHeight;
                    int minVideoFrameRate = state.minVideoFrameRate;
                    int minVideoBitrate = state.minVideoBitrate;
                    boolean exceedVideoConstraintsIfNecessary = state.exceedVideoConstraintsIfNecessary;
                    boolean allowVideoMixedMimeTypeAdaptiveness = state.allowVideoMixedMimeTypeAdaptiveness;
                    boolean allowVideoNonSeamlessAdaptiveness = state.allowVideoNonSeamlessAdaptiveness;
                    int viewportWidth = state.viewportWidth;
                    int viewportHeight = state.viewportHeight;
                    boolean viewportOrientationMayChange = state.viewportOrientationMayChange;
                    ImmutableList preferredVideoMimeTypes = state.preferredVideoMimeTypes;
                    int maxAudioChannelCount = state.maxAudioChannelCount;
                    int maxAudioBitrate = state.maxAudioBitrate;
                    boolean exceedAudioConstraintsIfNecessary = state.exceedAudioConstraintsIfNecessary;
                    boolean allowAudioMixedMimeTypeAdaptiveness = state.allowAudioMixedMimeTypeAdaptiveness;
                    boolean allowAudioMixedSampleRateAdaptiveness = state.allowAudioMixedSampleRateAdaptiveness;
                    boolean allowAudioMixedChannelCountAdaptiveness = state.allowAudioMixedChannelCountAdaptiveness;
                    ImmutableList preferredAudioMimeTypes = state.preferredAudioMimeTypes;
                    boolean forceLowestBitrate = state.forceLowestBitrate;
                    boolean forceHighestSupportedBitrate = state.forceHighestSupportedBitrate;
                    boolean exceedRendererCapabilitiesIfNecessary = state.exceedRendererCapabilitiesIfNecessary;
                    boolean tunnelingEnabled = state.tunnelingEnabled;
                    boolean allowMultipleAdaptiveSelections = state.allowMultipleAdaptiveSelections;
                    // Each renderer's override map is copied into a new HashMap, and the disabled
                    // flags are cloned, so edits here do not touch the parameters that are still
                    // in use.
                    android.util.SparseArray sparseArray = new android.util.SparseArray<>();
                    for (int index = 0; index < state.selectionOverrides.size(); index++) {
                        sparseArray.put(state.selectionOverrides.keyAt(index), new HashMap((Map) state.selectionOverrides.valueAt(index)));
                    }
                    android.util.SparseBooleanArray sparseBooleanArray = state.rendererDisabledFlags.clone();
                    for (int trackIndex = 0; trackIndex < trackList.rendererCount; trackIndex++) {
                        if (((int[]) trackList.rendererTypes)[trackIndex] == 1) {
                            // Clears any override on a type 1 renderer so that an earlier manual
                            // track choice does not pin it.
                            Map map = (Map) sparseArray.get(trackIndex);
                            if (map != null && !map.isEmpty()) {
                                sparseArray.remove(trackIndex);
                            }
                            // selected here means disabled: item 0 sets the flag to true, and any
                            // other item deletes it, which re-enables the renderer. The array is
                            // changed only when the flag differs.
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
                    // The constructor is positional, so the argument order must match the library
                    // constructor exactly, or values land in the wrong fields.
                    trackSelector.setParameters(new DefaultTrackSelector.Parameters(maxVideoWidth, maxVideoHeight, maxVideoFrameRate, maxVideoBitrate, minVideoWidth, minVideoHeight, minVideoFrameRate, minVideoBitrate, exceedVideoConstraintsIfNecessary, allowVideoMixedMimeTypeAdaptiveness, allowVideoNonSeamlessAdaptiveness, viewportWidth, viewportHeight, viewportOrientationMayChange, preferredVideoMimeTypes, preferredAudioLanguages, preferredAudioRoleFlags, maxAudioChannelCount, maxAudioBitrate, exceedAudioConstraintsIfNecessary, allowAudioMixedMimeTypeAdaptiveness, allowAudioMixedSampleRateAdaptiveness, allowAudioMixedChannelCountAdaptiveness, preferredAudioMimeTypes, preferredTextLanguages, preferredTextRoleFlags, selectUndeterminedTextLanguage, disabledTextTrackSelectionFlags, forceLowestBitrate, forceHighestSupportedBitrate, exceedRendererCapabilitiesIfNecessary, tunnelingEnabled, allowMultipleAdaptiveSelections, sparseArray, sparseBooleanArray));
                    // Item 0 only turns the renderers off; there is no language to prefer.
                    if (itemId == 0) {
                        return true;
                    }
                    java.util.ArrayList<StreamItem> audioList = player.audioTracks;
                    try {
                        // Other item ids index into audioTracks, and an id past the end is
                        // ignored. The builder starts from the latest parameters, so the change
                        // above is kept, and a null language gives an empty preference array.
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
                // The item id is the index into subtitleTracks; the chosen entry becomes
                // pendingItem, which the subtitle toggle listener also reads.
                player.pendingItem = (StreamItem) player.subtitleTracks.get(trackIndex);
                // Only a track with non-empty text is side-loaded: selectTrack(1) is called, and
                // its text is parsed into cachedItems.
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
                            // Removing before posting leaves only one subtitle runnable queued.
                            handler.removeCallbacks(runnable);
                            handler.post(runnable);
                            // As with the toggle button, the update task code 11 is scheduled
                            // after one second, and only while subtitles are on.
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
