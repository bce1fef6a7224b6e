// Stand-in for zxing-android-embedded's DecoderThread state.
package I4;

import android.os.Handler;

public class o_2 {
    public final Object h = new Object();
    public boolean g;
    public Handler c;
}
