package com.telrenor.android.lantenia.spattern.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.telrenor.android.lantenia.spattern.listener.DSPatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Pattern lock: a square grid of dotCount x dotCount dots. Dragging across dots selects them in
 * order; the listeners hear the start, each added dot, the finished pattern and a clear.
 */
public class DSPatternLockView extends View {

    /** One dot of the grid, by row and column. */
    public static class Dot {
        private static int sDotCount = 3;

        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /** The dot with the given index, row * dotCount + column. */
        public static Dot of(int id) {
            return new Dot(id / sDotCount, id % sDotCount);
        }

        public static Dot of(int row, int column) {
            return new Dot(row, column);
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public int getId() {
            return row * sDotCount + column;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).row == row && ((Dot) o).column == column;
        }

        @Override
        public int hashCode() {
            return row * 31 + column;
        }
    }

    private final List<DSPatternLockViewListener> listeners = new ArrayList<>();
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int dotCount = 3;
    private int dotNormalSize = 20;
    private int dotSelectedSize = 30;
    private int pathWidth = 10;
    private int circleRingWidth = 2;
    private int aspectRatio;
    private boolean aspectRatioEnabled;
    private int viewMode;
    private int dotAnimationDuration;
    private int pathEndAnimationDuration;
    private int normalCircleColor = 0xFFAAAAAA;
    private int normalDotColor = 0xFFAAAAAA;
    private int normalLineColor = 0xFF3366CC;
    private int selectedCircleColor = 0xFF3366CC;
    private int selectedDotColor = 0xFF3366CC;
    private int selectedLineColor = 0xFF3366CC;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean inputEnabled = true;
    private float touchX = -1;
    private float touchY = -1;

    public DSPatternLockView(Context context) {
        super(context);
    }

    public DSPatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPatternLockListener(DSPatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        touchX = touchY = -1;
        invalidate();
        for (DSPatternLockViewListener l : listeners) {
            l.onCleared();
        }
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        Dot.sDotCount = dotCount;
        requestLayout();
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setAspectRatioEnabled(boolean enabled) {
        this.aspectRatioEnabled = enabled;
        requestLayout();
    }

    public void setCircleRingWidth(int width) {
        this.circleRingWidth = width;
    }

    public void setDotAnimationDuration(int duration) {
        this.dotAnimationDuration = duration;
    }

    public void setPathEndAnimationDuration(int duration) {
        this.pathEndAnimationDuration = duration;
    }

    public void setDotNormalSize(int size) {
        this.dotNormalSize = size;
    }

    public void setDotSelectedSize(int size) {
        this.dotSelectedSize = size;
    }

    public void setPathWidth(int width) {
        this.pathWidth = width;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedbackEnabled = enabled;
    }

    public void setInputEnabled(boolean enabled) {
        this.inputEnabled = enabled;
    }

    public void setNormalCircleColor(int color) {
        this.normalCircleColor = color;
    }

    public void setNormalDotColor(int color) {
        this.normalDotColor = color;
    }

    public void setNormalLineColor(int color) {
        this.normalLineColor = color;
    }

    public void setSelectedCircleColor(int color) {
        this.selectedCircleColor = color;
    }

    public void setSelectedDotColor(int color) {
        this.selectedDotColor = color;
    }

    public void setSelectedLineColor(int color) {
        this.selectedLineColor = color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatioEnabled) {
            int side = aspectRatio == 1 ? getMeasuredWidth()
                    : aspectRatio == 2 ? getMeasuredHeight()
                    : Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(side, side);
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellWidth() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellHeight() * (row + 0.5f);
    }

    /** The dot whose cell holds the point and lies within the selected dot size of its centre, or null. */
    private Dot dotAt(float x, float y) {
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - getPaddingTop()) / cellHeight());
        if (column < 0 || row < 0 || column >= dotCount || row >= dotCount) {
            return null;
        }
        float hit = Math.max(dotSelectedSize, Math.min(cellWidth(), cellHeight()) / 3f);
        if (Math.abs(x - centerX(column)) > hit || Math.abs(y - centerY(row)) > hit) {
            return null;
        }
        return Dot.of(row, column);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (DSPatternLockViewListener l : listeners) {
                    l.onStarted();
                }
                addDotAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                addDotAt(event.getX(), event.getY());
                touchX = touchY = -1;
                for (DSPatternLockViewListener l : listeners) {
                    l.onComplete(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void addDotAt(float x, float y) {
        touchX = x;
        touchY = y;
        Dot dot = dotAt(x, y);
        if (dot == null || pattern.contains(dot)) {
            return;
        }
        pattern.add(dot);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        for (DSPatternLockViewListener l : listeners) {
            l.onProgress(new ArrayList<>(pattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean showPath = !inStealthMode && !pattern.isEmpty();
        if (showPath) {
            Path path = new Path();
            for (int i = 0; i < pattern.size(); i++) {
                Dot d = pattern.get(i);
                if (i == 0) {
                    path.moveTo(centerX(d.column), centerY(d.row));
                } else {
                    path.lineTo(centerX(d.column), centerY(d.row));
                }
            }
            if (touchX >= 0) {
                path.lineTo(touchX, touchY);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(pathWidth);
            paint.setColor(touchX >= 0 ? selectedLineColor : normalLineColor);
            canvas.drawPath(path, paint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                boolean selected = !inStealthMode && pattern.contains(Dot.of(row, column));
                float radius = (selected ? dotSelectedSize : dotNormalSize) / 2f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(selected ? selectedDotColor : normalDotColor);
                canvas.drawCircle(centerX(column), centerY(row), radius, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circleRingWidth);
                paint.setColor(selected ? selectedCircleColor : normalCircleColor);
                canvas.drawCircle(centerX(column), centerY(row), radius + circleRingWidth, paint);
            }
        }
    }
}
