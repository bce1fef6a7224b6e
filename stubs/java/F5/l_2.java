// Stand-in for OkHttp's RealConnectionPool.
package F5;

import java.util.concurrent.TimeUnit;

public class l_2 {
    public l_2(E5.c_2 runner, TimeUnit unit) {
    }
}
