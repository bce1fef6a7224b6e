// Stand-in for Glide's RequestBuilder: fetches the bytes (http.HostMap applies) on a worker thread, decodes them with BitmapFactory and sets them on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class j_2 extends e1.a_2<RequestBuilder> {
    static final Map<Object, j_2> ACTIVE = new WeakHashMap<>();
    static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    public Object model;

    public RequestBuilder p(String url) { model = url; return self(); }
    public RequestBuilder load(String url) { return p(url); }
    public RequestBuilder A(String url) { return p(url); }
    public RequestBuilder o(int resId) { model = resId; return self(); }

    public void y(ImageView iv) {
        synchronized (ACTIVE) { ACTIVE.put(iv, this); }
        if (model instanceof Integer) {
            // A resource id is set at once on the calling thread, where Glide loads it through its
            // request pipeline.
            setRes(iv, (Integer) model);
            return;
        }
        if (placeholder != 0) setRes(iv, placeholder); else iv.setImageDrawable(null);
        start(iv);
    }

    public void into(ImageView iv) { y(iv); }

    public void into(f1.b_2 target, Object request) { z(target, request); }

    public void z(f1.b_2 target, Object request) {
        synchronized (ACTIVE) { ACTIVE.put(target, this); }
        start(target);
    }

    void start(Object target) {
        final Object m = model;
        // Each load fetches and decodes anew, with none of Glide's memory or disk caching.
        POOL.execute(() -> {
            Bitmap bmp = null;
            try {
                if (m instanceof String && !((String) m).isEmpty()) bmp = decode(fetch(http.HostMap.map((String) m)));
            } catch (Exception ignored) {
            }
            final Bitmap result = bmp;
            new Handler(Looper.getMainLooper()).post(() -> deliver(target, result));
        });
    }

    void deliver(Object target, Bitmap bmp) {
        synchronized (ACTIVE) {
            if (ACTIVE.get(target) != this) return;
            ACTIVE.remove(target);
        }
        if (target instanceof ImageView) {
            ImageView iv = (ImageView) target;
            if (bmp != null) iv.setImageBitmap(bmp);
            else if (placeholder != 0) setRes(iv, placeholder);
        } else {
            f1.b_2 t = (f1.b_2) target;
            if (bmp != null) t.g(bmp);
            else t.a(null);
        }
    }

    static void setRes(ImageView iv, int id) {
        try {
            iv.setImageResource(id);
        } catch (RuntimeException e) {
            iv.setImageDrawable(null);
        }
    }

    Bitmap decode(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes at full size, where Glide downsamples to the target's size.
        if (rgb565) o.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
    }

    static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(15000);
            c.setReadTimeout(30000);
            if (c.getResponseCode() >= 400) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            c.disconnect();
        }
    }

    static void clear(Object target) {
        Object key = target instanceof k_2 ? ((k_2) target).view : target;
        synchronized (ACTIVE) { ACTIVE.remove(key); }
        if (target instanceof f1.b_2) ((f1.b_2) target).f(null);
    }
}
