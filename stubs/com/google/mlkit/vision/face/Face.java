// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here
// serves. Detection is handed on to the platform's android.media.FaceDetector: each face found
// there is boxed around its eyes' midpoint, two eye-distances wide.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
