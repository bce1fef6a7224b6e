// Stand-in for ExoPlayer's Player.Listener default methods and Kotlin string helpers.
package t;

public final class a_2 {
    public static void a(Object listener, Object timeline, int reason) { }
    public static String e(StringBuilder builder, String value, String suffix) { return builder.append(value).append(suffix).toString(); }
}
