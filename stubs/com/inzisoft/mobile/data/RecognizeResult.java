// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.data;

import android.graphics.Bitmap;

/** The last recognition; it holds no card or image, since nothing is recognized here. */
public class RecognizeResult {
    /** Result value of a recognition that did not run. */
    public static final int RET_NOT_RECOGNIZED = -1;

    private static final RecognizeResult instance = new RecognizeResult();

    private IDCardRecognizeResult idCardRecognizeResult = new IDCardRecognizeResult();

    public static RecognizeResult getInstance() {
        return instance;
    }

    public IDCardRecognizeResult getIdCardRecognizeResult() { return idCardRecognizeResult; }
    public int getRecogType() { return 0; }
    public int getRetValue() { return RET_NOT_RECOGNIZED; }
    public byte[] getPhotoFaceByte() { return null; }
    public Bitmap getPreviewOriginImage() { return null; }
    public Bitmap getRecogResultImage(boolean includeSignArea) { return null; }
    public Bitmap getRecogResultImage(int leftRatio, int rightRatio, int deNoisingLevel) { return null; }

    public void cleanOriginImage() { }
    public void cleanRecogData() { idCardRecognizeResult = new IDCardRecognizeResult(); }
    public void clean() { cleanRecogData(); }
    public void clearAll() { clean(); }
}
