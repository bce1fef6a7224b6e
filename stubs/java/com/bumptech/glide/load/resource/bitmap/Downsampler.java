// Stand-in for Glide's Downsampler (the option key is W0.r_2.f).
package com.bumptech.glide.load.resource.bitmap;

public final class Downsampler {
    public static final Object DECODE_FORMAT = W0.r_2.f;
}
