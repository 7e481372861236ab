// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here
// serves. Detection is handed on to the platform's android.media.FaceDetector: each face found
// there is boxed around its eyes' midpoint, two eye-distances wide.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int LANDMARK_MODE_ALL = 2;

    final int landmarkMode;

    private FaceDetectorOptions(int landmarkMode) {
        this.landmarkMode = landmarkMode;
    }

    public static class Builder {
        private int landmarkMode = LANDMARK_MODE_NONE;

        public Builder setLandmarkMode(int mode) {
            landmarkMode = mode;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(landmarkMode);
        }
    }
}
