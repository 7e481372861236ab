/*
 * Draws an animated donut chart. addItem appends weighted slices and recomputes each slice's share
 * of the circle. startAnimation drives a progress value from 0 to 1 over about one second, and
 * onDraw reveals the slices clockwise from 12 o'clock up to that progress, labelling each at its
 * mid-angle. A white disc then covers the middle and holds the title, the optional extension and
 * the score. The text setters and resetItem never call invalidate, so set the texts and items
 * before the animation starts or redraw afterwards.
 */
package com.selrilia.shared_platform.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.selrilia.shared_platform.utils.SHSPDisplayUtil;

import java.util.ArrayList;

public class SHSPPieChartView extends View {

    private String _title = "";
    private String _extention = "";
    private String _score = "";

    /**
     * Slices in drawing order, clockwise from 12 o'clock; each ratio is only meaningful after
     * calculation has run over the current list.
     */
    private ArrayList<Item> _items = new ArrayList<Item>();
    private Paint _paint           = new Paint();
    private Paint _paintGroupTitle = new Paint();
    private Paint _paintGroupScore = new Paint();

    private Paint _paintGrade      = new Paint();
    private Paint _paintScore      = new Paint();

    private ValueAnimator _animator;
    private float _groupTitleFontSize = SHSPDisplayUtil.dpToPx(getContext(), 14);
    private float _groupScorefontSize = SHSPDisplayUtil.dpToPx(getContext(), 12);
    private float _gradeFontSize      = SHSPDisplayUtil.dpToPx(getContext(), 16);
    private float _scoreFontSize      = SHSPDisplayUtil.dpToPx(getContext(), 22);

    /**
     * Hole diameter as a fraction of the view size; 0.5 makes the hole span the middle half, so a
     * 400 px wide view gets a 100 px hole radius.
     */
    private float _centerRatio = 0.5f;
    /**
     * Reveal progress from 0 (nothing shown) to 1 (full pie); the animator listener writes it and
     * onDraw reads it.
     */
    private float _currentTime = 0;
    /**
     * Seconds the reveal takes; the listener divides elapsed seconds by it.
     */
    private float _duration    = 1;
    private long _timestamp;

    public SHSPPieChartView(Context context) {
        super(context);
        initialize();
    }

    public SHSPPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SHSPPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }


    public void setTitle(String title) {
        _title = title;
    }

    public void setExtention(String extention) {
        _extention = extention;
    }

    public void setScore(String score) {
        _score = score;

    }

    public void initialize() {
        _paint.setColor(0x00FF0000);
        _paint.setStrokeWidth(SHSPDisplayUtil.dpToPx(getContext(), 1));
        _paint.setAntiAlias(true);

        _paintGroupTitle.setAntiAlias(true);
        _paintGroupTitle.setColor(Color.WHITE);
        _paintGroupTitle.setTextSize(_groupTitleFontSize);
        _paintGroupTitle.setTextAlign(Paint.Align.CENTER);
        _paintGroupTitle.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_MEDIUM));

        _paintGroupScore.setAntiAlias(true);
        _paintGroupScore.setColor(Color.WHITE);
        _paintGroupScore.setTextSize(_groupScorefontSize);
        _paintGroupScore.setTextAlign(Paint.Align.CENTER);
        _paintGroupScore.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_MEDIUM));

        _paintGrade.setAntiAlias(true);
        _paintGrade.setColor(Color.BLACK);
        _paintGrade.setTextSize(_gradeFontSize);
        _paintGrade.setTextAlign(Paint.Align.CENTER);
        _paintGrade.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_MEDIUM));

        _paintScore.setAntiAlias(true);
        _paintScore.setColor(Color.BLACK);
        _paintScore.setTextSize(_scoreFontSize);
        _paintScore.setTextAlign(Paint.Align.CENTER);
        _paintScore.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_MEDIUM));
    }

    /**
     * Appends a slice and rebalances every ratio, so volume is a relative weight, not a share.
     */
    public void addItem(String title, String value, float volume, int color) {
        Item item  = new Item();
        item.title = title;
        item.value = value;
        item.volume = volume;
        item.ratio = 0;
        item.color = color;

        _items.add(item);
        calculation();
    }

    /**
     * Turns each volume into a share of the full circle, giving every slice at least 10% so small
     * ones stay visible and labelled. The share added to small slices is taken from the slices above
     * 10% in proportion to how far each is above 10%. For example, volumes 1, 9 and 90 give 0.01, 0.09 and 0.9; the first
     * two are raised to 0.1, carryOver is 0.1, and the third drops to 0.8.
     */
    public void calculation() {
        float total = 0;
        for(int i = 0 ; i < _items.size() ; ++i) {
            total += _items.get(i).volume;
        }

        float carryOver = 0;
        for(int i = 0 ; i < _items.size() ; ++i) {
            Item item = _items.get(i);
            item.ratio = item.volume / total;
            if(item.ratio < 0.1f) {
                carryOver += 0.1f - item.ratio;
                item.ratio = 0.1f;
            }
        }

        // Only slices strictly above 10% can give up share; excess is the total they hold above
        // that floor.
        int count = 0;
        float excess = 0;
        for(int i = 0 ; i < _items.size() ; ++i) {
            if(!(_items.get(i).ratio <= 0.1f)) {
                count++;
                excess += _items.get(i).ratio - 0.1f;
            }
        }

        if(count > 0 && carryOver > 0) {
            for(int i = 0 ; i < _items.size() ; ++i) {
                Item item = _items.get(i);
                if(!(item.ratio <= 0.1f)) {
                    // Each large slice gives up part of the carry in proportion to its own excess:
                    // volumes 5, 45, 50 give carryOver 0.05 and excess 0.75, so 0.45 becomes about
                    // 0.4267 and 0.5 about 0.4733, which sum to 1 with the 0.1. When carryOver is
                    // larger than excess, every large slice ends at exactly 0.1 and the shares sum
                    // above 1.
                    item.ratio -= Math.min(carryOver, excess) * (item.ratio - 0.1f) / excess;
                }
            }
        }
    }

    public void startAnimation() {
        if(_animator != null) {
            _animator.cancel();
        }

        // Progress comes from wall-clock time since this timestamp, not from the animator's own
        // value, so the interpolator does not shape the reveal.
        _timestamp = System.currentTimeMillis();

        _animator = ValueAnimator.ofFloat(0, 1);
        _animator.setDuration(1000);
        _animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // -1 repeats without end; the listener cancels once progress reaches 1, so the animator
        // serves only as a per-frame tick.
        _animator.setRepeatCount(-1);

        _animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, 250 ms after start with _duration 1 gives 0.25, revealing the first
                // 90 degrees.
                _currentTime = ((System.currentTimeMillis() - _timestamp) / 1000.0f) / _duration;
                if(_currentTime >= 1) {
                    _currentTime = 1;
                    _animator.cancel();
                }

                invalidate();
            }
        });

        _animator.start();
    }

    /**
     * Cancels the ticking; _currentTime keeps its last value, so the pie stays partly revealed.
     */
    public void stopAnimation() {
        if(_animator != null) {
            _animator.cancel();
        }
    }

    /**
     * Empties the slice list without redrawing; add items or invalidate to update the view.
     */
    public void resetItem() {
        _items.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width  = getWidth();
        float height = getHeight();
        float cx = width * 0.5f;
        float cy = height * 0.5f;
        // circleSize is the hole radius, and distance places labels 40% of the way across the
        // ring: for width 400, cx is 200, circleSize 100 and distance 140.
        float circleSize = (width * _centerRatio) * 0.5f;
        float distance   = circleSize + (cx - circleSize) * 0.4f;

        canvas.save();

        // pie
        Path path = new Path();
        // Builds the wedge not yet revealed, from the current progress angle clockwise back to 12
        // o'clock; at progress 1 its sweep is 0.
        path.moveTo(cx, cy);
        path.lineTo(cx, 0);
        path.arcTo(new RectF(0, 0, width, height), -90f + (_currentTime * 360), 360 - (_currentTime * 360), true);
        path.lineTo(cx, cy);
        path.close();

        // Everything outside that wedge stays drawable, so slices appear only in the revealed
        // sector.
        canvas.clipPath(path, Region.Op.DIFFERENCE);

        // Gap between a slice's two label lines: title ascent plus value descent, truncated to
        // whole pixels.
        float offset = (int)(Math.abs(_paintGroupTitle.ascent()) + Math.abs(_paintGroupScore.descent()));

        // Item
        if(_currentTime > 0) {
            float startAngle = 0;
            for(int i = 0 ; i < _items.size() ; ++i) {
                Item item  = _items.get(i);
                float sweep = item.ratio * 360f;

                _paint.setColor(item.color);
                // Android angles run clockwise with 0 at 3 o'clock, so -90 starts the running
                // total at 12 o'clock.
                canvas.drawArc(new RectF(0, 0, width, height), -90 + startAngle, sweep, true, _paint);

                double radian = Math.toRadians((-90 + startAngle) + (sweep * 0.5f));
                float x = (float)(Math.cos(radian) * distance) + cx;
                float y = (float)(Math.sin(radian) * distance) + cy;

                // angle is the slice middle measured clockwise from 12 o'clock, and between 90 and
                // 270 the label sits in the lower half. Ratios 0.1, 0.4, 0.5 give sweeps 36, 144,
                // 180, so the second slice's middle at 108 takes the first branch.
                float angle = startAngle + (sweep / 2f);
                if(angle > 90 && angle < 270) {
                    canvas.drawText(item.title, x, y, _paintGroupTitle);
                    canvas.drawText(item.value, x, y + offset, _paintGroupScore);
                } else {
                    canvas.drawText(item.title, x, y - (offset * 0.4f), _paintGroupTitle);
                    canvas.drawText(item.value, x, y + (offset * 0.5f), _paintGroupScore);
                }

                startAngle += sweep;
            }
        }

        // Drops the reveal clip so the center disc and its texts draw in full at any progress.
        canvas.restore();

        // Center
        float left   = (width  * _centerRatio) * 0.5f;
        float top    = (height * _centerRatio) * 0.5f;
        float right  = width  - left;
        float bottom = height - top;

        _paint.setColor(Color.WHITE);
        // A white disc over the slices' inner part turns the pie into a ring.
        canvas.drawArc(new RectF(left, top, right, bottom), 0, 360, true, _paint);

        // With an extension, three lines are stacked: title above center, extension on the center
        // baseline, score below. Otherwise title and score straddle the center.
        if(_extention != null && _extention.length() > 0) {
            float titleHeight = (int)(Math.abs(_paintGrade.ascent()) + Math.abs(_paintGrade.descent()));
            float scoreHeight = (int)(Math.abs(_paintScore.ascent()) + Math.abs(_paintScore.descent()));

            canvas.drawText(_title, cx, cy - titleHeight, _paintGrade);
            canvas.drawText(_extention, cx, cy, _paintGrade);
            canvas.drawText(_score, cx, cy + scoreHeight, _paintScore);
        } else {
            float titleHeight = (int)(Math.abs(_paintGrade.ascent()) + Math.abs(_paintGrade.descent()));
            float scoreHeight = (int)(Math.abs(_paintScore.ascent()) + Math.abs(_paintScore.descent()));

            canvas.drawText(_title, cx, cy - (titleHeight * 0.5f), _paintGrade);
            canvas.drawText(_score, cx, cy + (scoreHeight * 0.5f), _paintScore);
        }
    }

    /**
     * One slice: title and value are its two labels, volume its raw weight, ratio the share set by
     * calculation, color its fill.
     */
    class Item {
        String title     = "";
        String value     = "";
        float volume     = 0;
        float ratio      = 0;
        int color        = Color.WHITE;
    }
}
