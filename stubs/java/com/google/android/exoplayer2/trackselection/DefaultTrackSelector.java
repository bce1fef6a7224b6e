// Stand-in for ExoPlayer's DefaultTrackSelector.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import collect.ImmutableList;
import java.util.concurrent.atomic.AtomicReference;

public class DefaultTrackSelector extends MappingTrackSelector {
    public final AtomicReference parametersReference = new AtomicReference();
    public MappedTrackInfo currentMappedTrackInfo;

    public DefaultTrackSelector(android.content.Context context) {
        parametersReference.set(Parameters.getDefaults(context));
    }

    /**
     * Only stores the parameters, where the library also invalidates the current selection when
     * they change.
     */
    public void setParameters(Parameters p) {
        parametersReference.set(p);
    }

    /**
     * Callers set this here, where the library sets it itself when a track selection becomes
     * active.
     */
    public void setTracks(MappedTrackInfo t) {
        currentMappedTrackInfo = t;
    }

    // Stand-in for ExoPlayer's DefaultTrackSelector.Parameters.
    public static class Parameters {
        public int maxVideoWidth, maxVideoHeight, maxVideoFrameRate, maxVideoBitrate, minVideoWidth, minVideoHeight, minVideoFrameRate, minVideoBitrate, viewportWidth, viewportHeight, preferredAudioRoleFlags, maxAudioChannelCount, maxAudioBitrate, preferredTextRoleFlags, disabledTextTrackSelectionFlags;
        public boolean exceedVideoConstraintsIfNecessary, allowVideoMixedMimeTypeAdaptiveness, allowVideoNonSeamlessAdaptiveness, viewportOrientationMayChange, exceedAudioConstraintsIfNecessary, allowAudioMixedMimeTypeAdaptiveness, allowAudioMixedSampleRateAdaptiveness, allowAudioMixedChannelCountAdaptiveness, selectUndeterminedTextLanguage, forceLowestBitrate, forceHighestSupportedBitrate, exceedRendererCapabilitiesIfNecessary, tunnelingEnabled, allowMultipleAdaptiveSelections;
        public ImmutableList preferredVideoMimeTypes, preferredAudioLanguages, preferredAudioMimeTypes, preferredTextLanguages;
        public SparseArray selectionOverrides;
        public SparseBooleanArray rendererDisabledFlags;

        public Parameters(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, boolean a8, boolean a9, boolean a10, int a11, int a12, boolean a13, ImmutableList a14, ImmutableList a15, int a16, int a17, int a18, boolean a19, boolean a20, boolean a21, boolean a22, ImmutableList a23, ImmutableList a24, int a25, boolean a26, int a27, boolean a28, boolean a29, boolean a30, boolean a31, boolean a32, SparseArray a33, SparseBooleanArray a34) {
            maxVideoWidth = a0; maxVideoHeight = a1; maxVideoFrameRate = a2; maxVideoBitrate = a3; minVideoWidth = a4; minVideoHeight = a5; minVideoFrameRate = a6; minVideoBitrate = a7; exceedVideoConstraintsIfNecessary = a8; allowVideoMixedMimeTypeAdaptiveness = a9; allowVideoNonSeamlessAdaptiveness = a10; viewportWidth = a11; viewportHeight = a12; viewportOrientationMayChange = a13; preferredVideoMimeTypes = a14; preferredAudioLanguages = a15; preferredAudioRoleFlags = a16; maxAudioChannelCount = a17; maxAudioBitrate = a18; exceedAudioConstraintsIfNecessary = a19; allowAudioMixedMimeTypeAdaptiveness = a20; allowAudioMixedSampleRateAdaptiveness = a21; allowAudioMixedChannelCountAdaptiveness = a22; preferredAudioMimeTypes = a23; preferredTextLanguages = a24; preferredTextRoleFlags = a25; selectUndeterminedTextLanguage = a26; disabledTextTrackSelectionFlags = a27; forceLowestBitrate = a28; forceHighestSupportedBitrate = a29; exceedRendererCapabilitiesIfNecessary = a30; tunnelingEnabled = a31; allowMultipleAdaptiveSelections = a32; selectionOverrides = a33; rendererDisabledFlags = a34;
        }

        public static Parameters getDefaults(android.content.Context context) {
            // Ignores the context, where the library sizes the viewport from the physical display;
            // here the viewport width and height are Integer.MAX_VALUE.
            return new Parameters(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0, 0, 0, true, false, true, Integer.MAX_VALUE, Integer.MAX_VALUE, true, ImmutableList.asImmutableList(0, new Object[0]), ImmutableList.asImmutableList(0, new Object[0]), 0, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false, false, false, ImmutableList.asImmutableList(0, new Object[0]), ImmutableList.asImmutableList(0, new Object[0]), 0, false, 0, false, false, true, false, true, new SparseArray(), new SparseBooleanArray());
        }
    }

    // Stand-in for ExoPlayer's DefaultTrackSelector.ParametersBuilder (preferred audio languages).
    public static final class ParametersBuilder {
        final Parameters source;
        ImmutableList languages;

        public ParametersBuilder(Parameters s) {
            source = s;
            languages = s.preferredAudioLanguages;
        }

        /**
         * Keeps the codes as given, with no null check, where the library normalizes each language
         * code.
         */
        public ParametersBuilder setPreferredAudioLanguages(String... l) {
            languages = ImmutableList.asImmutableList(l.length, l);
            return this;
        }

        public Parameters build() {
            Parameters s = source;
            // Copies every field by reference, so the new parameters share the source's
            // SparseArray of selection overrides, which the library's builder clones; then the
            // audio languages are replaced.
            Parameters p = new Parameters(s.maxVideoWidth, s.maxVideoHeight, s.maxVideoFrameRate, s.maxVideoBitrate, s.minVideoWidth, s.minVideoHeight, s.minVideoFrameRate, s.minVideoBitrate, s.exceedVideoConstraintsIfNecessary, s.allowVideoMixedMimeTypeAdaptiveness, s.allowVideoNonSeamlessAdaptiveness, s.viewportWidth, s.viewportHeight, s.viewportOrientationMayChange, s.preferredVideoMimeTypes, s.preferredAudioLanguages, s.preferredAudioRoleFlags, s.maxAudioChannelCount, s.maxAudioBitrate, s.exceedAudioConstraintsIfNecessary, s.allowAudioMixedMimeTypeAdaptiveness, s.allowAudioMixedSampleRateAdaptiveness, s.allowAudioMixedChannelCountAdaptiveness, s.preferredAudioMimeTypes, s.preferredTextLanguages, s.preferredTextRoleFlags, s.selectUndeterminedTextLanguage, s.disabledTextTrackSelectionFlags, s.forceLowestBitrate, s.forceHighestSupportedBitrate, s.exceedRendererCapabilitiesIfNecessary, s.tunnelingEnabled, s.allowMultipleAdaptiveSelections, s.selectionOverrides, s.rendererDisabledFlags);
            p.preferredAudioLanguages = languages;
            return p;
        }
    }
}
