// Stand-in for Glide's DiskCacheStrategy (the name SwitchAdapter uses): its default constant.
package engine;

public final class CacheMode {
    public static final P0.k_2 DEFAULT = P0.k_2.b;
}
