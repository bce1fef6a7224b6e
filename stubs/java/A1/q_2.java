// Stand-in for ExoPlayer's AudioRendererEventListener.EventDispatcher (k handler); also reached as WindowInsetsAnimationCompat.BoundsCompat, plain.
package A1;

public class q_2 {
    public Object k;
}
