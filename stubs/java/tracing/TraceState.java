// Stand-in for AndroidX Tracing's state.
package tracing;

public final class TraceState {
    public static int level;
}
