// Stand-in for ExoPlayer's TextOutput.
package k2;

import java.util.List;

public interface l_2 {
    void e(List cues);
}
