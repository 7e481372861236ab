// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.recogdemolib;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.inzisoft.mobile.view.overlay.CameraOverlayView;

public class CameraPreviewInterface {
    public interface MoveToRecognizeActivityListener {
        void callback(Rect pictureROI, int resultCode);

        void onCameraStarted();
    }

    public interface PreviewRecognizeListener {
        void onRecognitionStarted();

        void onRecognitionEnded();
    }

    public interface StartCameraFailedListener {
        void onStartCameraFailed();
    }

    private final Activity activity;
    private StartCameraFailedListener startCameraFailedListener;

    public CameraPreviewInterface(Activity activity, MoveToRecognizeActivityListener listener) {
        this.activity = activity;
    }

    public void setPictureDesireResolution(int pixels) { }
    public void setRecogType(int type) { }
    public void setFocusAndTakePictureEnable(boolean enable) { }
    public void setStartCameraFailedListener(StartCameraFailedListener l) { startCameraFailedListener = l; }
    public void setAutoCaptureThreshold(float threshold) { }
    public void setAutoCaptureScoreThreshold(float threshold) { }
    public void setTakePictureDelayTime(int millis) { }
    public void setAutoCaptureWaitTime(int millis) { }
    public void setPreviewRecognizeListener(PreviewRecognizeListener l) { }
    public void setAutoCaptureEnable(boolean enable) { }
    public void setAutoCapture(boolean enable) { }
    public void setPreviewPictureRecogEnable(boolean enable) { }
    public void setContinuePreviewRecognition() { }

    public void initLayout(View takePictureButton, CameraOverlayView overlay, int previewId) { }
    public void createView(View parent, CameraOverlayView overlay, int orientation) { }

    public void onCreate() { openCamera(); }
    public void onResume() { }
    public void onPause(boolean finishing) { }
    public void release() { }

    /** The recognition camera is part of the native engine, which is not here. */
    public void openCamera() {
        if (startCameraFailedListener != null) {
            activity.runOnUiThread(startCameraFailedListener::onStartCameraFailed);
        }
    }

    public void restartCamera() { openCamera(); }
    public void destroyCamera() { }
    public void autoCaptureStart() { }
}
