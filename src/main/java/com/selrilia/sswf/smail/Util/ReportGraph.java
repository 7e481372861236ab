/*
 * Animates a gauge on a SurfaceView from a background thread. The pie arc fills red, one percent
 * per frame, up to a target percent, and blue covers the rest of a 278-degree wedge. Centered
 * bitmaps are layered over it, one of five band icons is shown, and a ball bitmap is rotated
 * around the center to the current value. The view holds one DrawThread at a time: onMeasure
 * creates it and passes the measured size, surfaceCreated starts it, and surfaceDestroyed stops,
 * joins and frees it. The target lives in the view's mPercent, which the running thread reads each
 * frame.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selrilia.smartcaremgr.R;

public class ReportGraph extends SurfaceView implements SurfaceHolder.Callback {

	private SurfaceHolder mHolder = null;
	private DrawThread mThread = null;
	/**
	 * Target percent read by the drawing thread on every frame; each newly built thread animates
	 * from 0 up to this value.
	 */
	private int mPercent = 0;

	public ReportGraph(Context context) {
		super(context);
		init();
	}

	public ReportGraph(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

	public ReportGraph(Context context, AttributeSet set, int defStyle) {
		super(context, set, defStyle);
		init();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The first DrawThread is created here. Later measure passes just update its size.
		if (mThread == null)
			mThread = new DrawThread(mHolder, mPercent);
		// The size only takes effect when run calls initSize, so it must be set before the thread
		// starts; a running thread keeps the size it started with.
		mThread.setWidth(getMeasuredWidth());
		mThread.setHeight(getMeasuredHeight());
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Nothing starts when no measure pass has created a thread yet.
		if (mThread != null) {
			// A Thread can be started only once, so after an earlier surface has run it a fresh
			// one is built with the laid-out size; a thread that was created but never started is
			// reused.
			if (mThread.getState() != Thread.State.NEW) {
				mThread = new DrawThread(mHolder, mPercent);
				mThread.setWidth(getWidth());
				mThread.setHeight(getHeight());
			}
			mThread.setLoop(true);
			mThread.start();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the flag lets run finish its current pass and leave the loop; join waits for
		// that before the thread's bitmap is released, and any exception from join is ignored.
		mThread.setLoop(false);
		try {
			mThread.join();
			mThread.interrupt();
		} catch (Exception e) {
		}

		mThread.destory();
	}

	private void init() {
		mHolder = getHolder();
		mHolder.addCallback(this);
	}

	public void setPercent(int percent) {
		mPercent = percent;
	}

	/**
	 * Render loop for one surface lifetime. Each pass draws a frame for mRedColorPercent and
	 * advances it by one until it reaches the view's target, then ends the loop.
	 */
	public class DrawThread extends Thread {
		/**
		 * Number of band icons loaded, also reused as the pixel inset that makes the arc oval
		 * smaller than the transparent background.
		 */
		private static final int SIZE_ICON = 5;
		/**
		 * Canvas angles run clockwise from 3 o'clock: the pie starts at 131 degrees and spans 278
		 * in total, and the ball's rotation starts at 222 degrees and advances over the same 278.
		 */
		private static final int CIRCLE_ANGLE_START = 360 - 229;
		private static final int CIRCLE_ANGLE_END = 278;
		private static final int ICON_ANGLE_START = 360 - 138;
		private static final int ICON_ANGLE_END = 500;

		private Canvas mSubCanvas = null;
		private Paint[] mPaints = null;
		private DrawItem mBackground = null;
		private DrawItem[] mIcons = null;
		private DrawItem mIconBall = null;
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
		private boolean mLoop = false;
		private SurfaceHolder mHolder = null;

		public DrawThread(SurfaceHolder holder, int per) {
			mHolder = holder;
			// DrawThread has no percent field of its own, so this writes per into the view's
			// mPercent, which run uses as the stop target.
			mPercent = per;
			init();
		}

		public void setLoop(boolean loop) {
			mLoop = loop;
		}

		private void init() {
			initPaint();

			// Each of these drawables must be a bitmap resource, or the cast throws
			// ClassCastException while the thread is being constructed.
			Drawable d = getResources().getDrawable(R.drawable.smail_report_bt07);
			mIconBall = new DrawItem(((BitmapDrawable) d).getBitmap());

			d = getResources().getDrawable(R.drawable.smail_report_img03);
			mBackground = new DrawItem(((BitmapDrawable) d).getBitmap());


			d = getResources().getDrawable(R.drawable.smail_report_img05);
			mBackgroundTrans = new DrawItem(((BitmapDrawable) d).getBitmap());

			mIcons = new DrawItem[SIZE_ICON];

			// the icon drawables have consecutive resource ids
			for (int i = 0; i < SIZE_ICON; i++) {
				d = getResources().getDrawable(2131232569 + i);
				mIcons[i] = new DrawItem(((BitmapDrawable) d).getBitmap());
			}

			mStartAngleCircle = CIRCLE_ANGLE_START;
			mIconMaxLength = CIRCLE_ANGLE_END;
		}

		/**
		 * Width and height must both be positive, because Bitmap.createBitmap rejects zero and
		 * this call runs outside run's try block.
		 */
		private void initSize() {
			mViewWidthCenter = mViewWidth / 2;
			mViewHeightCenter = mViewHeight / 2;

			// The offscreen bitmap is made once per thread, at the first size seen.
			if (mBitmap == null) {
				mBitmap = Bitmap.createBitmap(mViewWidth, mViewHeight,
						Bitmap.Config.ARGB_8888);
				mSubCanvas = new Canvas();
			}
			int xLeft = 0;
			int yLeft = 0;
			int width = 0;
			int height = 0;

			xLeft = (mViewWidthCenter - mBackgroundTrans.getCenterWidth());
			yLeft = (mViewHeightCenter - mBackgroundTrans.getCenterHeight());
			width = (mBackgroundTrans.getWidth() - SIZE_ICON);
			height = (mBackgroundTrans.getHeight() - SIZE_ICON);
			// Example: a 400x400 background on a 600x800 view gives left 100, top 200 and oval
			// (100,200,495,595), so the 5-pixel inset comes off the right and bottom only.
			mOval = new RectF(xLeft, yLeft, xLeft + width, yLeft + height);

		}

		@Override
		public void run() {
			super.run();
			initSize();
			while (mLoop) {
				Canvas c = null;
				try {
					// With a null rect the whole surface is locked; a null canvas means the
					// surface is not ready, and the pass draws nothing and loops again.
					c = mHolder.lockCanvas(null);
					synchronized (mHolder) {
						if (c != null) {
							c.drawColor(Color.WHITE);
							// 비율 계산 로직
							int sweep = mRedColorPercent * 278 / 100;
							int icon = mIconMaxLength * mRedColorPercent / 100;
							icon = ICON_ANGLE_START + icon;
							// 원에 백그라운드 그리는 로직
							c.drawArc(mOval, mStartAngleCircle, sweep, true,
									mPaints[0]);

							// Blue starts where red ends and takes the rest of the 278 degrees, so
							// the two arcs together fill the same wedge on every frame.
							c.drawArc(mOval, mStartAngleCircle + sweep,
									CIRCLE_ANGLE_END - sweep, true,
									mPaints[1]);

							drawCenter(c, mBackgroundTrans);
							drawCenter(c, mBackground);
							// Higher values pick lower indices: 55 selects mIcons[2] and 95
							// selects mIcons[0]. Values below 0 or above 100 draw no band icon.
							if (mRedColorPercent >= 0 && mRedColorPercent <= 20) {
								drawCenter(c, mIcons[4]);
							} else if (mRedColorPercent >= 21 && mRedColorPercent <= 40) {
								drawCenter(c, mIcons[3]);
							} else if (mRedColorPercent >= 41 && mRedColorPercent <= 60) {
								drawCenter(c, mIcons[2]);
							} else if (mRedColorPercent >= 61 && mRedColorPercent <= 80) {
								drawCenter(c, mIcons[1]);
							} else if (mRedColorPercent >= 81 && mRedColorPercent <= 100){
								drawCenter(c, mIcons[0]);
							}
							drawBitmapForDegree(c, mBackground, mIconBall, icon);

							// With a target of 0 or below, the loop stops after the first frame
							// and the drawn value is clamped to the target.
							if (mRedColorPercent >= mPercent) {
								mRedColorPercent = mPercent;
								setLoop(false);
								interrupt();
							} else {
								mRedColorPercent++;
							}

						}
					}
				} catch (Exception e) {
				} finally {
					// The canvas is posted even when drawing threw, so the surface is not left
					// locked; exceptions from the frame are dropped and the loop carries on.
					if (c != null) {
						mHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

		public void destory() {
			// Only its own bitmap: the icons and backgrounds are the resources' cached bitmaps, which a new thread gets again.
			UIBitmap.bitmapDestory(mBitmap);
		}

		public void setHeight(int height) {
			mViewHeight = height;
		}

		public void setWidth(int width) {
			mViewWidth = width;
		}

		private void initPaint() {
			mPaints = new Paint[2];
			mPaints[0] = new Paint();
			mPaints[0].setAntiAlias(true);
			mPaints[0].setStyle(Paint.Style.FILL);
			mPaints[0].setColor(0xffc7242a);

			mPaints[1] = new Paint(mPaints[0]);
			mPaints[1].setColor(0xff2967ba);
		}

		private void drawBitmapForDegree(Canvas c, DrawItem target,
				DrawItem drawImage, float degree) {
			// Clears the previous ball, rotates the offscreen canvas about the view center, and
			// draws the image horizontally centered with its bottom edge on the center point. The
			// image therefore sits above the center and swings around it, and the view-sized layer
			// is composited at 0,0.
			mBitmap.eraseColor(Color.TRANSPARENT);
			mSubCanvas.save();
			mSubCanvas.setBitmap(mBitmap);
			mSubCanvas.rotate(degree, mViewWidthCenter, mViewHeightCenter);
			mSubCanvas.drawBitmap(drawImage.getBitmap(), mViewWidthCenter
					- drawImage.getCenterWidth(), mViewHeightCenter
					- drawImage.getHeight(), null);
			mSubCanvas.restore();
			c.drawBitmap(mBitmap, 0, 0, null);

		}

		private void drawCenter(Canvas c, DrawItem item) {

			c.drawBitmap(item.getBitmap(), mViewWidthCenter
					- item.getCenterWidth(), mViewHeightCenter
					- item.getCenterHeight(), null);
		}

		/**
		 * Pairs a bitmap with its half width and half height, truncated: a 101-pixel width gives
		 * 50. drawCenter subtracts these from the view center.
		 */
		class DrawItem {
			private Bitmap mBitmaps = null;
			private int mCenterWidth = 0;
			private int mCenterHeight = 0;

			public DrawItem(Bitmap drawable) {
				mBitmaps = drawable;
				mCenterWidth = getCenter(mBitmaps.getWidth());
				mCenterHeight = getCenter(mBitmaps.getHeight());
			}
			public int getCenterHeight() {
				return mCenterHeight;
			}

			private int getCenter(int value) {
				return value / 2;
			}

			public Bitmap getBitmap() {
				return mBitmaps;
			}

			public int getHeight() {
				return mBitmaps.getHeight();
			}

			public int getCenterWidth() {
				return mCenterWidth;
			}

			public int getWidth() {
				return mBitmaps.getWidth();
			}
		}
	}
}
