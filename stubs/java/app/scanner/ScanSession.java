// Stand-in for zxing-android-embedded's CaptureManager.
package app.scanner;

import android.app.Activity;

public class ScanSession {
    public boolean saveImage;
    public Activity activity;

    public void finish() { }
}
