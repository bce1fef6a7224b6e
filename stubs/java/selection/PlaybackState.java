// Stand-in for ExoPlayer's DefaultTrackSelector.Parameters.
package selection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import collect.ImmutableList;

public class PlaybackState extends playback.PlaybackState {
    public int maxVideoWidth, maxVideoHeight, maxVideoFrameRate, maxVideoBitrate, minVideoWidth, minVideoHeight, minVideoFrameRate, minVideoBitrate, viewportWidth, viewportHeight, preferredAudioRoleFlags, maxAudioChannelCount, maxAudioBitrate, preferredTextRoleFlags, disabledTextTrackSelectionFlags;
    public boolean exceedVideoConstraintsIfNecessary, allowVideoMixedMimeTypeAdaptiveness, allowVideoNonSeamlessAdaptiveness, viewportOrientationMayChange, exceedAudioConstraintsIfNecessary, allowAudioMixedMimeTypeAdaptiveness, allowAudioMixedSampleRateAdaptiveness, allowAudioMixedChannelCountAdaptiveness, selectUndeterminedTextLanguage, forceLowestBitrate, forceHighestSupportedBitrate, exceedRendererCapabilitiesIfNecessary, tunnelingEnabled, allowMultipleAdaptiveSelections;
    public ImmutableList preferredVideoMimeTypes, preferredAudioLanguages, preferredAudioMimeTypes, preferredTextLanguages;
    public SparseArray selectionOverrides;
    public SparseBooleanArray rendererDisabledFlags;

    public PlaybackState(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, boolean a8, boolean a9, boolean a10, int a11, int a12, boolean a13, ImmutableList a14, ImmutableList a15, int a16, int a17, int a18, boolean a19, boolean a20, boolean a21, boolean a22, ImmutableList a23, ImmutableList a24, int a25, boolean a26, int a27, boolean a28, boolean a29, boolean a30, boolean a31, boolean a32, SparseArray a33, SparseBooleanArray a34) {
        super(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26, a27, a28, a29, a30, a31, a32, a33, a34);
        maxVideoWidth = a0; maxVideoHeight = a1; maxVideoFrameRate = a2; maxVideoBitrate = a3; minVideoWidth = a4; minVideoHeight = a5; minVideoFrameRate = a6; minVideoBitrate = a7; exceedVideoConstraintsIfNecessary = a8; allowVideoMixedMimeTypeAdaptiveness = a9; allowVideoNonSeamlessAdaptiveness = a10; viewportWidth = a11; viewportHeight = a12; viewportOrientationMayChange = a13; preferredVideoMimeTypes = a14; preferredAudioLanguages = a15; preferredAudioRoleFlags = a16; maxAudioChannelCount = a17; maxAudioBitrate = a18; exceedAudioConstraintsIfNecessary = a19; allowAudioMixedMimeTypeAdaptiveness = a20; allowAudioMixedSampleRateAdaptiveness = a21; allowAudioMixedChannelCountAdaptiveness = a22; preferredAudioMimeTypes = a23; preferredTextLanguages = a24; preferredTextRoleFlags = a25; selectUndeterminedTextLanguage = a26; disabledTextTrackSelectionFlags = a27; forceLowestBitrate = a28; forceHighestSupportedBitrate = a29; exceedRendererCapabilitiesIfNecessary = a30; tunnelingEnabled = a31; allowMultipleAdaptiveSelections = a32; selectionOverrides = a33; rendererDisabledFlags = a34;
    }


    public static PlaybackState of(playback.PlaybackState p) {
        return p instanceof PlaybackState ? (PlaybackState) p : new PlaybackState(p.aspect, p.zoom, p.width, p.height, p.bitrate, p.codec, p.rotation, p.scaleMode, p.loop, p.shuffle, p.captions, p.audioTrack, p.subtitleTrack, p.forced, (ImmutableList) p.nextProfile, (ImmutableList) p.profile, p.sourceIndex, p.cue, p.offset, p.dolby, p.hdr, p.tunneling, p.sleep, (ImmutableList) p.defaultProfile, (ImmutableList) p.lastProfile, p.volume, p.muted, p.speed, p.fullscreen, p.locked, p.autoplay, p.ambient, p.ready, p.overrides, p.selections);
    }
}
