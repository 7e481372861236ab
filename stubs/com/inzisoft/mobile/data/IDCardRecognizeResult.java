// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.data;

import android.content.Context;

/** The fields read from an ID card; empty, since nothing is recognized here. */
public class IDCardRecognizeResult {
    public byte[] getRrnByte() { return new byte[0]; }
    public byte[] getLicenseNumberByte() { return new byte[0]; }
    public String getName() { return ""; }
    public String getDate() { return ""; }
    public String getIssueOffice() { return ""; }
    public String getSecuritySerial() { return ""; }
    public int getRrnLength(Context context) { return 0; }
    public int getLicenseNumberLength(Context context) { return 0; }
}
