// Stand-in for OkHttp's RequestBody.create(String, MediaType).
package A2;

import java.nio.charset.StandardCharsets;

public final class d {
    public static B5.i_2 c(String s, B5.y_2 type) { return new B5.i_2(s.getBytes(StandardCharsets.UTF_8), type); }
}
