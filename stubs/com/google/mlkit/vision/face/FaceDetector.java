// Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no registry here
// serves. Detection is handed on to the platform's android.media.FaceDetector: each face found
// there is boxed around its eyes' midpoint, two eye-distances wide.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {
    private static final int MAX_FACES = 5;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        Bitmap source = image.getBitmapInternal();
        if (source == null) {
            return Tasks.forException(new IllegalArgumentException("only bitmap images are supported"));
        }
        // The platform detector wants RGB_565 and an even width.
        int width = source.getWidth() & ~1;
        Bitmap rgb = Bitmap.createBitmap(width, source.getHeight(), Bitmap.Config.RGB_565);
        new android.graphics.Canvas(rgb).drawBitmap(source, 0, 0, null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, rgb.getHeight(), MAX_FACES).findFaces(rgb, found);
        List<Face> faces = new ArrayList<>();
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            found[i].getMidPoint(mid);
            float d = found[i].eyesDistance();
            faces.add(new Face(new Rect((int) (mid.x - d), (int) (mid.y - d), (int) (mid.x + d), (int) (mid.y + d * 1.5f))));
        }
        return Tasks.forResult(faces);
    }
}
