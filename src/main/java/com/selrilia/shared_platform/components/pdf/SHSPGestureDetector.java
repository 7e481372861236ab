package com.selrilia.shared_platform.components.pdf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Drag and pinch of a PDF page: one finger moving reports onDrag with the distance moved, a pinch
 * reports onScale with BEGIN, each scale step (SCALE) and END.
 */
public class SHSPGestureDetector {
    public enum SCALE_STATUS { BEGIN, SCALE, END }

    public interface OnGestureListener {
        void onDrag(float dx, float dy);

        void onScale(SCALE_STATUS status, float scaleFactor, float focusX, float focusY);
    }

    private final OnGestureListener listener;
    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    private SHSPGestureDetector(Context context, OnGestureListener listener) {
        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                listener.onScale(SCALE_STATUS.BEGIN, 1f, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                listener.onScale(SCALE_STATUS.SCALE, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                listener.onScale(SCALE_STATUS.END, 1f, detector.getFocusX(), detector.getFocusY());
            }
        });
    }

    public static SHSPGestureDetector newInstance(Context context, OnGestureListener listener) {
        return new SHSPGestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    listener.onDrag(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            default:
                break;
        }
        return true;
    }
}
