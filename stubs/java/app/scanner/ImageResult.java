// Stand-in for zxing-android-embedded's BarcodeResult.
package app.scanner;

import app.barcode.ScanResult;

public class ImageResult {
    public PreviewFrame image;
    public ScanResult result;
}
