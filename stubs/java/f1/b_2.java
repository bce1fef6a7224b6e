// Stand-in for Glide's CustomTarget: g = onResourceReady, a = onLoadFailed, f = onLoadCleared.
package f1;

import android.graphics.drawable.Drawable;

public class b_2 {
    public final int width, height;

    public b_2() { this(Integer.MIN_VALUE, Integer.MIN_VALUE); }

    public b_2(int width, int height) { this.width = width; this.height = height; }

    public void g(Object resource) {
    }

    public void a(Drawable error) {
    }

    public void f(Drawable placeholder) {
    }
}
