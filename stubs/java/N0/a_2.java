// Stand-in for Glide's DecodeFormat (the constants; com.bumptech.glide.load.DecodeFormat is the thin subclass).
package N0;

import com.bumptech.glide.load.DecodeFormat;

public class a_2 {
    public static final DecodeFormat PREFER_ARGB_8888 = new DecodeFormat(), PREFER_RGB_565 = new DecodeFormat();
}
