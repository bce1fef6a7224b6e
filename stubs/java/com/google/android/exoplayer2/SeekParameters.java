// Stand-in for ExoPlayer's SeekParameters.
package com.google.android.exoplayer2;

public enum SeekParameters {
    DEFAULT, PREFERRED
}
