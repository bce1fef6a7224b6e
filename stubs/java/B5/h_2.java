// Stand-in for OkHttp's Cache (not used by the stand-in calls).
package B5;

import java.io.File;

public class h_2 {
    public final File dir;

    public h_2(File dir) { this.dir = dir; }
}
