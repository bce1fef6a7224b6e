// Stand-in for OkHttp's Callback under readable method names (delivers to B5.j_2's methods).
package http;

import java.io.IOException;

public interface ResponseCallback extends B5.j_2 {
    void onResult(LoadResult result);

    void onError(network.Call call, IOException e);

    default void j(B5.E_2 response) { onResult((LoadResult) response); }

    default void n(F5.i_2 call, IOException e) { onError(call, e); }
}
