// Stand-in for ExoPlayer's Format (readable fields, and the obfuscated u codecs, z width, A height; y1.A_2 is its obfuscated name).
package com.google.android.exoplayer2;

public class Format {
    public String id, label, language, mimeType, u;
    public int z = -1, A = -1;
}
