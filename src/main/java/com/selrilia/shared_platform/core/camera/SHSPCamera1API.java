package com.selrilia.shared_platform.core.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.jni.SharedJNI;
import com.selrilia.shared_platform.core.security.SHSPAESCrypto;

/**
 * Preview of the old camera API on a surface, and its JPEG capture: encrypted with the no-face key
 * when asked, with the plain image added when asked.
 */
public class SHSPCamera1API extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private Camera camera;
    private boolean encrypted;
    private boolean addRealImage;
    private boolean runAutoFocus = true;

    public SHSPCamera1API(Context context, SurfaceView surface) {
        super(context);
        surfaceView = surface != null ? surface : new SurfaceView(context);
        if (surfaceView.getParent() == null) {
            addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        surfaceView.getHolder().addCallback(this);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setAddRealImage(boolean addRealImage) {
        this.addRealImage = addRealImage;
    }

    /** Whether a touch may still start an auto-focus (off while a picture is taken). */
    public void setRunAutoFocus(boolean runAutoFocus) {
        this.runAutoFocus = runAutoFocus;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null && surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            surfaceCreated(surfaceView.getHolder());
        }
    }

    public void onResume() {
        runAutoFocus = true;
    }

    public void onPause() {
        runAutoFocus = false;
    }

    public void takePicture(final SHSPCamera.TakeCaptureCallback callback) {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            byte[] image = data;
            if (encrypted) {
                try {
                    image = SHSPAESCrypto.encrypt(SharedJNI.instance().getSHSPNoFaceSecretKey().getBytes(), data);
                } catch (Exception e) {
                    SHSPLog.trace(e);
                    image = null;
                }
            }
            callback.captureCallback(image, addRealImage ? data : null);
            runAutoFocus = true;
            cam.startPreview();
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
