// Stand-in for ExoPlayer's DefaultRenderersFactory (readable name).
package render;

public class RendererFactory extends m.a_2 {
    public int extensionMode;
    public boolean decoderFallback;

    public RendererFactory(android.content.Context context) {
        super(context);
    }
}
