/*
 * Shows one PDF page with drag and pinch zoom. It renders the page into an off-screen bitmap
 * smaller than the view, then draws that bitmap scaled up by BG_SCALE. m_matrix maps page points
 * into the bitmap: initImage sets it to fit the page, and the gesture callbacks pan or zoom it.
 * Each onDraw opens, renders and closes the page, so several views can share one PdfRenderer.
 * initImage runs from both setPdfPageInfo and onLayout and does nothing until a renderer and a
 * non-zero size both exist.
 */
package com.selrilia.shared_platform.components.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selrilia.shared_platform.core.component.SHSPLog;

public class SHSPPdfTouchView extends View {
	/**
	 * The bitmap is the view size divided by this on each side: a 1080x1920 view renders into a
	 * 720x1280 bitmap, which m_bg_matrix draws back 1.5 times larger.
	 */
	final float BG_SCALE = 1.5f;
	private final static String TAG = "SHSPPdfTouchView";
	/**
	 * Scratch buffer for Matrix.getValues; the M_ index constants below pick the scale and
	 * translation slots of its row-major 3x3 layout.
	 */
	private float m_mtrix[] = new float[9];
	private Matrix m_matrix = null;
	private SHSPGestureDetector m_gestureDetector = null;
	private Matrix m_bg_matrix = null;
	private Bitmap m_bitmap = null;
	private Canvas mCanvas = null;
	private Rect m_bg_rect = null;
	private static final float MAX_SCALE = 5.0f;
	private float m_view_width = 0;
	private float m_view_height = 0;
	private float m_center_x = 0, m_center_y = 0;
	private float m_pdf_width = 0, m_pdf_height = 0;
	private float m_bg_width = 0, m_bg_height = 0;
	/**
	 * Scale at which the page just fits the bitmap; zoom stays between this and MAX_SCALE times
	 * it.
	 */
	private float m_base_scale = 1.0f;
	private RectF m_base_rect = new RectF();
	private Rect m_Rect = new Rect();
	private Paint m_paint = new Paint();
	private PdfRenderer.Page m_curpdfPage = null;
	private PdfRenderer m_pdfRender = null;
	private int m_int_mIndex = -1;
	private static final int M_SCALE_X = 0;
	private static final int M_SCALE_Y = 4;
	private static final int M_TRANS_X = 2;
	private static final int M_TRANS_Y = 5;
	private IScaleCB m_cb = null;
	private boolean m_bIsScale = false;
	private Object m_syncObj = null;

	public void setOnScaleCB(IScaleCB cb) {
		m_cb = cb;
	}

	public SHSPPdfTouchView(Context context) {
		this(context, null);
	}

	public SHSPPdfTouchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SHSPPdfTouchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		m_syncObj = new Object();
		m_matrix = new Matrix();
		m_bg_matrix = new Matrix();

		m_gestureDetector = SHSPGestureDetector.newInstance(context,
				new GestureCallback());
		m_paint.setColor(Color.WHITE);
		m_paint.setStyle(Paint.Style.FILL);
	}

	public void setPdfPageInfo(PdfRenderer renderer, int index) {
		try {
			m_pdfRender = renderer;
			m_int_mIndex = index;
			// The page is opened only to read its size and is closed at once, since PdfRenderer
			// allows only one open page at a time. Any failure is logged and leaves the fields set
			// before it unchanged.
			m_curpdfPage = renderer.openPage(index);
			m_pdf_width = m_curpdfPage.getWidth();
			m_pdf_height = m_curpdfPage.getHeight();
			m_curpdfPage.close();
			initImage();
			invalidate();
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		m_view_width = this.getWidth();
		m_view_height = getHeight();
		// Re-fitting on every layout pass also drops any zoom or pan.
		initImage();

	}

	private void initImage() {
		if (m_pdfRender == null || m_view_width <= 0f || m_view_height <= 0f) {
			return;
		}
		m_matrix.reset();

		m_center_x = m_view_width / 2f;
		m_center_y = m_view_height / 2f;

		m_bg_width = m_view_width / BG_SCALE;
		m_bg_height = m_view_height / BG_SCALE;

		SHSPLog.d(TAG, "Screen Info:mBGW:" + m_bg_width
				+ " mBGH:" + m_bg_height + " mViewW:"
				+ m_view_width + " mViewH:" + m_view_height
				+ " mPdfW:" + m_pdf_width + " mPdfH:"
				+ m_pdf_height);
		// Created again when the view size changes. After doFree sets it to null, the next
		// initImage allocates a new one.
		if (m_bitmap == null || m_bitmap.getWidth() != (int) m_bg_width
				|| m_bitmap.getHeight() != (int) m_bg_height) {
			m_bitmap = Bitmap.createBitmap((int) (m_bg_width),
					(int) m_bg_height, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(m_bitmap);
			m_bg_matrix.reset();
			m_bg_matrix.postScale(BG_SCALE, BG_SCALE);
			// The bitmap keeps the view's aspect ratio, so both offsets come to zero. For
			// 1080x1920 the y term is 960 - (1280 * 1080) / 2 / 720 = 0, which leaves a plain 1.5
			// scale.
			m_bg_matrix
					.postTranslate(
							m_center_x - m_view_width / 2f,
							m_center_y - (m_bg_height * m_view_width)
									/ 2f / m_bg_width);
			m_bg_rect = new Rect(0, 0, (int) m_view_width, (int) m_view_height);
		}

		m_center_x = m_bg_width / 2f;
		m_center_y = m_bg_height / 2f;
		// A page relatively wider than the bitmap fits its width and is centred vertically. A
		// 612x792 page in a 720x1280 bitmap gives 792/612 ≈ 1.29 < 1.78, a scale of 720/612 ≈ 1.18
		// and a y offset of 640 - 465.9 ≈ 174.
		if ((m_pdf_height / m_pdf_width) < (m_bg_height / m_bg_width)) {
			m_base_scale = m_bg_width / (float) m_pdf_width;
			m_matrix.postScale(m_base_scale, m_base_scale);
			float xtrans = m_center_x - m_bg_width / 2f;
			float ytrans = m_center_y - (m_pdf_height * m_bg_width) / 2f
					/ m_pdf_width;
			m_matrix.postTranslate(xtrans, ytrans);
			m_base_rect.set(xtrans, ytrans, m_pdf_width * m_base_scale
					+ xtrans, ytrans + m_pdf_height * m_base_scale);
		} else {
			m_base_scale = m_bg_height / (float) m_pdf_height;
			m_matrix.postScale(m_base_scale, m_base_scale);
			float xtrans = m_center_x - m_pdf_width * m_bg_height / 2f
					/ (float) m_pdf_height;
			float ytrans = m_center_y - m_bg_height / 2f;
			m_matrix.postTranslate(xtrans, ytrans);
			m_base_rect.set(xtrans, ytrans, m_pdf_width * m_base_scale
					+ xtrans, ytrans + m_pdf_height * m_base_scale);
		}
		// From here on m_base_rect holds the page bounds in page units; onScale maps it through
		// m_matrix to find where the page sits in the bitmap.
		m_base_rect.set(0, 0, m_pdf_width, m_pdf_height);
		m_Rect.set(0, 0, (int) m_bg_width, (int) m_bg_height);
		// Re-fitting ends any zoom, so the listener hears false once, and only if a zoom was
		// active.
		if (m_bIsScale && m_cb != null) {
			m_cb.onScale(false);
		}
		m_bIsScale = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		m_gestureDetector.onTouchEvent(event);
		// Always claiming the event keeps the rest of the gesture coming to this view.
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		synchronized (m_syncObj) {
			if (m_bitmap == null || m_view_width <= 0 || m_view_height <= 0||m_bitmap.isRecycled()) {
				super.onDraw(canvas);
				return;
			}
			// Clears the bitmap to white so pixels from the previous frame don't remain where the
			// page no longer reaches.
			mCanvas.drawPaint(m_paint);
			if (m_pdfRender != null) {
				m_curpdfPage = null;
				try {
					m_curpdfPage = m_pdfRender.openPage(m_int_mIndex);
					m_curpdfPage.render(m_bitmap, m_Rect, m_matrix,
							PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
				} catch (Exception e) {
					SHSPLog.trace(e);
				} finally {
					// Closing in finally frees the shared renderer for the next page open, even
					// when rendering throws.
					if (m_curpdfPage != null) {
						m_curpdfPage.close();
						m_curpdfPage = null;
					}
				}
			}
			canvas.save();
			canvas.drawBitmap(m_bitmap, m_bg_matrix, null);
			canvas.restore();
		}
	}

	private class GestureCallback implements SHSPGestureDetector.OnGestureListener {
		float lastFocusX, lastFocusY;
		Matrix matrix = new Matrix();

		@Override
		public void onDrag(float dx, float dy) {
			// Each axis is checked on its own, and a step that would open a gap is dropped whole,
			// not shortened. With an x translation of -100, a dx of 150 would reach 50 > 0, so dx
			// becomes 0.
			m_matrix.getValues(m_mtrix);
			float xTrans = m_mtrix[M_TRANS_X] + dx;
			float yTrans = m_mtrix[M_TRANS_Y] + dy;
			if (xTrans > 0) {
				dx = 0;
			}
			if (yTrans > 0) {
				dy = 0;
			}
			// The page's far edge in bitmap pixels is its translation plus page size times scale;
			// that edge must not end inside the bitmap.
			if (m_mtrix[M_TRANS_X] + m_pdf_width * m_mtrix[M_SCALE_X] + dx < m_bg_width) {
				dx = 0;
			}
			if (m_mtrix[M_TRANS_Y] + m_pdf_height * m_mtrix[M_SCALE_Y] + dy < m_bg_height) {
				dy = 0;
			}
			m_matrix.postTranslate(dx, dy);
			invalidate();
		}

		@Override
		public void onScale(SHSPGestureDetector.SCALE_STATUS status, float scaleFactor, float focusX, float focusY) {
			// Only in-progress steps change the matrix.
			if (status == SHSPGestureDetector.SCALE_STATUS.BEGIN) {

				return;
			} else if (status == SHSPGestureDetector.SCALE_STATUS.END) {
				return;
			}

			m_matrix.getValues(m_mtrix);
			// With a base scale of 1.18, a current scale of 5.5 and a factor of 1.1 give 6.05 >
			// 5.9, so that step is ignored. Shrinking below the fit scale snaps back to the fitted
			// view instead.
			if ((scaleFactor * m_mtrix[M_SCALE_X]) > MAX_SCALE * m_base_scale) {
				return;
			} else if ((scaleFactor * m_mtrix[M_SCALE_X]) < m_base_scale) {
				initImage();
				invalidate();
				return;
			}
			// The listener hears true once, when zoom starts; initImage later reports false.
			if (!m_bIsScale && m_cb != null) {
				m_cb.onScale(true);
			}
			m_bIsScale = true;

			matrix.reset();
			// Scaling about the focus point keeps the spot between the fingers still, before the
			// edge correction below.
			matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			m_matrix.postConcat(matrix);

			float dx = 0, dy = 0;
			RectF dRect = new RectF(m_base_rect);
			m_matrix.mapRect(dRect);
			float itemHeight = dRect.height(); // View 에 표시된 PDF이미지 높이
			float itemWidth = dRect.width();

			// Y값 보정
			if (itemHeight <= (int) m_bg_height) {
				// Example: a page 1000 pixels tall with its top at 100, in a 1280-pixel bitmap,
				// gets dy = 140 - 100 = 40, leaving 140 pixels above and below.
				dy = ((int) m_bg_height - itemHeight) / 2f - dRect.top;

				// PDF 이미지 높이가 보여지는 이미지보다 작을 때 가운데 정렬
			} else if (dRect.top > 0) {
				dy = -dRect.top;
				// PDF 이미지의 위쪽 여백이 발생할때 보정
			} else if (dRect.bottom < (int) m_bg_height) {
				dy = ((int) m_bg_height - dRect.bottom);
				// PDF 이미지의 아래쪽 여백이 발생할때 보정
			}


			// X 값 보정
			if (itemWidth <= (int) m_bg_width) {
				dx = ((int) m_bg_width - itemWidth) / 2f - dRect.left;
				// PDF 이미지 넓이가 보여지는 이미지 보다 작을 때 가운데 정렬
			} else if (dRect.left > 0) {
				dx = -dRect.left;
				// PDF 이미지의 왼쪽 여백이 발생할때 보정
			} else if (dRect.right < (int) m_bg_width) {
				dx = (int) m_bg_width - dRect.right;
				// PDF 이미지의 오른쪽 여백이 발생할때 보정
			}

			m_matrix.postTranslate(dx, dy);
			invalidate();
		}
	}

	public void doFree() {
		synchronized (m_syncObj) {
			// Runs under the same lock as onDraw, so a draw never uses a bitmap while it is being
			// recycled.
			if (m_bitmap != null && !m_bitmap.isRecycled()) {
				try {
					m_bitmap.recycle();
				} catch (Exception e) {
					SHSPLog.trace(e);
				}
				m_bitmap = null;
			}
		}
	}

	/**
	 * Reports true when zooming past the fitted scale starts, and false when initImage restores
	 * the fit.
	 */
	public interface IScaleCB {
		void onScale(boolean bIsScaling);
	}
}
