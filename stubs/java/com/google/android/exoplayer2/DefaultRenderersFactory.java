// Stand-in for ExoPlayer's DefaultRenderersFactory (readable name; the code is in m.a_2).
package com.google.android.exoplayer2;

public class DefaultRenderersFactory extends m.a_2 {
    public int extensionMode;
    public boolean decoderFallback;

    public DefaultRenderersFactory(android.content.Context context) {
        super(context);
    }
}
