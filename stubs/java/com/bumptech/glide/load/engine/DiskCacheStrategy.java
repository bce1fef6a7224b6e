// Stand-in for Glide's DiskCacheStrategy (the constants are in P0.k_2).
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy extends P0.k_2 {
    public static final DiskCacheStrategy AUTOMATIC = d;
}
