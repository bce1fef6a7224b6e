// Stand-in for Glide's DiskCacheStrategy (the constants; com.bumptech.glide.load.engine.DiskCacheStrategy is the thin subclass).
package P0;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class k_2 {
    public static final DiskCacheStrategy b = new DiskCacheStrategy(), d = new DiskCacheStrategy();
}
