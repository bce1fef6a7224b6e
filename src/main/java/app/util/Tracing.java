package app.util;

/** Trace switches read before a callback runs; tracing is off. */
public final class Tracing {
    public static int flags;
}
