// Stand-in for ExoPlayer's DefaultTrackSelector.Parameters (the field names PlayerMenuListener reads).
package playback;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import collect.ImmutableList;

public class PlaybackState {
    public int aspect, zoom, width, height, bitrate, codec, rotation, scaleMode, audioTrack, subtitleTrack, sourceIndex, cue, offset, volume, speed;
    public boolean loop, shuffle, captions, forced, dolby, hdr, tunneling, sleep, muted, fullscreen, locked, autoplay, ambient, ready;
    public ImmutableList nextProfile, profile, defaultProfile, lastProfile;
    public SparseArray overrides;
    public SparseBooleanArray selections;

    public PlaybackState(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, boolean a8, boolean a9, boolean a10, int a11, int a12, boolean a13, ImmutableList a14, ImmutableList a15, int a16, int a17, int a18, boolean a19, boolean a20, boolean a21, boolean a22, ImmutableList a23, ImmutableList a24, int a25, boolean a26, int a27, boolean a28, boolean a29, boolean a30, boolean a31, boolean a32, SparseArray a33, SparseBooleanArray a34) {
        aspect = a0; zoom = a1; width = a2; height = a3; bitrate = a4; codec = a5; rotation = a6; scaleMode = a7; loop = a8; shuffle = a9; captions = a10; audioTrack = a11; subtitleTrack = a12; forced = a13; nextProfile = a14; profile = a15; sourceIndex = a16; cue = a17; offset = a18; dolby = a19; hdr = a20; tunneling = a21; sleep = a22; defaultProfile = a23; lastProfile = a24; volume = a25; muted = a26; speed = a27; fullscreen = a28; locked = a29; autoplay = a30; ambient = a31; ready = a32; overrides = a33; selections = a34;
    }
}
