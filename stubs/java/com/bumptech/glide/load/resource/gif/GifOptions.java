// Stand-in for Glide's GifOptions (the option key is a1.g.a).
package com.bumptech.glide.load.resource.gif;

public final class GifOptions {
    public static final Object DECODE_FORMAT = a1.g.a;
}
