// Stand-in for ExoPlayer's DefaultTrackSelector.ParametersBuilder (preferred audio languages).
package playback;

import collect.ImmutableList;

public final class PlaybackStateBuilder {
    final PlaybackState source;
    ImmutableList languages;

    public PlaybackStateBuilder(PlaybackState s) {
        source = s;
        languages = (ImmutableList) s.profile;
    }

    public PlaybackStateBuilder setLanguages(String... l) {
        languages = ImmutableList.asImmutableList(l.length, l);
        return this;
    }

    public selection.PlaybackState build() {
        selection.PlaybackState p = selection.PlaybackState.of(source);
        if (p == source) p = selection.PlaybackState.of(new PlaybackState(p.aspect, p.zoom, p.width, p.height, p.bitrate, p.codec, p.rotation, p.scaleMode, p.loop, p.shuffle, p.captions, p.audioTrack, p.subtitleTrack, p.forced, p.nextProfile, p.profile, p.sourceIndex, p.cue, p.offset, p.dolby, p.hdr, p.tunneling, p.sleep, p.defaultProfile, p.lastProfile, p.volume, p.muted, p.speed, p.fullscreen, p.locked, p.autoplay, p.ambient, p.ready, p.overrides, p.selections));
        p.profile = p.preferredAudioLanguages = languages;
        return p;
    }
}
