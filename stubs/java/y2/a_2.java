// Stand-in for ExoPlayer's Assertions.
package y2;

public class a_2 {
    public static void k(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
