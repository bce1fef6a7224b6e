// Stand-in for Glide's BaseRequestOptions.
package e1;

public class a_2<T extends a_2<T>> {
    public Object diskStrategy, priority;
    public int placeholder, width = -1, height = -1;
    public boolean rgb565;

    @SuppressWarnings("unchecked")
    protected final T self() { return (T) this; }

    public T d(Object strategy) { diskStrategy = strategy; return self(); }
    public T diskCacheStrategy(Object strategy) { return d(strategy); }
    public T k(Object p) { priority = p; return self(); }
    public T priority(Object p) { return k(p); }
    public T e() { return self(); }
    public T f(int resId) { placeholder = resId; return self(); }
    /**
     * Only notes one format value; Glide stores every option.
     */
    public T n(Object option, Object value) { if (value == N0.a_2.PREFER_RGB_565) rgb565 = true; return self(); }
    public T set(Object option, Object value) { return n(option, value); }
    public T j(int w, int h) { width = w; height = h; return self(); }
    public T override(int w, int h) { return j(w, h); }
    /**
     * Transformation ignored; Glide records it.
     */
    public T r(Object transformation, boolean b) { return self(); }
    /**
     * Returns this, not a Glide-style clone.
     */
    public T copy() { return self(); }

    public T a(a_2<?> o) {
        if (o.diskStrategy != null) diskStrategy = o.diskStrategy;
        if (o.priority != null) priority = o.priority;
        if (o.placeholder != 0) placeholder = o.placeholder;
        if (o.width != -1) { width = o.width; height = o.height; }
        rgb565 |= o.rgb565;
        return self();
    }
}
