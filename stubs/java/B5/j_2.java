// Stand-in for OkHttp's Callback.
package B5;

import java.io.IOException;

public interface j_2 {
    void j(E_2 response);

    void n(F5.i_2 call, IOException e);
}
