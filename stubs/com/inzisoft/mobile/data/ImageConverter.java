// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.data;

import android.content.Context;

public class ImageConverter {
    public ImageConverter(Context context) { }

    /** Whether the native image library is there; it is not. */
    public boolean isAvailable() { return false; }
}
