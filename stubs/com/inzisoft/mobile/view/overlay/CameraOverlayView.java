// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.view.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The guide frame drawn over the camera preview. */
public class CameraOverlayView extends View {
    public CameraOverlayView(Context context) { super(context); }

    public CameraOverlayView(Context context, AttributeSet attrs) { super(context, attrs); }
}
