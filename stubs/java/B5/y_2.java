// Stand-in for OkHttp's MediaType.
package B5;

import java.util.regex.Pattern;

/**
 * Keeps the string unparsed, unlike OkHttp, which validates it.
 */
public class y_2 {
    public static final Pattern c = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final String s;

    public y_2(String s) { this.s = s; }

    @Override
    public String toString() { return s; }
}
