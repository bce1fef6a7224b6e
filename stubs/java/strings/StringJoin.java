// Stand-in for an R8 string-concat helper.
package strings;

public final class StringJoin {
    public static String join(StringBuilder sb, String a, String b) { return sb.append(a).append(b).toString(); }
}
