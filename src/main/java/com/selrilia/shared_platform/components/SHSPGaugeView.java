/*
 * Draws a score gauge as a ring arc: a gradient-filled wedge, a padded outer stroke, an optional
 * edge segment and, once setStartGuage(true) is called, tick marks with value labels, a progress
 * arc, a thumb image, an end-mark image and an info callout. Layout is recomputed on every onDraw
 * from the view's shorter side. Angles follow the Canvas convention: 0° is at three o'clock,
 * angles grow clockwise, and mValue is used as a degree offset from mStartAngle. Most setters only
 * store state; setValue, setEndValue and drawEndMarkImage invalidate, so other changes need one of
 * those or an explicit invalidate before they show. Each draw records the screen rectangles of the
 * images it painted, and onTouchEvent tests an ACTION_DOWN against them in a fixed priority to
 * call the registered listeners.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;

/**
 * Two construction paths exist: the Context-only one leaves every attribute at its Java default
 * (zero widths, zero colors, end value 0), while the AttributeSet one fills them from the
 * SHSPGaugeView styleable before init builds the paints.
 */
public class SHSPGaugeView extends View {
    /**
     * Stays true until the first setValue call. While it is true, onDraw marks the padded start of
     * the ring with a tiny gradient arc and a white thumb, whether or not startGuage is set.
     */
    private boolean mIsDefault = true;

    /**
     * Square bounds of the ring stroke, recomputed in every onDraw, centered in the view and inset
     * by the stroke width from its shorter side.
     */
    private RectF mRect;        // 게이지(Guage)
    /**
     * Same left, top and right as mRect, but with the bottom pushed down by 40dp, so the filled
     * wedge drawn in it is taller than it is wide.
     */
    private RectF mRectGauge;   // 게이지(Guage)
    /**
     * mRect shrunk on every side by the divider padding; the tick arcs are drawn on it.
     */
    private RectF mRectDivider;   // 구분선

    /**
     * Holds the canvas passed to the current onDraw and is only meaningful during that call.
     */
    private Canvas mCanvas;


    // 게이지(Guage)
    private Paint mPaintGauge;

    // 외부 테두리(Stroke)
    private Paint mPaintLine;
    private float mStrokeWidth;
    private int mStrokeColor;
    private String mStrokeCap;
    /**
     * Static, so every instance shares it. The outer stroke extends this many degrees past both
     * ends of the gauge range, and the progress arc, maximum-grade thumb and end mark are offset
     * by it.
     */
    public static int paddingStrokeAngle = 10;
    // 각도 시작
    private int mStartAngle;
    // 각도
    private int mSweepAngle;
    // 시작 값
    private int mStartValue;
    // 끝 점 값
    private int mEndValue;

    /**
     * Degrees per value unit, |sweep| / (end − start). For example, a sweep of 270 with values
     * 0..1000 gives 0.27. setEndValue recomputes it, so the sweep and start value must be set
     * before the end value.
     */
    private double mPointAngle;

    // 포인트 사이즈(각도)
    private int mPointSize;
    // 포인트 시작 색상
    private int mPointStartColor;
    // 포인트 끝 색상
    private int mPointEndColor;
    // 점선(Dviders) 폭(두께)
    private float mDividerWidth;
    // 점선(Dviders) 패딩
    private float mDividerPadding;
    // 점선(Dviders) 색상
    private int mDividerColor;
    // 점선(Dividers) 시작부분 그려줄 것인지 여부
    private boolean mDividerDrawFirst;
    // 점선(Dividers) 마지막부분 그려줄 것인지 여부
    private boolean mDividerDrawLast;
    private Paint mPaintDivider;
    // 점선(Dividers) 크기(각도)
    private float mDividerSize;
    /**
     * Radius of mRect, set in onDraw and used to place the thumb, end mark and callout on the
     * ring.
     */
    private float mRadius;
    /**
     * Offset in degrees from mStartAngle where progress ends (the setValue argument plus
     * mStartValue). onDraw adds it directly to mStartAngle.
     */
    private int mValue;
    private int mPoint;
    // Edge 여부
    private boolean mEdgeShow;
    // Edge 정보 상자 표시 여부
    private boolean mEdgeAlertShow;
    // Edge 색상
    private int mEdgeColor;
    // Edge 각도 시작
    private int mEdgeStartAngle;
    // Edge 각도
    private int mEdgeSweepAngle;

    /**
     * Paint for the edge segment. Its cap is switched to ROUND mid-draw, so onDraw resets it to
     * BUTT each time.
     */
    private Paint mPaintEdge;
    // Thumb 여부
    private boolean mThumbShow;
    // Thumb 폭
    private float mThumbWidth;
    // 게이지 시작 색상
    private int mGaugeStartColor;
    // 게이지 종료 색상
    private int mGaugeEndColor;
    // 이미지 리소스 로드에 사용될 Context
    private Context mContext;

    // EndMark 이미지 리소스
    private int mEndMarkResId = 0;
    // EndMark 좌측 상단(이미지 감싸는 사각형 좌측 상단)
    private Point mEndMarkTopLeftPoint = new Point();
    // EndMark 우측 하단(이미지 감싸는 사각형 우측 하단)
    private Point mEndMarkBottomRightPoint = new Point();
    // 추천 등급 이미지 좌측 상단(이미지 감싸는 사각형 좌측 상단)
    private Point mRecommandMarkTopLeftPoint = new Point();
    // 추천 등급 이미지 우측 하단(이미지 감싸는 사각형 우측 하단)
    private Point mRecommandMarkBottomRightPoint = new Point();
    // EdgeAlert Info상자 이미지 좌측 상단(이미지 감싸는 사각형 좌측 상단)
    private Point mEdgeInfoBoxTopLeftPoint = new Point();
    // EdgeAlert Info상자 이미지 우측 하단(이미지 감싸는 사각형 우측 하단)
    private Point mEdgeInfoBoxBottomRightPoint = new Point();
    // Edge 등급 보기 버튼 좌측 상단 위치
    private Point mGradeMoreButtonTopLeftPoint = new Point();
    // Edge 등급 보기 버튼 우측 하단 위치
    private Point mGradeMoreButtonBottomRightPoint = new Point();
    // EndMark 터치 시에 동작시킬 Listner
    private EndMarkListner mEndMarkListner;
    // 추천 등급 터치 시에 동작시킬 Listner
    private RecommandMarkListner mRecommandMarkListner;
    // EdgeAlert Info상자 영역 터치 시에 동작시킬 Listner
    private EdgeInfoBoxListner mEdgeInfoBoxListner;
    // Edge 등급 보기 버튼 터치 시의 Listener
    private GradeMoreButtonListner mGradeMoreButtonListner;

    /**
     * Only used for the five tick labels; both stay 0 until set, which makes every label read 0.
     */
    private int minValue = 0;
    private int maxValue = 0;

    /**
     * Number shown in the "next grade" callout text.
     */
    private int needValue = 0;
    /**
     * When true, the progress arc and thumb move an extra paddingStrokeAngle to the padded end,
     * the end mark is not drawn, and the callout shows the top-grade message.
     */
    private boolean isMaxGrade = false;

    /**
     * Nothing from the ticks onward (labels, progress arc, thumb, end mark, callout) is drawn
     * until this is true.
     */
    private boolean startGuage = false;

    /**
     * Static and shared by every instance, default 0. The "next grade" callout sits above the
     * progress end when mValue exceeds it, and below otherwise.
     */
    public static int baseEdgePopupAngle;


    /**
     * Grades 1 to 7 map to an edge start offset via getEdgeValueConvert. Grades 0 and 6 suppress
     * the edge arc.
     */
    private int mGrade = 0;
    public void setmGrade(int mGrade){
        this.mGrade = mGrade;
    }
    public int getmGrade(){
        return this.mGrade;
    }



    /**
     * With this constructor mEndValue and mStartValue are both 0, so mPointAngle keeps its default
     * of 0 until setEndValue is called.
     */
    public SHSPGaugeView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SHSPGaugeView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        // The TypedArray must be recycled once read; every value is copied into fields first.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SHSPGaugeView, 0, 0);
        // 외부 테두리 색상
        setStrokeColor(typedArray.getColor(R.styleable.SHSPGaugeView_gaugeStrokeColor, ContextCompat.getColor(context, android.R.color.darker_gray)));
        // 외부 테두리 넓이(굵기)
        setStrokeWidth(typedArray.getDimension(R.styleable.SHSPGaugeView_gaugeStrokeWidth, 10));
        // 외부 테두리 끝 모양
        setStrokeCap(typedArray.getString(R.styleable.SHSPGaugeView_gaugeStrokeCap));
        // Gauge 시작 각도
        setStartAngle(typedArray.getInt(R.styleable.SHSPGaugeView_gaugeStartAngle, 0));
        // Gauge 각도
        setSweepAngle(typedArray.getInt(R.styleable.SHSPGaugeView_gaugeSweepAngle, 360));

        // Edge 여부
        setEdgeShow(typedArray.getBoolean(R.styleable.SHSPGaugeView_gaugeEdgeShow, false));
        // Edge 색상
        setEdgeColor(typedArray.getColor(R.styleable.SHSPGaugeView_gaugeEdgeColor, ContextCompat.getColor(context, android.R.color.holo_red_dark)));
        // Edge 시작 각도
        setEdgeStartAngle(typedArray.getInt(R.styleable.SHSPGaugeView_gaugeEdgeStartAngle, 0));
        // Edge 각도
        setEdgeSweepAngle(typedArray.getInt(R.styleable.SHSPGaugeView_gaugeEdgeSweepAngle, 360));

        //Gauge Start Point값
        setStartValue(typedArray.getInt(R.styleable.SHSPGaugeView_gaugeStartValue, 0));
        //Gauge End Point값
        setEndValue(typedArray.getInt(R.styleable.SHSPGaugeView_gaugeEndValue, 1000));

        //Point 사이즈
        setPointSize(typedArray.getInt(R.styleable.SHSPGaugeView_gaugePointSize,0));
        //Point 시작 색상
        setPointStartColor(typedArray.getColor(R.styleable.SHSPGaugeView_gaugePointStartColor
                , ContextCompat.getColor(context, android.R.color.white)));
        //Point 종료 색상
        setPointEndColor(typedArray.getColor(R.styleable.SHSPGaugeView_gaugePointEndColor
                , ContextCompat.getColor(context, android.R.color.white)));

        // 점선(Dividers)의 폭(두께)
        setDividerWidth(typedArray.getDimension(R.styleable.SHSPGaugeView_gaugeDividerWidth, 10));
        // 점선(Dividers)의 안쪽 패딩 값
        setDividerPadding(typedArray.getDimension(R.styleable.SHSPGaugeView_gaugeDividerPadding, 0));
        // 점선(Dividers) 크기(각도)
        float dividerSize = typedArray.getFloat(R.styleable.SHSPGaugeView_gaugeDividerSize, 0.0f);
        // 점선(Dividers) 색상
        setDividerColor(typedArray.getColor(R.styleable.SHSPGaugeView_gaugeDividerColor, ContextCompat.getColor(context, android.R.color.white)));
        // 점선(Dividers) 시작부분 그려줄 것인지 여부
        setDividerDrawFirst(typedArray.getBoolean(R.styleable.SHSPGaugeView_gaugeDividerDrawFirst, true));
        // 점선(Dividers) 마지막부분 그려줄 것인지 여부
        setDividerDrawLast(typedArray.getBoolean(R.styleable.SHSPGaugeView_gaugeDividerDrawLast, true));
        // 게이지 썸(Thumb-동그라미) 여부
        setThumbShow(typedArray.getBoolean(R.styleable.SHSPGaugeView_gaugeThumbShow, false));
        // 게이지 썸(Thumb-동그라미) 폭(크기)
        setThumbWidth(typedArray.getDimension(R.styleable.SHSPGaugeView_gaugeThumbWidth, 10));
        // 게이지 시작 색상
        setGaugeStartColor(typedArray.getColor(R.styleable.SHSPGaugeView_gaugeGaugeStartColor, ContextCompat.getColor(context, android.R.color.transparent)));
        // 게이지 종료 색상
        setGaugeEndColor(typedArray.getColor(R.styleable.SHSPGaugeView_gaugeGaugeEndColor, ContextCompat.getColor(context, android.R.color.transparent)));

        // Recomputed from the final sweep and value range. Because the division is done in double,
        // equal start and end values give Infinity or NaN instead of throwing.
        mPointAngle = (double) Math.abs(mSweepAngle) / (mEndValue - mStartValue);

        // A size of zero or below keeps mDividerSize at 0, so each tick arc then has no sweep.
        if (dividerSize > 0.0f) {
            mDividerSize = dividerSize;
        }

        typedArray.recycle();

        // init must run after the attributes are read, because the paints take their stroke widths
        // from these fields at creation. Later setStrokeWidth or setDividerWidth calls do not
        // change the drawn widths, while colors are re-applied in each onDraw.
        init();
    }

    private void init() {
        mPaintLine = new Paint();
        mPaintLine.setColor(mStrokeColor);
        mPaintLine.setStrokeWidth(mStrokeWidth);
        mPaintLine.setAntiAlias(true);
        // Only the exact strings "BUTT" and "ROUND" are matched. Any other non-empty value leaves
        // the paint's cap as it is, and a null or empty value selects BUTT.
        if (!TextUtils.isEmpty(mStrokeCap)) {
            if (mStrokeCap.equals("BUTT")) {
                mPaintLine.setStrokeCap(Paint.Cap.BUTT);
            } else if (mStrokeCap.equals("ROUND")) {
                mPaintLine.setStrokeCap(Paint.Cap.ROUND);
            }
        } else {
            mPaintLine.setStrokeCap(Paint.Cap.BUTT);
        }
        // STROKE makes drawArc outline the ring instead of filling a wedge.
        mPaintLine.setStyle(Paint.Style.STROKE );

        mRect = new RectF();
        mRectGauge = new RectF();
        mRectDivider = new RectF();

        mPaintGauge = new Paint();
        mPaintGauge.setAntiAlias(true);
        mPaintGauge.setStrokeCap(Paint.Cap.BUTT);
        // FILL, together with useCenter=true in onDraw, paints a solid pie slice under the ring.
        mPaintGauge.setStyle(Paint.Style.FILL);

        mPaintEdge = new Paint();
        mPaintEdge.setStrokeWidth(mStrokeWidth);
        mPaintEdge.setAntiAlias(true);
        mPaintEdge.setStrokeCap(Paint.Cap.BUTT);
        mPaintEdge.setStyle(Paint.Style.STROKE);

        mPaintDivider = new Paint();
        mPaintDivider.setStrokeWidth(getDividerWidth());
        mPaintDivider.setAntiAlias(true);
        mPaintDivider.setStrokeCap(Paint.Cap.BUTT);
        mPaintDivider.setStyle(Paint.Style.STROKE);

        // Until setValue runs, this point angle is the start angle.
        mPoint = mStartAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;

        float strokeWidth = getStrokeWidth();
        int width = getWidth();
        int height = getHeight();

        // Uses the shorter side so the ring fits both ways. For example, a 300×200 view with
        // stroke 10 gives diameter 180 and radius 90.
        int min = width < height ? width : height;
        float diameter = min - (strokeWidth * 2);

        mRadius = diameter / 2.0f;
        // In that example, left = (280/2) − 90 + 10 = 60, right = 240, top = 10 and bottom = 190.
        // This centers the circle at (150, 100) and keeps the stroke center one stroke width
        // inside the shorter side.
        float left = ((getWidth() - (strokeWidth * 2)) / 2.0f) - mRadius + strokeWidth;
        float top = ((getHeight() - (strokeWidth * 2)) / 2.0f) - mRadius + strokeWidth;
        float right = ((getWidth() - (strokeWidth * 2)) / 2.0f) - mRadius + strokeWidth + diameter;
        float bottom = ((getHeight() - (strokeWidth * 2)) / 2.0f) - mRadius + strokeWidth + diameter;
        mRect.set(left, top, right, bottom);
        // Only the wedge's rectangle is stretched down by 40dp; the ring keeps the square mRect.
        float bottomGauge = bottom + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_40dp);
        mRectGauge.set(left, top, right, bottomGauge);

        float paddingLeft = left + getDividerPadding();
        float paddingTop = top + getDividerPadding();
        float paddingRight = right - getDividerPadding();
        float paddingBottom = bottom - getDividerPadding();
        mRectDivider.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Vertical gradient from the top of the view to its bottom, from the gauge start color to
        // the gauge end color.
        mPaintGauge.setShader(new LinearGradient(0,0,0,getHeight(), mGaugeStartColor, mGaugeEndColor, Shader.TileMode.CLAMP));
        // With the default paddingStrokeAngle of 10, the start angle here works out to exactly
        // mStartAngle, so the wedge spans the unpadded gauge range.
        mCanvas.drawArc(mRectGauge, mStartAngle - paddingStrokeAngle + 10, mSweepAngle,true, mPaintGauge);

        //그 위에 외부 테두리 선 그리기
        mPaintLine.setColor(mStrokeColor);
        mPaintLine.setShader(null);
        // Padded on both ends. With start 135, sweep 270 and padding 10, the stroke runs from 125°
        // through 290° of sweep and ends at 415° (55°).
        mCanvas.drawArc(mRect, mStartAngle - paddingStrokeAngle, mSweepAngle + paddingStrokeAngle * 2, false, mPaintLine);

        //한번도 상태값을 설정하지 않았다면 외부 테두리에 게이지 표시 하지 않음
        if(mIsDefault){
            // This placeholder uses the same diagonal gradient as the progress arc drawn later.
            mPaintLine.setColor(mPointStartColor);
            mPaintLine.setShader(new LinearGradient(getWidth(),getHeight(), 0,0, mPointEndColor, mPointStartColor, Shader.TileMode.CLAMP));
            // A 0.1° arc draws little more than the stroke cap at the padded start, standing in
            // for progress before any value is set.
            mCanvas.drawArc(mRect, mStartAngle - paddingStrokeAngle, 0.1f, false , mPaintLine);
            //썸 그리기
            Point dPoint = calculatePointOnArc((int)mRect.centerX(), (int)mRect.centerY(), (int)mRadius, mStartAngle - paddingStrokeAngle);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);

            RectF innerCircleRect = new RectF();
            float halfThumbWidth = getThumbWidth() / 2.0f;
            innerCircleRect.set(dPoint.x - halfThumbWidth, dPoint.y - halfThumbWidth, dPoint.x + halfThumbWidth,  dPoint.y + halfThumbWidth);

            // A full 360° arc with useCenter=true draws a filled circle of the thumb width.
            mCanvas.drawArc(innerCircleRect, 0, 360, true, paint);
        }

        // 빨강색 엣지 표시
        if (isEdgeShow()) { // Edge 보일 것인지 여부 체크
            // Edge 색상
            mPaintEdge.setColor(mEdgeColor);
            // The ROUND cap set further down stays on the paint, so it is reset here before the
            // main edge arc.
            mPaintEdge.setStrokeCap(Paint.Cap.BUTT);
            mPaintEdge.setShader(null);
            if (isEdgeShow()) {
                // mGrade 6 maps to offset 0 in getEdgeValueConvert, and 0 matches no case, so both
                // are skipped instead of drawing from the gauge start.
                if(mGrade != 0 && mGrade != 6) {
                    // Example: start 135 with grade 2 gives 135 + 201 = 336°.
                    int startEdgeAngle = mStartAngle + getEdgeValueConvert(mGrade);
                    // The sweep is chosen so the arc always ends at mEdgeStartAngle +
                    // mEdgeSweepAngle, whatever grade sets its start.
                    mCanvas.drawArc(mRect, startEdgeAngle, mEdgeStartAngle - startEdgeAngle + mEdgeSweepAngle, false, mPaintEdge);
                    mPaintEdge.setStrokeCap(Paint.Cap.ROUND);
                    // A 10° round-capped arc ending at the same angle gives the edge segment a
                    // rounded tail.
                    mCanvas.drawArc(mRect, mEdgeStartAngle + mEdgeSweepAngle - 10, 10, false, mPaintEdge);
                }
            }
        }



        if (startGuage) {

            //점선(Divders)
            mPaintDivider.setColor(mDividerColor);
            mPaintDivider.setShader(null);

            // Nine ticks: index 0 at the gauge start, index 4 fixed at 270° (twelve o'clock),
            // index 8 at the gauge end, with three evenly stepped ticks on each side of the top.
            float[] dividerAngles = new float[9];

            // 270도 기준 앞/뒤 구간을 각각 4등분한 간격 (정수 나눗셈)
            float divider1StartAngle = (270 - (mStartAngle + 0))/4;
            float divider1EndAngle = ((mStartAngle + mSweepAngle - 0) - 270)/4;

            dividerAngles [0] = mStartAngle + 0;
            for (int i=1; i<4; i++){
                dividerAngles[i] = dividerAngles[i-1] + divider1StartAngle;
            }

            dividerAngles [4] = 270;
            for (int i=5; i<8; i++){
                dividerAngles[i] = dividerAngles[i-1] + divider1EndAngle;
            }

            // Set directly instead of by stepping, so the last tick lands exactly on the end
            // despite the truncated steps.
            dividerAngles[8] = (mStartAngle + mSweepAngle - 0);


            for (int i=0; i<9; i++) {
                // Each tick starts at its angle and runs mDividerSize/2 degrees clockwise; it is
                // not centered on the angle.
                mCanvas.drawArc(mRectDivider, dividerAngles[i], mDividerSize / 2.0f, false, mPaintDivider);

                float horizontalRadius = (right - left)/2;
                float verticalRadius = (bottom - top)/2;
                // 원의 중심을 기준으로 안쪽으로 들여서 표시
                float yCenter = top + verticalRadius + getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_3dp);
                float xStart = (float) (left + horizontalRadius + Math.cos(Math.toRadians(dividerAngles[i]))
                        * (horizontalRadius - getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_32dp)));
                float yStart = (float) (yCenter + Math.sin(Math.toRadians(dividerAngles[i]))
                        * (verticalRadius - getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_32dp)));


                // Only even ticks get a label, giving five labels at indices 0, 2, 4, 6 and 8.
                if((i % 2 == 0)) {
                    Paint paintText = new Paint( );
                    paintText.setAntiAlias(true);
                    paintText.setColor(mDividerColor);
                    paintText.setTextSize(getResources( ).getDimensionPixelSize(R.dimen.shsp_one_main_section01_tops_edge_text_size));
                    paintText.setTextAlign(Paint.Align.CENTER);
                    paintText.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT));
                    if( i==8) {
                        mCanvas.drawText(String.valueOf(maxValue), xStart, yStart, paintText);
                    }else{
                        // Labels are spaced evenly by value even though the tick angles are not.
                        // With min 0 and max 1000, indices 0, 2, 4 and 6 read 0, 250, 500 and 750,
                        // and index 8 always shows maxValue exactly.
                        mCanvas.drawText(String.valueOf(minValue + (Math.round( ((float)maxValue - (float)minValue) / (float)8 * i ))), xStart, yStart, paintText);
                    }
                }

            }


            /* 원 그래프  */
            mPaintLine.setColor(mPointStartColor);
            mPaintLine.setShader(new LinearGradient(getWidth(),getHeight(), 0,0, mPointEndColor, mPointStartColor, Shader.TileMode.CLAMP));

            // Starts at the padded start. With start 135, pad 10 and mValue 200, it begins at 125°
            // and sweeps 210°, ending at 335° = start + mValue. At the maximum grade it sweeps
            // another 10° to the padded end.
            mCanvas.drawArc(mRect, mStartAngle - paddingStrokeAngle , mValue + paddingStrokeAngle + (isMaxGrade?paddingStrokeAngle:0) , false , mPaintLine);

            if(isThumbShow()){
                // Same end angle as the progress arc, so the thumb and its image sit on the
                // progress tip.
                Point point = calculatePointOnArc((int)mRect.centerX(), (int)mRect.centerY(), (int)mRadius, mStartAngle + mValue + (isMaxGrade?paddingStrokeAngle:0));
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);

                RectF innerOrangeCircleRect = new RectF();
                float halfThumbWidth = getThumbWidth() / 2.0f;
                innerOrangeCircleRect.set(point.x - halfThumbWidth, point.y - halfThumbWidth, point.x + halfThumbWidth, point.y + halfThumbWidth);
                mCanvas.drawArc(innerOrangeCircleRect, 0, 360, true, paint);

                int resId = R.drawable.shsp_main_booster_normal;

                // 추천 등급 이미지
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
                int width1 = bitmap.getWidth();
                int height1 = bitmap.getHeight();
                // Centers the image on the thumb point.
                mCanvas.drawBitmap(bitmap, point.x - (bitmap.getWidth() / 2),
                        point.y - (bitmap.getHeight() / 2), null);

                // 추천 등급 클릭 영역 좌표 설정 (이미지를 감싸는 사각형의 좌측 상단/우측 하단 위치)
                mRecommandMarkTopLeftPoint.x = (int) (point.x - (bitmap.getWidth() / 2));
                mRecommandMarkTopLeftPoint.y = (int) (point.y - (bitmap.getHeight() / 2));
                mRecommandMarkBottomRightPoint.x = (int) (point.x + (bitmap.getWidth() / 2));
                mRecommandMarkBottomRightPoint.y = (int) (point.y + (bitmap.getHeight() / 2));
            }


            // 게이지 끝에 엔드마크 이미지 설정값이 있다면 그려준다.
            if (mEndMarkResId != 0 && !isMaxGrade) {
                // 엔드마크 그릴 위치 계산
                Point point = calculatePointOnArc((int) mRect.centerX(), (int) mRect.centerY(), (int) mRadius,
                        mStartAngle + mSweepAngle + paddingStrokeAngle);
                // 엔드마크 이미지
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), mEndMarkResId);
                mCanvas.drawBitmap(bitmap, point.x - (bitmap.getWidth() / 2),
                        point.y - (bitmap.getHeight() / 2), null);

                // 엔드마크 클릭 영역 좌표 설정 (이미지를 감싸는 사각형의 좌측 상단/우측 하단 위치)
                mEndMarkTopLeftPoint.x = (int) (point.x - (bitmap.getWidth() / 2));
                mEndMarkTopLeftPoint.y = (int) (point.y - (bitmap.getHeight() / 2));
                mEndMarkBottomRightPoint.x = (int) (point.x + (bitmap.getWidth() / 2));
                mEndMarkBottomRightPoint.y = (int) (point.y + (bitmap.getHeight() / 2));
            }

            // The callout is anchored at the progress tip, the same angle used for the thumb.
            Point point = calculatePointOnArc((int) mRect.centerX(), (int) mRect.centerY(), (int) mRadius, mStartAngle + mValue + (isMaxGrade ? paddingStrokeAngle : 0));
            int resTopsEdgeId = R.drawable.shsp_tops_edge;

            // Edge INFO 이미지
            Bitmap topsEdgeBitmap = BitmapFactory.decodeResource(mContext.getResources(), resTopsEdgeId);
            // The callout background is scaled to fixed dimension resources, ignoring the source
            // image's aspect ratio.
            Bitmap bitmap = Bitmap.createScaledBitmap(topsEdgeBitmap, getResources().getDimensionPixelSize(R.dimen.shsp_one_main_section01_tops_guage_edge_width), getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_50dp), false);
            Paint paintEdgeText = new Paint();
            paintEdgeText.setAntiAlias(true);
            paintEdgeText.setColor(Color.WHITE);
            paintEdgeText.setTextSize(getResources().getDimensionPixelSize(R.dimen.shsp_one_main_section01_tops_edge_text_size));
            paintEdgeText.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT));

            if (mEdgeAlertShow) {
                // The apex is at the tip and the 14dp-wide base is 8dp above it, so the pointer
                // hangs under a box drawn above the tip.
                Path trianglePathPositive = new Path();
                trianglePathPositive.moveTo(point.x,point.y);
                trianglePathPositive.lineTo(point.x+getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_7dp),point.y-getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_8dp));
                trianglePathPositive.lineTo(point.x-getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_7dp),point.y-getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_8dp));
                trianglePathPositive.close();

                // Mirror image: the base is 8dp below the tip, so the pointer rises to a box drawn
                // below it.
                Path trianglePathNegative = new Path();
                trianglePathNegative.moveTo(point.x,point.y);
                trianglePathNegative.lineTo(point.x+getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_7dp),point.y+getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_8dp));
                trianglePathNegative.lineTo(point.x-getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_7dp),point.y+getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_8dp));
                trianglePathNegative.close();

                Paint mTrianglePaint = new Paint();
                mTrianglePaint.setAntiAlias(true);
                mTrianglePaint.setColor(Color.parseColor("#ff4e6b"));
                mTrianglePaint.setStyle(Paint.Style.FILL);

                SHSPLog.d("gauge", "mValue : " + mValue + ", convert value : " + getEdgeValueConvert(mGrade));



                if(isMaxGrade){
                    // The top-grade box sits fully above the tip, shifted left by 40% of its
                    // width.
                    mCanvas.drawBitmap(bitmap, (point.x - (bitmap.getWidth()*0.4f)), point.y - bitmap.getHeight(), null);
                    mCanvas.drawText("고객님", point.x - (bitmap.getWidth()*0.32f), point.y - (bitmap.getHeight()*0.6f), paintEdgeText);
                    mCanvas.drawText("최고 등급입니다.", point.x - (bitmap.getWidth()*0.32f), point.y - (bitmap.getHeight()*0.25f), paintEdgeText);

                    mCanvas.drawPath(trianglePathPositive,mTrianglePaint);


                    // EdgeAlert Info상자 클릭 영역 좌표 설정 (이미지를 감싸는 사각형의 좌측 상단/우측 하단 위치)
                    mEdgeInfoBoxTopLeftPoint.x = (int) (point.x - (bitmap.getWidth()*0.47f));
                    mEdgeInfoBoxTopLeftPoint.y = (int) (point.y - bitmap.getHeight());
                    mEdgeInfoBoxBottomRightPoint.x = (int) (point.x + (bitmap.getWidth()*0.47f));
                    mEdgeInfoBoxBottomRightPoint.y = (int) (point.y);
                }else{
                    // The start angle cancels, so this compares mValue with the grade's offset;
                    // for example, grade 2 needs mValue above 201. Otherwise nothing is drawn and
                    // the previous hit rectangle stays.
                    if((mStartAngle + mValue)  > (mStartAngle + getEdgeValueConvert(mGrade))) {
                        // Edge INFO 이미지
                        bitmap = Bitmap.createScaledBitmap(topsEdgeBitmap, getResources().getDimensionPixelSize(R.dimen.shsp_one_main_section01_tops_guage_edge_width2), getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_50dp), false);
                        // Edge Info상자 X 좌표 조절값
                        int edgeInfoBoxFixX = 20;

                        // Moves the box 20px right. The triangle paths were built from the old
                        // coordinates, so the pointer still touches the progress tip.
                        point.x = point.x + edgeInfoBoxFixX;
                        Paint paintEdgeText2 = new Paint();
                        paintEdgeText2.setAntiAlias(true);
                        paintEdgeText2.setColor(Color.WHITE);
                        paintEdgeText2.setTextSize(getResources().getDimensionPixelSize(R.dimen.shsp_one_main_section01_tops_edge_text_size2));
                        paintEdgeText2.setTypeface(SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT));

                        String needValueMsgStr = needValue + "점 남았습니다 >";
                        // Chooses whether the callout goes above or below the tip; with the
                        // default baseEdgePopupAngle of 0, any positive mValue puts it above.
                        if (mValue > baseEdgePopupAngle) {
                            mCanvas.drawBitmap(bitmap, point.x - (bitmap.getWidth() * 0.47f),
                                    point.y - (bitmap.getHeight()), null);

                            mCanvas.drawText("다음 등급까지", point.x - (bitmap.getWidth() * 0.4f),
                                    point.y - (bitmap.getHeight() * 0.58f), paintEdgeText);

                            mCanvas.drawText(needValueMsgStr, point.x - (bitmap.getWidth() * 0.4f),
                                    point.y - (bitmap.getHeight() * 0.29f), paintEdgeText);

                            mCanvas.drawPath(trianglePathPositive, mTrianglePaint);

                            // EdgeAlert Info상자 클릭 영역 좌표 설정 (이미지를 감싸는 사각형의 좌측 상단/우측 하단 위치)
                            mEdgeInfoBoxTopLeftPoint.x = (int) (point.x - (bitmap.getWidth() * 0.47f));
                            mEdgeInfoBoxTopLeftPoint.y = (int) (point.y - (bitmap.getHeight()));
                            mEdgeInfoBoxBottomRightPoint.x = (int) (point.x + (bitmap.getWidth() * 0.47f));
                            mEdgeInfoBoxBottomRightPoint.y = (int) (point.y);
                        } else {
                            // The box's top edge sits at the tip, so the whole box hangs below it.
                            mCanvas.drawBitmap(bitmap, point.x - (bitmap.getWidth() * 0.47f),
                                    point.y, null);

                            mCanvas.drawText("다음 등급까지", point.x - (bitmap.getWidth() * 0.4f),
                                    point.y + (bitmap.getHeight() * 0.42f), paintEdgeText);

                            mCanvas.drawText(needValueMsgStr, point.x - (bitmap.getWidth() * 0.4f),
                                    point.y + (bitmap.getHeight() * 0.71f), paintEdgeText);

                            mCanvas.drawPath(trianglePathNegative, mTrianglePaint);

                            // EdgeAlert Info상자 클릭 영역 좌표 설정 (이미지를 감싸는 사각형의 좌측 상단/우측 하단 위치)
                            mEdgeInfoBoxTopLeftPoint.x = (int) (point.x - (bitmap.getWidth() * 0.47f));
                            mEdgeInfoBoxTopLeftPoint.y = (int) (point.y);
                            mEdgeInfoBoxBottomRightPoint.x = (int) (point.x + (bitmap.getWidth() * 0.47f));
                            mEdgeInfoBoxBottomRightPoint.y = (int) (point.y + bitmap.getHeight());
                        }
                    }
                }
            }

        }

    }

    // Gauge 터치 감지
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, so listeners fire when a finger lands, not on release.
        final float x = event.getX();
        final float y = event.getY();

        switch (event.getAction()) {
            // Targets are tested in order (end mark, recommended-grade image, edge info box, grade
            // button), and only the first match fires. A DOWN returns true even when nothing is
            // hit.
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN이 EndMark > 추천 > Edge 순서대로 동작하도록 else..if 구문으로 처리

                // 엔드마크 이벤트
                if ( (x > mEndMarkTopLeftPoint.x && x < mEndMarkBottomRightPoint.x ) &&
                        (y > mEndMarkTopLeftPoint.y && y < mEndMarkBottomRightPoint.y)) {
                    // EndMark가 클릭 되었을 때의 이벤트 처리
                    if (mEndMarkListner != null) mEndMarkListner.onTouch();
                }
                // 추천등급이미지 이벤트
                else if((x > mRecommandMarkTopLeftPoint.x && x < mRecommandMarkBottomRightPoint.x ) &&
                        (y > mRecommandMarkTopLeftPoint.y && y < mRecommandMarkBottomRightPoint.y)){
                    // 추천등급이미지 클릭되었을 때의 이벤트 처리
                    if (mRecommandMarkListner != null) mRecommandMarkListner.onTouch();
                }
                // 등급 이미지 이벤트 처리
                else if( ( x > mEdgeInfoBoxTopLeftPoint.x && x < mEdgeInfoBoxBottomRightPoint.x ) &&
                        ( y > mEdgeInfoBoxTopLeftPoint.y && y < mEdgeInfoBoxBottomRightPoint.y )){
                    // Inside the info box, the edge listener fires only while the alert is shown;
                    // otherwise the grade button area is tested instead.
                    if (mEdgeAlertShow) {
                        if (mEdgeAlertShow && mEdgeInfoBoxListner != null) mEdgeInfoBoxListner.onTouch();
                    } else {
                        // Edge 등급 보기 버튼 영역 터치시 이벤트 처리 (Edge INFO 상자가 아닐 경우에만 적용)
                        if ((x > mGradeMoreButtonTopLeftPoint.x && x < mGradeMoreButtonBottomRightPoint.x ) &&
                                (y > mGradeMoreButtonTopLeftPoint.y && y < mGradeMoreButtonBottomRightPoint.y)) {
                            if (mGradeMoreButtonListner != null) mGradeMoreButtonListner.onTouch(x, y);
                        }
                    }
                }
                // Edge 등급 보기 버튼 영역 터치시 이벤트 처리 (Edge INFO 상자가 아닐 경우에만 적용)
                else if ( ( x > mGradeMoreButtonTopLeftPoint.x && x < mGradeMoreButtonBottomRightPoint.x ) &&
                        ( y > mGradeMoreButtonTopLeftPoint.y && y < mGradeMoreButtonBottomRightPoint.y ) ) {
                    if (mGradeMoreButtonListner != null) mGradeMoreButtonListner.onTouch(x, y);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            default:
                // Every other action returns false.
                return false;
        }

        return true;
    }

    // 원호 위에서 주어진 각도에 해당하는 좌표 계산
    private Point calculatePointOnArc(int circleCenterX, int circleCenterY, int radius, float angle) {
        // Standard circle parametrics with y pointing down, so angles grow clockwise. For example,
        // center (150,100), radius 90 and angle 270 give (150,10), the top of the ring.
        Point point = new Point();
        // Convert the angle to radians
        double radian = angle * (Math.PI / 180.0);

        // Calculate the x and y coordinates
        int x = (int)Math.round(circleCenterX + radius * Math.cos(radian));
        // Rounded to whole pixels because Point holds ints.
        int y = (int)Math.round(circleCenterY + radius * Math.sin(radian));

        point.x = x;
        point.y = y;

        return point;
    }

    public void setIsMaxGrade(boolean isMax){
        // This does not invalidate; the change shows on the next redraw.
        isMaxGrade = isMax;
    }

    public boolean isMaxGrade(){
        return isMaxGrade;
    }

    public void setStartGuage(boolean show){
        // This also does not invalidate, so a setValue or invalidate call is needed to show the
        // ticks and labels.
        startGuage = show;
    }

    public void setMinValue(int value){
        minValue = value;
    }

    public void setMaxValue(int value){
        maxValue = value;
    }

    public void setNeedValue(int value){
        needValue = value;
    }

    public int getNeedValue(){
        return needValue;
    }

    public void setValue(int value) {
        mIsDefault = false;
        // With the default start value of 0, setValue(200) puts the progress tip 200° past
        // mStartAngle.
        mValue = value + mStartValue;
        // This point angle is not read by onDraw, which places everything from mValue.
        mPoint = (int) (mStartAngle + (mValue - mStartValue) * mPointAngle);
        invalidate();
    }

    public int getValue() {
        return mValue;
    }

    /**
     * 게이지 그래프 마지막 지점. 즉, 엔드마크 처리 + 클릭시 이벤트 처리를 위한 함수
     *
     * @param resId (엔드마크로 표시 할 이미지 리소스id) 이 값이 설정 되어 있지 않은 경우 엔드마크가 표시 되지 않고, (0으로 설정값이 없는 경우) .
     */
    public void drawEndMarkImage(int resId) {
        // Passing 0 hides the end mark on the next draw, though its last hit rectangle remains.
        mEndMarkResId = resId;
        invalidate(); // 뷰 다시 그리기
    }


    /**
     *  엔드마크 클릭 이벤트 처리를 위한 Listener 등록
     * @param listner 엔드마크 터치시 동작할 Listener
     */
    public void setEndMarkListner(EndMarkListner listner){
        mEndMarkListner = listner;
    }

    /**
     *  추천 등급 클릭 이벤트 처리를 위한 Listener 등록
     * @param listner 추천 등급 터치 시 동작할 Listener
     */
    public void setRecommandMarkListner(RecommandMarkListner listner){
        mRecommandMarkListner = listner;
    }


    /**
     *  Edge정보 상자 터치 이벤트 처리를 위한 Listener 등록
     * @param listner Edge정보상자 터치시 동작할 Listener
     */
    public void setEdgeInfoBoxListner(EdgeInfoBoxListner listner){
        mEdgeInfoBoxListner = listner;
    }

    /**
     * Edge 등급 보기 버튼 터치 이벤트 처리를 위한 Listener 등록
     * @param listner Edge 등급 보기 버튼 터치 시 동작할 Listener
     * @param buttonTopLeftPoint 버튼의 좌측 상단 좌표
     * @param buttonBottomRightPoint 버튼의 우측 하단 좌표
     */
    public void setGradeMoreButtonListner(GradeMoreButtonListner listner, Point buttonTopLeftPoint, Point buttonBottomRightPoint){
        mGradeMoreButtonListner = listner;
        // The caller's Point objects are stored as they are, so later changes to them move the
        // button's hit area without another call.
        mGradeMoreButtonTopLeftPoint = buttonTopLeftPoint;
        mGradeMoreButtonBottomRightPoint = buttonBottomRightPoint;
    }





    /* 🎯 EndMark 터치 시 발생하는 이벤트 */
    public interface EndMarkListner {
        /* 엔드마크 클릭 */
        void onTouch();
    }

    /** 🎯 추천 등급 터치 시 발생하는 이벤트 */
    public interface RecommandMarkListner {
        /* 추천 등급 클릭 */
        void onTouch();
    }

    /** 🎯 Edge 정보 상자 터치 시 발생하는 이벤트 */
    public interface EdgeInfoBoxListner {
        /* Edge 정보 상자 클릭 */
        void onTouch();
    }

    /** 🎯 Edge 등급 보기 버튼 터치 시 발생하는 이벤트 */
    public interface GradeMoreButtonListner {
        /* Edge 등급 보기 버튼 클릭 */
        void onTouch(float x, float y);
    }


    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.mStrokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.mStrokeColor = strokeColor;
    }

    public String getStrokeCap() {
        return mStrokeCap;
    }

    public void setStrokeCap(String strokeCap) {
        this.mStrokeCap = strokeCap;
        // Before init runs, the paint does not exist yet and the value is only stored; init
        // applies it then.
        if (mPaintLine != null) {
            if (mStrokeCap.equals("BUTT")) {
                mPaintLine.setStrokeCap(Paint.Cap.BUTT);
            } else if (this.mStrokeCap.equals("ROUND")) {
                mPaintLine.setStrokeCap(Paint.Cap.ROUND);
            }
        }
    }

    public int getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(int sAngle) {
        this.mStartAngle = sAngle;
    }

    public int getSweepAngle() {
        return mSweepAngle;
    }

    public void setSweepAngle(int sweepAngle) {
        this.mSweepAngle = sweepAngle;
    }

    public int getStartValue() {
        return mStartValue;
    }

    public void setStartValue(int sValue) {
        this.mStartValue = sValue;
    }

    public int getEndValue() {
        return mEndValue;
    }

    public void setEndValue(int eValue) {
        this.mEndValue = eValue;
        // Uses the current sweep and start value, so they must already be set. This keeps
        // mPointAngle consistent with the range.
        mPointAngle = (double) Math.abs(mSweepAngle) / (mEndValue - mStartValue);
        invalidate();
    }

    public int getPointSize() {
        return mPointSize;
    }

    public void setPointSize(int pointSize) {
        this.mPointSize = pointSize;
    }

    public int getPointStartColor() {
        return mPointStartColor;
    }

    public void setPointStartColor(int pointStartColor) {
        this.mPointStartColor = pointStartColor;
    }

    public int getPointEndColor() {
        return  mPointEndColor;
    }

    public void setPointEndColor(int pointEndColor) {
        this.mPointEndColor = pointEndColor;
    }

    public float getDividerWidth() {
        return mDividerWidth;
    }

    public void setDividerWidth(float dividerWidth) {
        this.mDividerWidth = dividerWidth;
    }

    public float getDividerPadding() {
        return mDividerPadding;
    }

    public void setDividerPadding(float dividerPadding) {
        this.mDividerPadding = dividerPadding;
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.mDividerColor = dividerColor;
    }

    public boolean isDividerDrawFirst() {
        return mDividerDrawFirst;
    }

    public void setDividerDrawFirst(boolean dividerDrawFirst) {
        this.mDividerDrawFirst = dividerDrawFirst;
    }

    public boolean isDividerDrawLast() {
        return mDividerDrawLast;
    }

    public void setDividerDrawLast(boolean dividerDrawLast) {
        this.mDividerDrawLast = dividerDrawLast;
    }

    public boolean isEdgeShow() {
        return mEdgeShow;
    }

    public void setEdgeShow(boolean show) {
        this.mEdgeShow = show;
    }

    public boolean isEdgeAlertShow() {
        return mEdgeAlertShow;
    }

    public void setEdgeAlertShow(boolean show) {
        this.mEdgeAlertShow = show;
    }

    public int getEdgeColor() {
        return mEdgeColor;
    }

    public void setEdgeColor(int edgeColor) {
        this.mEdgeColor = edgeColor;
    }

    public int getEdgeStartAngle() {
        return mEdgeStartAngle;
    }

    public void setEdgeStartAngle(int sAngle) {
        this.mEdgeStartAngle = sAngle;
    }

    public int getEdgeSweepAngle() {
        return mEdgeSweepAngle;
    }

    public void setEdgeSweepAngle(int sweepAngle) {
        this.mEdgeSweepAngle = sweepAngle;
    }

    public boolean isThumbShow() {
        return mThumbShow;
    }

    public void setThumbShow(boolean thumbShow) {
        this.mThumbShow = thumbShow;
    }

    public float getThumbWidth() {
        return mThumbWidth;
    }

    public void setThumbWidth(float thumbWidth) {
        this.mThumbWidth = thumbWidth;
    }

    public void setGaugeStartColor(int gaugeStartColor) {
        this.mGaugeStartColor = gaugeStartColor;
    }

    public void setGaugeEndColor(int gaugeEndColor) {
        this.mGaugeEndColor = gaugeEndColor;
    }

    /**
     * Maps a grade to a fixed score threshold and converts it to a degree offset from the gauge
     * start; grades outside 1 to 7 give 0.
     */
    public int getEdgeValueConvert(int grade) {
        int angle = 0;

        switch (grade){
            case 1:
                // With sweep 270: (1899 − 1000)/1000 = 0.899, and 0.899 × 270 = 242.73, so the
                // offset is 242.
                angle = getGuageValue("1899");
                break;
            case 2:
                angle = getGuageValue("899");
                break;
            case 3:
                angle = getGuageValue("539");
                break;
            case 4:
                angle = getGuageValue("359");
                break;
            case 5:
                angle = getGuageValue("224");
                break;
            case 6:
                // A score of 3000 or more converts to 0, so grade 6 yields offset 0.
                angle = getGuageValue("3000");
                break;
            case 7:
                angle = getGuageValue("2899");
                break;
        }

        return angle;
    }

    public int getGuageValue(String valueStr) {
        float angle = 0.0f;
        // Integer.parseInt throws NumberFormatException for text that is not an integer.
        int value = Integer.parseInt(valueStr);

        // Each score band is turned into a fraction of its own band, not of the whole scale. For
        // example, 899 falls in 600..999 and gives (899 − 600)/400 = 0.7475, and 224 gives 224/250
        // = 0.896. Scores of 0 or below, and of 3000 or more, give 0.
        if (value <= 0) angle = 0.0f;
        else if (3000 <= value) angle = 0.0f;
        else if (1 <= value && 250 > value) angle = (float) value / (float) 250;
        else if (250 <= value && 400 > value) angle = ((float) value - 250) / (float) 150;
        else if (400 <= value && 600 > value) angle = ((float) value - 400) / (float) 200;
        else if (600 <= value && 1000 > value) angle = ((float) value - 600) / (float) 400;
        else if (1000 <= value && 2000 > value) angle = ((float) value - 1000) / (float) 1000;
        else if (2000 <= value && 3000 > value) angle = ((float) value - 2000) / (float) 1000;

        else return 0;

        // The fraction is scaled by the full sweep and truncated. For example, 0.7475 × 270 =
        // 201.825 gives 201, and a negative sweep gives a negative offset.
        return (int) ((float) angle * getSweepAngle());
    }
}
