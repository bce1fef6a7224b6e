// Stand-in for ExoPlayer's FfmpegAudioRenderer (u event dispatcher), plain.
package com.google.android.exoplayer2.ext.ffmpeg;

public class b_2 {
    public A1.q_2 u;
}
