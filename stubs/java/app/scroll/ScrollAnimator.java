// Stand-in for AndroidX Core's AutoScrollHelper.ClampedScroller.
package app.scroll;

public class ScrollAnimator {
    public long startTime, stopTime, lastTime, rampDownDuration;
    public float stopValue, velocity;

    public float valueAt(long time) { return 0f; }
}
