// Stand-in for zxing-android-embedded's BarcodeView.
package com.journeyapps.barcodescanner;

public class BarcodeView {
}
