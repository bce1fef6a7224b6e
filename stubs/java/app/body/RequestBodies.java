// Stand-in for OkHttp's RequestBody.create (the code is in B5.i_2).
package app.body;

import java.nio.charset.StandardCharsets;

public final class RequestBodies {
    public static B5.i_2 create(String content, B5.y_2 type) { return new B5.i_2(content.getBytes(StandardCharsets.UTF_8), type); }
}
