// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.recogdemolib;

import android.app.Activity;
import android.graphics.Rect;

import com.inzisoft.mobile.data.RecognizeResult;
import com.inzisoft.mobile.view.CardPointView;

/** Recognizes a captured card picture; here every recognition ends with RET_NOT_RECOGNIZED. */
public class RecognizeInterface {
    public interface RecognizeResultListener {
        void onRecognizeResult(int resultValue);
    }

    private final RecognizeResultListener listener;

    public RecognizeInterface(Activity activity, Rect pictureRoi, int recogType, RecognizeResultListener listener) {
        this.listener = listener;
    }

    public void initLayout(CardPointView cardPointView) { }
    public void setPauseRecognize(boolean pause) { }
    public void enableCropUI(boolean enable) { }

    public void startRecognizeAutoCrop() {
        listener.onRecognizeResult(RecognizeResult.RET_NOT_RECOGNIZED);
    }

    public void startRecognizeViaManuallyCrop() {
        listener.onRecognizeResult(RecognizeResult.RET_NOT_RECOGNIZED);
    }

    public void onDestroy() { }
    public void release() { }
}
