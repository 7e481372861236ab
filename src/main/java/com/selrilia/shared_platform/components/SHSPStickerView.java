/*
 * Draws a round sticker that looks partly peeled. Two angles set by the caller control the shape.
 * Each onDraw cuts a circular segment, mMoveAngle degrees either side of mStartAngle, off the
 * white front face. It then draws that segment flipped across its chord in the back colour, plus a
 * short mark near the fold. Grade, sub-grade and score texts are centred on the face only while
 * the fold is under 90 degrees. Every setter stores its value and calls invalidate, so all
 * geometry is rebuilt from the fields on the next draw, and a release inside the face's bounding
 * square calls the StickerListner.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selrilia.shared_platform.R;

/**
 * 딱지
 */
public class SHSPStickerView extends View {
    private Context mContext;
    private Canvas mCanvas;

    private int mFrontStokeColor = Color.parseColor("#eeeeee");
    private int mBackColor = Color.parseColor("#cedbab");
    private int mLineColor = Color.parseColor("#eaf0db");
    private int mShadowColor = Color.parseColor("#ffc5c9bc");

    private Paint mPaintDefault, mPaintFront, mPaintFrontLine, mPaintBack, mPaintLine, mPaintShadow;
    private RectF mRectFront, mRectBack;

    private float mRadius;
    /**
     * Degrees in Android's arc convention: 0 points right of the centre and angles grow clockwise.
     * This marks the middle of the peeled gap.
     */
    private float mStartAngle = (float) 0;
    /**
     * Half-width of the peeled gap in degrees. The front keeps the arc from start+move with sweep
     * 360-2*move, so 0 shows the whole face and 45 removes a 90-degree slice.
     */
    private float mMoveAngle = (float) 0;

    private String mGradeText = "";
    private String mGradeSubText = "";
    private String mScoreText = "";

    /**
     * Only ever set to true, by showScoreArrow(); nothing here turns it off again.
     */
    private boolean showScoreArrow = false;


    /**
     * Called only on ACTION_UP inside the face's bounding square; null means taps are consumed
     * silently.
     */
    private StickerListner mStickerListner;
    public interface StickerListner {
        public void onTouch();
    }


    public SHSPStickerView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SHSPStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.SHSPGaugeView, 0, 0);
        a.recycle();
        init();
    }

    /**
     * Builds the shape paints once; onDraw reuses them and changes only their alpha.
     */
    private void init() {
        mPaintDefault = new Paint();
        mPaintDefault.setAntiAlias(true);
        mPaintDefault.setStyle(Paint.Style.FILL);
        mPaintDefault.setColor(Color.TRANSPARENT);

        mPaintFront = new Paint();
        mPaintFront.setAntiAlias(true);
        mPaintFront.setStyle(Paint.Style.FILL);
        mPaintFront.setColor(Color.WHITE);

        mPaintFrontLine = new Paint();
        mPaintFrontLine.setAntiAlias(true);
        mPaintFrontLine.setStyle(Paint.Style.STROKE);
        mPaintFrontLine.setColor(mFrontStokeColor);
        mPaintFrontLine.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_1dp));

        mPaintBack = new Paint();
        mPaintBack.setAntiAlias(true);
        mPaintBack.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintBack.setColor(mBackColor);
        mPaintBack.setShadowLayer(3f, -3f, -3f, mShadowColor);

        mPaintLine = new Paint();
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setColor(mLineColor);
        mPaintLine.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_2dp));

        mPaintShadow = new Paint();
        mPaintShadow.setAntiAlias(true);
        mPaintShadow.setStyle(Paint.Style.FILL_AND_STROKE);

        mRectFront = new RectF();
        mRectBack = new RectF();

    }

    @Override
    protected void onDraw(Canvas spCanvas) {
        super.onDraw(spCanvas);
        mCanvas = spCanvas;

        // The sticker size comes from a dimension resource, not from the view's bounds. The circle
        // is centred in the view, so a view smaller than this diameter crops it.
        float diameter = getResources().getDimensionPixelSize(R.dimen.shsp_one_main_section01_tops_grade_circle);

        mRadius = diameter / 2;

        float i_left = getWidth()/2 -  mRadius;
        float i_top = getHeight()/2 -  mRadius;
        float i_right = getWidth()/2 - mRadius + diameter;
        float i_bottom = getHeight()/2 - mRadius + diameter;

        mRectFront.set(i_left, i_top, i_right, i_bottom);

        // Fade for the back flap and fold mark: full opacity up to 36 degrees, then 255 falls by
        // 255 per 180 degrees past 36. For mMoveAngle 126, (126-36)/180*255 = 127.5 truncates to
        // 127, giving 128.
        int bAlpha = (mMoveAngle > 36) ? 255-(int)((mMoveAngle-36)/180*255) : 255;

        // 앞면 전체
        mCanvas.drawArc(mRectFront, (float) 0, (float)360, false, mPaintDefault);
        // The removed slice starts at start-move and sweeps 2*move, exactly the gap the front arc
        // leaves.
        float defaultAngle = mStartAngle - mMoveAngle;
        float moveAngle = mMoveAngle*2;

        // 앞면
        mCanvas.drawArc(mRectFront, mStartAngle+mMoveAngle, 360-mMoveAngle*2, false, mPaintFront);
        // 앞면 테두리
        mCanvas.drawArc(mRectFront, mStartAngle+mMoveAngle, 360-mMoveAngle*2, false, mPaintFrontLine);

        // ==========
        // grade text
        // ==========
        mCanvas.save();

        // With useCenter false and a FILL paint the arc is closed by its chord, so the front is
        // the circle minus a segment. Clipping to that same shape keeps the centred text inside
        // the face while the fold is between 0 and 90 degrees.
        if(mMoveAngle!=0 && mMoveAngle<90) {
            // '등급홍길동님' 이 위로 치고 나오는 것을 방지
            Path clipPath = new Path();
            clipPath.addArc(mRectFront, mStartAngle+mMoveAngle, 360-mMoveAngle*2);
            mCanvas.clipPath(clipPath);
        }

        if(mMoveAngle<90) {

            if (!TextUtils.isEmpty(mGradeText)) {
                Paint textPaint = new Paint();
                textPaint.setAntiAlias(true);
                textPaint.setColor(getResources().getColor(R.color.shsp_one_main_section01_text_p9000000));
                textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.shsp_one_dimen_text_15_13));
                textPaint.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_BOLD));
                textPaint.setTextAlign(Paint.Align.CENTER);

                // Without sub text the grade sits 3dp above centre. With it, the grade rises to
                // 4dp above centre and the 12dp sub text goes 6dp below it.
                if (TextUtils.isEmpty(mGradeSubText)) {
                    spCanvas.drawText(mGradeText, mRectFront.centerX(), mRectFront.centerY() - getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_3dp), textPaint);
                } else {
                    // '홈사용자' 가 있을때의 마진 처리
                    spCanvas.drawText(mGradeText, mRectFront.centerX(), mRectFront.centerY() - getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_4dp), textPaint);
                    textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_12dp));
                    spCanvas.drawText(mGradeSubText, mRectFront.centerX(), mRectFront.centerY() + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_6dp), textPaint);

                }
            }

            if (!TextUtils.isEmpty(mScoreText)) {

                Paint textPaint = new Paint();
                textPaint.setAntiAlias(true);
                textPaint.setColor(getResources().getColor(R.color.shsp_one_main_section01_text_555555));
                textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.shsp_one_dimen_text_15_13));
                textPaint.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_MEDIUM));
                textPaint.setTextAlign(Paint.Align.CENTER);

                // The score baseline is 20dp below centre, or 23dp when the sub text occupies the
                // middle row.
                float y = TextUtils.isEmpty(mGradeSubText) ? mRectFront.centerY() + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) : mRectFront.centerY() + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_23dp);
                spCanvas.drawText(mScoreText, mRectFront.centerX(), y, textPaint);

                if (showScoreArrow) {
                    // The arrow starts 5dp right of the centred score's right edge (centre plus
                    // half the measured width, rounded up). Its top is the baseline minus the
                    // bounds height of a fixed sample string, so its height does not depend on the
                    // digits in the score.
                    int scoreTextSize = (int) Math.ceil(textPaint.measureText(mScoreText));
                    Rect bounds2 = new Rect();
                    String test = "9,9";
                    textPaint.getTextBounds(test, 0, test.length(), bounds2);
                    Bitmap score = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.shsp_tops_main_ico_price_arrow2);
                    spCanvas.drawBitmap(score, mRectFront.centerX() + scoreTextSize / 2 + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp), y - bounds2.height(), null);
                }
            }
        }


            mCanvas.restore();

        // 딱지위에 점을 연결하기 위해
        PointF startPoint  = calculatePointOnArcF((int) mRectFront.centerX(), (int) mRectFront.centerY(), (int)mRadius, defaultAngle);
        // Rim points at start-move and start+move are the ends of the cut chord; the point at
        // start is the middle of the gap.
        PointF centerPoint = calculatePointOnArcF((int) mRectFront.centerX(), (int) mRectFront.centerY(), (int)mRadius, defaultAngle + moveAngle);
        PointF endPoint    = calculatePointOnArcF((int) mRectFront.centerX(), (int) mRectFront.centerY(), (int)mRadius, mStartAngle);

        PointF org = new PointF(getWidth()/2, getHeight()/2); //원의 중심
        PointF centerObj = new PointF();
        // Midpoint of the cut chord, nudged 1px up and left.
        centerObj.x = centerPoint.x + (startPoint.x - centerPoint.x) * (float)0.5 - 1;
        centerObj.y = centerPoint.y + (startPoint.y - centerPoint.y) * (float)0.5 - 1;

        PointF obj = new PointF();
        // Math.abs makes the mark's corner always sit at larger x and y than the chord midpoint,
        // offset per axis by the distance to the gap's rim point.
        obj.x = centerObj.x + Math.abs(centerObj.x - endPoint.x);
        obj.y = centerObj.y + Math.abs(centerObj.y - endPoint.y);

        PointF P = new PointF(centerObj.x - org.x, centerObj.y - org.y); //원의 중심으로부터 point까지
        float d = (float)Math.sqrt(P.x * P.x + P.y * P.y);        // 원의 중심에서 point까지의 거리 ((P.x * P.x + P.y * P.y) 제곱근)
        // r is the segment height from chord to rim, so 2R - 2r below equals 2d. For a 90-degree
        // gap, d is R*cos(45), about 0.707R.
        float r = mRadius - d;
        PointF u_P = new PointF(0, 0);
        // Guards the division when the chord midpoint lies exactly on the centre, leaving a zero
        // direction and no shift.
        if (d > 0) {
            u_P.x = P.x / d;  //방향 u_P = P / d
            u_P.y = P.y / d;  //방향 u_P = P / d
        }

        // 뒷면: 중심으로 이동 후 180도 회전, 방향 u_P 로 평행이동
        mCanvas.save();
        // setMatrix replaces the canvas transform with a pure translation to the view centre, so
        // the back rect can be built around the origin.
        Matrix matrix = new Matrix();
        matrix.setTranslate(getWidth() * 0.5f, getHeight() * 0.5f);
        mCanvas.setMatrix(matrix);

        Matrix matrix_rotate = new Matrix();
        Matrix matrix_translate = new Matrix();
        Matrix matrix_concat = new Matrix();
        matrix_rotate.setRotate(180);
        matrix_translate.setTranslate(u_P.x * (mRadius * 2 - 2 * r), u_P.y * (mRadius * 2 - 2 * r));
        // setConcat(translate, rotate) applies the rotation first. The 180-degree turn carries the
        // cut segment to the opposite side, with its chord midpoint at -d·u_P. The 2d shift along
        // u_P returns that midpoint to +d·u_P, so the flap lies mirrored across the cut chord.
        matrix_concat.setConcat(matrix_translate, matrix_rotate);
        mCanvas.concat(matrix_concat);

        // The flap fades only past 90 degrees; between 36 and 90 the fade reaches the mark alone.
        if(mMoveAngle>90) {
            mPaintBack.setAlpha(bAlpha); //알파설정
        }

        RectF rectBack = new RectF(0-mRadius, 0-mRadius, mRadius, mRadius);
        mCanvas.drawArc(rectBack, defaultAngle, moveAngle, false, mPaintBack);
        mCanvas.restore();

        // The mark is a 5dp diagonal from left of obj up to above it, drawn only while part of the
        // face is peeled.
        if(mMoveAngle!=0) {

            mPaintLine.setAlpha(bAlpha);

            mCanvas.drawLine(obj.x - (float)getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp),
                    obj.y,
                    obj.x,
                    obj.y - (float)getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp),
                    mPaintLine);
        }
    }

    // 각도를 이용하여 원점에 해당하는 부분 좌표 찾기
    private Point calculatePointOnArc(int center_X, int center_Y, int radius, float degree){
        Point point = new Point();

        double rad = ((double)degree) * Math.PI / 180;
        int x = (int) Math.round(center_X+ radius * Math.cos(rad));
        int y = (int) Math.round(center_Y+ radius * Math.sin(rad));

        point.x = x;
        point.y = y;

        return point;
    }

    // 각도를 이용하여 원점에 해당하는 부분 좌표 찾기
    private PointF calculatePointOnArcF(float center_X, float center_Y, float radius, float degree){

        // Polar to Cartesian conversion: degrees become radians and the point lies radius away
        // from the centre. Screen y grows downward, so angles run clockwise, matching drawArc.
        // Callers cast the centre and radius to int, so fractions are dropped before they arrive.
        PointF point = new PointF();

        double rad = ((double)degree) * Math.PI / 180;
        float x =  (float) (center_X+ radius * Math.cos(rad));
        float y =  (float) (center_Y+ radius * Math.sin(rad));

        point.x = x;
        point.y = y;

        return point;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;

        float eventX = event.getX();
        float eventY = event.getY();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN inside the face's bounding square, not the circle, is what
                // delivers the matching ACTION_UP. Before the first draw the rect is empty, so
                // nothing is claimed.
                if (eventX > mRectFront.left && eventX < mRectFront.right && eventY > mRectFront.top && eventY < mRectFront.bottom) {
                    result = true;
                } else {
                    result = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_MOVE is ignored, so a finger that leaves the square and comes back still
                // counts as a tap on release.
                if (eventX > mRectFront.left && eventX < mRectFront.right && eventY > mRectFront.top && eventY < mRectFront.bottom) {
                    if(mStickerListner!=null) mStickerListner.onTouch();
                    result = true;
                } else {
                    result = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return result;
    }


    /**********************************************
     * public methods
     **********************************************/
    public void setStartAngle(float startAngle) {
        // Each setter only stores its value and invalidates; empty or null texts are skipped by
        // onDraw's isEmpty checks.
        mStartAngle = startAngle;
        invalidate();

    }

    public void setMoveAngle(float moveAngle) {
        mMoveAngle = moveAngle;
        invalidate();
    }

    public void setGradeText(String gradeText) {
        mGradeText = gradeText;
        invalidate();
    }
    public String getGradeText() {
        return mGradeText;
    }
    public void setGradeSubText(String gradeSubText) {
        mGradeSubText = gradeSubText;
        invalidate();
    }
    public String getGradeSubText() {
        return mGradeSubText;
    }

    public void setScoreText(String scoreText) {
        mScoreText = scoreText;
        invalidate();
    }
    public String getScoreText() { return mScoreText; }

    public void showScoreArrow() {
        showScoreArrow = true;
        invalidate();
    }

    public void setStickerListner(StickerListner listner) {
        this.mStickerListner = listner;
    }

}
