// Stand-in for OkHttp's MediaType.parse (a static that the shrinker placed in this class).
package com.bumptech.glide;

public final class d {
    public static B5.y_2 B(String s) { return okhttp3.MediaType.parse(s); }
}
