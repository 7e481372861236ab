// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.camera.module;

import android.os.Build;

public final class CameraAPILevelHelper {
    private CameraAPILevelHelper() { }

    public static boolean isSupportAPI28() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
