// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
// the pie chart that the statement report shows, drawn plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private int selected = -1;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private boolean highlightPerTap = true;
    private int holeColor = 0xFFFFFFFF;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;
    private final float[] offsets = new float[4];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) { this.data = data; selected = -1; }
    public PieData getData() { return data; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setUsePercentValues(boolean use) { usePercentValues = use; }
    public void setDrawEntryLabels(boolean draw) { drawEntryLabels = draw; }
    public void setDrawHoleEnabled(boolean draw) { drawHole = draw; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float sp) { entryLabelTextSize = sp; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets[0] = left; offsets[1] = top; offsets[2] = right; offsets[3] = bottom;
    }
    public void setDragDecelerationFrictionCoef(float coef) { }
    public void setTransparentCircleColor(int color) { }
    public void setTransparentCircleAlpha(int alpha) { }
    public void setTransparentCircleRadius(float percent) { }
    public void setDrawCenterText(boolean draw) { }
    public void setRotationEnabled(boolean enabled) { }
    public void animateY(int millis, Easing.EasingOption easing) { invalidate(); }

    /** Selects the slices of the highlights; null clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        selected = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getYValueSum() <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float shift = set.getSelectionShift();
        float size = Math.min(getWidth() - offsets[0] - offsets[2], getHeight() - offsets[1] - offsets[3]) - 2 * shift;
        float cx = offsets[0] + (getWidth() - offsets[0] - offsets[2]) / 2f;
        float cy = offsets[1] + (getHeight() - offsets[1] - offsets[3]) / 2f;
        float sum = data.getYValueSum();
        float angle = 270f;
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / sum * 360f;
            float mid = (float) Math.toRadians(angle + sweep / 2);
            float push = i == selected ? shift : 0;
            float ox = (float) Math.cos(mid) * push;
            float oy = (float) Math.sin(mid) * push;
            oval.set(cx - size / 2 + ox, cy - size / 2 + oy, cx + size / 2 + ox, cy + size / 2 + oy);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            drawValue(canvas, entries.get(i), sum, cx + ox + (float) Math.cos(mid) * size / 3, cy + oy + (float) Math.sin(mid) * size / 3);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, size / 4, paint);
        }
    }

    private void drawValue(Canvas canvas, PieEntry entry, float sum, float x, float y) {
        float value = usePercentValues ? entry.getY() / sum * 100f : entry.getY();
        String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
        paint.setColor(data.getValueTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp(data.getValueTextSize()));
        canvas.drawText(text, x, y, paint);
        if (drawEntryLabels && entry.getLabel() != null) {
            paint.setColor(entryLabelColor);
            paint.setTextSize(sp(entryLabelTextSize));
            canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!highlightPerTap || data == null || event.getAction() != MotionEvent.ACTION_UP) {
            return highlightPerTap;
        }
        int index = sliceAt(event.getX(), event.getY());
        selected = index == selected ? -1 : index;
        invalidate();
        if (listener != null) {
            if (selected < 0) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(data.getDataSet().getEntries().get(selected), new Highlight(selected, 0));
            }
        }
        return true;
    }

    /** The slice under (x, y), or -1 outside the pie. */
    int sliceAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float sum = data.getYValueSum();
        if (sum <= 0 || dx * dx + dy * dy > size * size) {
            return -1;
        }
        float deg = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360);
        float angle = 0;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            angle += entries.get(i).getY() / sum * 360f;
            if (deg < angle) {
                return i;
            }
        }
        return -1;
    }
}
