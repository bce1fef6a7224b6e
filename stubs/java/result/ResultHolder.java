// Stand-in for a Kotlin coroutine result holder.
package result;

public class ResultHolder {
    public static class State { public Object reference; }

    public final State state = new State();
}
