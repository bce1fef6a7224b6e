// Stand-in for zxing-android-embedded's CameraPreview start helper.
package scanner;

import com.journeyapps.barcodescanner.BarcodeView;

public final class ScannerControl {
    public static void start(BarcodeView view) { }
}
