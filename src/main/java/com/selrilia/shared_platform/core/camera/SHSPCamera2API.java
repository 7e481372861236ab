package com.selrilia.shared_platform.core.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.widget.Button;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.jni.SharedJNI;
import com.selrilia.shared_platform.core.security.SHSPAESCrypto;

/**
 * Camera of the newer devices: the preview on a texture view and the JPEG capture (encrypted with
 * the no-face key when asked, the plain image added when asked). It drives the device's first
 * camera; the take-picture button is enabled once the preview runs.
 */
public class SHSPCamera2API implements TextureView.SurfaceTextureListener {
    private final AutoFitTextureView textureView;
    private final Button takePictureButton;
    private Camera camera;
    private boolean encrypted;
    private boolean addRealImage;

    public SHSPCamera2API(Context context, AutoFitTextureView textureView, Button takePictureButton) {
        this.textureView = textureView;
        this.takePictureButton = takePictureButton;
        textureView.setSurfaceTextureListener(this);
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setAddRealImage(boolean addRealImage) {
        this.addRealImage = addRealImage;
    }

    public void onResume() {
        if (textureView.isAvailable()) {
            startPreview(textureView.getSurfaceTexture());
        }
    }

    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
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
            cam.startPreview();
        });
    }

    private void startPreview(SurfaceTexture texture) {
        try {
            if (camera == null && Camera.getNumberOfCameras() > 0) {
                camera = Camera.open(0);
                camera.setDisplayOrientation(90);
            }
            if (camera != null) {
                camera.setPreviewTexture(texture);
                camera.startPreview();
                if (takePictureButton != null) {
                    takePictureButton.setEnabled(true);
                }
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        onPause();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
