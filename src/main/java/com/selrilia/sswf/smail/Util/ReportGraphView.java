/*
 * Draws a full-circle pie in an ordinary View, with red from 0 degrees covering the current
 * percent of 360 and blue the rest. The drawn value rises by one on each onDraw, which invalidates
 * again until it reaches the target given to setPercent. setNoData replaces the chart with a
 * single grey 278-degree wedge. Background items come from a DrawItemManager through setDrawItems,
 * and geometry is recomputed on every measure pass.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;

public class ReportGraphView extends View  {

	private Canvas mSubCanvas = null;
	private Paint[] mPaints = null;
	private DrawItem mBackground = null;
	private DrawItem mBackgroundTrans = null;
	private Bitmap mBitmap = null;
	private RectF mOval = null;
	private int mViewWidth = 0;
	private int mViewHeight = 0;
	private int mViewWidthCenter = 0;
	private int mViewHeightCenter = 0;
	private int mRedColorPercent = 0;
	private int mStartAngleCircle = 0;
	private int mIconMaxLength = 0;
	private int mPercent = 0;
	private boolean mNodata;
	private static final int SIZE_ICON = 6;
	private static final int CIRCLE_ANGLE_START = 0;
	private static final int CIRCLE_ANGLE_END = 360;
	private static final int ICON_ANGLE_START = 360 - 138;
	private static final int ICON_ANGLE_END = 500;

	public ReportGraphView(Context context)  {
		super(context);
		init();
	}

	public ReportGraphView(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

	public ReportGraphView(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		init();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mViewWidth = getMeasuredWidth();
		mViewHeight = getMeasuredHeight();

		mStartAngleCircle = CIRCLE_ANGLE_START;
		// Used as the sweep of the grey no-data wedge.
		mIconMaxLength = 278;

		mViewWidthCenter = mViewWidth / 2;
		mViewHeightCenter = mViewHeight / 2;

		// The offscreen bitmap keeps the size of the first measure pass; later passes do not
		// resize it.
		if (mBitmap == null) {
			mBitmap = Bitmap.createBitmap(mViewWidth, mViewHeight,
					Bitmap.Config.ARGB_8888);
			mSubCanvas = new Canvas();
		}

		// Square oval whose side equals the view height, anchored top-left, so on a 600x400 view
		// the pie spans (0,0) to (400,400).
		mOval = new RectF(0,0, mViewHeight, mViewHeight);
	}

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        c.drawColor(Color.WHITE);

        // In no-data mode onDraw returns here, before the percent animation advances.
        if (mNodata) {
            c.drawArc(mOval, mStartAngleCircle, mIconMaxLength, true,
                    mPaints[2]);

            drawCenter(c, mBackgroundTrans);
            drawCenter(c, mBackground);
            return;
        }

        // 비율 계산 로직
        int sweep = 360;
        int icon = 360;
        // At 25 percent, sweep = 25*360/100 = 90: red covers 0 to 90 degrees and blue the
        // remaining 270.
        sweep = mRedColorPercent * sweep / 100;
        icon = mIconMaxLength * mRedColorPercent / 100;
        // 원에 백그라운드 그리는 로직
        c.drawArc(mOval, mStartAngleCircle, sweep, true, mPaints[0]);

        c.drawArc(mOval, mStartAngleCircle + sweep, 360 - sweep, true,
                mPaints[1]);

        drawCenter(c, mBackgroundTrans);
        drawCenter(c, mBackground);

        // One percent per frame, so a target of 60 takes 61 onDraw calls (values 0 to 60); once it
        // is reached, no further invalidate is issued.
        if (mRedColorPercent >= mPercent) {
            mRedColorPercent = mPercent;
        } else {
            mRedColorPercent++;
            this.invalidate();
        }
    }

	private void drawBitmapForDegree(Canvas c, DrawItem target,
			DrawItem drawImage, float degree) {
		mBitmap.eraseColor(Color.TRANSPARENT);
		mSubCanvas.setBitmap(mBitmap);
        mSubCanvas.save();
		mSubCanvas.rotate(degree, mViewWidthCenter, mViewHeightCenter);
		mSubCanvas.drawBitmap(drawImage.getBitmap(),
				mViewWidthCenter - drawImage.getCenterWidth(), mViewHeightCenter
						- drawImage.getHeight(), null);
		mSubCanvas.restore();
		c.drawBitmap(mBitmap, 0, 0, null);

	}

	public void setPercent(int percent) {
		mPercent = percent;
		// Resets the drawn value so the next onDraw animates again from 0.
		mRedColorPercent = 0;
	}

	private void init() {
		initPaint();
	}

	/**
	 * setDrawItems must have supplied both items first, since their bitmaps are dereferenced here.
	 */
	public void destory() {
		UIBitmap.bitmapDestory(mBackground.getBitmap());
		UIBitmap.bitmapDestory(mBackgroundTrans.getBitmap());
		UIBitmap.bitmapDestory(mBitmap);
	}

	public void setNoData(boolean nodata) {
		mNodata = nodata;
	}

	private void initPaint() {
		mPaints = new Paint[3];
		mPaints[0] = new Paint();
		mPaints[0].setAntiAlias(true);
		mPaints[0].setStyle(Paint.Style.FILL);
		mPaints[0].setColor(0xffe04358);

		mPaints[1] = new Paint(mPaints[0]);
		mPaints[1].setColor(0xff0072c2);

		// Grey paint, used only for the no-data wedge; all three paints share anti-aliasing and
		// fill style.
		mPaints[2] = new Paint(mPaints[0]);
		mPaints[2].setColor(0xffd1d1d1);
	}

	public void setDrawItems(DrawItemManager dItemManager) {
		mBackgroundTrans = dItemManager.getBackgroundTrans();
		mBackground = dItemManager.getBackground();
	}

	private void drawCenter(Canvas c, DrawItem item) {
		if (null == item) {
			return;
		}
		item.getBitmap();
	}
}
