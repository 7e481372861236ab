package com.google.zxing.client.android;

/**
 * Stand-in for the ZXing Barcode Scanner app's scan screen (com.google.zxing.client.android, served by no registry):
 * the served zxing-android-embedded scan screen does the work, taking the same SCAN intent and answering with
 * SCAN_RESULT.
 */
public class CaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
