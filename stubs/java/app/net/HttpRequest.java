// Stand-in for OkHttp's Request (the code is in B5.C_2); the same name also holds a player queue tracker's state.
package app.net;

public class HttpRequest extends B5.C_2 {
    public Object queue, playing, reading, current, period;

    public HttpRequest(B1.b_2 b) { super(b); }

    public static Object findCurrent(Object player, Object queue, Object playing, Object period) { return null; }

    public void updateTimelines(Object timeline) {
    }
}
