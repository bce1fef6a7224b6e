// Stand-in for Glide's GifOptions (its DECODE_FORMAT option key).
package a1;

public final class g {
    public static final Object a = "GifOptions.DecodeFormat";
}
