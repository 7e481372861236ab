package com.selrilia.shared_platform.core.camera;

import android.content.Context;
import android.view.TextureView;

/**
 * Texture the camera preview is drawn on.
 */
public class AutoFitTextureView extends TextureView {
    public AutoFitTextureView(Context context) {
        super(context);
    }
}
