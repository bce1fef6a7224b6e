// Stand-in for ExoPlayer's DefaultRenderersFactory (b extension renderer mode, k decoder fallback).
package m;

public class a_2 {
    public final android.content.Context context;
    public int b;
    public boolean k;

    public a_2(android.content.Context context) {
        this.context = context;
    }
}
