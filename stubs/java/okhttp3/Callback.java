// Stand-in for OkHttp's Callback under its readable method names (delivers to B5.j_2's methods).
package okhttp3;

import java.io.IOException;

public interface Callback extends B5.j_2 {
    void onResponse(Response response);

    void onFailure(Call call, IOException e);

    default void j(B5.E_2 response) { onResponse((Response) response); }

    default void n(F5.i_2 call, IOException e) { onFailure(call, e); }
}
