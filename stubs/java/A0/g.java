// Stand-in for AndroidX ProfileInstaller's DiagnosticsCallback.
package A0;

import java.io.Serializable;

public interface g {
    void c(int code, Serializable data);
}
