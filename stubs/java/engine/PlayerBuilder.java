// Stand-in for ExoPlayer's SimpleExoPlayer.Builder (readable name).
package engine;

public class PlayerBuilder extends y1.c0_2 {
    public boolean built;
    public selection.PlaybackController trackSelector;
    public BufferControl loadControl;

    public PlayerBuilder(android.content.Context context, render.RendererFactory renderers) {
        super(context, renderers);
    }

    @Override
    public y1.c0_2 sync() {
        q = built;
        d = trackSelector;
        f = loadControl;
        return this;
    }
}
