package com.selrilia.shared_platform.presentation.payment

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.presentation.utils.dpToPx

/**
 * CustomViewFinder 클래스는 바코드 스캐너에서 사용되는 사용자 정의 뷰 파인더(ViewfinderView)를 구현한다.
 *
 * 이 클래스는 스캔 시 사용자에게 시각적 가이드를 제공하기 위해 사용되며,
 * 스캔 영역의 크기와 위치를 동적으로 조정할 수 있다.
 */
class CustomViewFinder(context: Context, attrs: AttributeSet) : ViewfinderView(context, attrs) {

    /** 파인더의 기본 여백 크기 */
    private val defaultFramingPadding: Int
    /** 파인더의 기본 크기 */
    private val defaultFramingSize: Int
    /** 파인더가 그려질 수 있는 사용 가능한 영역의 상단 위치 */
    private val availableFramingAreaTop: Int
    /** 하단 시트의 높이 */
    private var bottomSheetHeight = 210f.dpToPx(context)
    /** 파인더의 상하 여백 */
    private val framingMarginVertical: Int

    init {
        // 파인더의 기본 이미지를 설정
        resultBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_scanner_guide)

        // 기본 여백, 크기, 사용 가능한 영역의 상단 위치, 상하 여백 계산
        defaultFramingPadding = 20f.dpToPx(context)
        defaultFramingSize = 216f.dpToPx(context)
        // The top edge sits below the status bar, so the status bar height is added.
        availableFramingAreaTop = 100f.dpToPx(context) + getStatusBarHeight()
        framingMarginVertical = 10f.dpToPx(context)
    }

    /**
     * 뷰의 캔버스에 파인더를 그리는 메서드
     *
     * @param canvas 그리기 작업을 위한 Canvas 객체
     */
    override fun onDraw(canvas: Canvas) {
        // refreshSizes fills framingRect and previewSize; nothing is drawn until both exist.
        refreshSizes()

        if (framingRect == null || previewSize == null) return

        val frame = framingRect
        val width = width
        val height = height

        // 사용 가능한 영역의 높이 계산 및 크기 조정
        val availableAreaHeight = height - availableFramingAreaTop - bottomSheetHeight - (framingMarginVertical * 2)
        var framingSize = defaultFramingSize
        var framingPadding = defaultFramingPadding
        // When space is short, the square shrinks to fit and the padding keeps its ratio. At 1px
        // per dp, a 162 available height gives padding 20 * 162/216 = 15 and size 162.
        if (availableAreaHeight < framingSize) {
            framingPadding = (framingPadding * (availableAreaHeight.toFloat() / framingSize)).toInt()
            framingSize = availableAreaHeight
        }

        // 파인더의 좌상단 위치 설정
        frame.left = (width / 2) - (framingSize / 2)
        // Centres the square vertically in the area between availableFramingAreaTop and the bottom
        // sheet margins.
        frame.top = ((availableAreaHeight / 2) + availableFramingAreaTop) - (framingSize / 2)

        // 파인더의 우하단 위치 설정
        frame.right = frame.left + framingSize
        frame.bottom = frame.top + framingSize

        paint.color = maskColor

        // 상단, 좌측, 우측, 하단 영역에 마스크 색상을 채워 파인더 외부 영역 가리기
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top + framingPadding.toFloat(), paint)
        // Four mask strips (top, left, right, bottom) leave the frame uncovered, inset by
        // framingPadding on each side.
        canvas.drawRect(
            0f,
            frame.top + framingPadding.toFloat(),
            frame.left + framingPadding.toFloat(),
            frame.bottom - framingPadding.toFloat(),
            paint
        )
        canvas.drawRect(
            frame.right - framingPadding.toFloat(),
            frame.top + framingPadding.toFloat(),
            width.toFloat(),
            frame.bottom - framingPadding.toFloat(),
            paint
        )
        canvas.drawRect(
            0f,
            frame.bottom - framingPadding.toFloat(),
            width.toFloat(),
            height.toFloat(),
            paint
        )

        // 파인더 이미지 그리기
        resultBitmap?.let {
            // The guide image stretches over the whole frame, including the padding band over the
            // mask.
            canvas.drawBitmap(it, null, frame, paint)
        }
    }

    /**
     * 상태 바의 높이를 반환하는 메서드
     *
     * @return 상태 바의 높이 (픽셀 단위)
     */
    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no status_bar_height dimen.
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * 하단 시트의 높이를 설정하고 뷰를 다시 그린다.
     *
     * @param bottomSheetHeight 하단 시트의 높이 (픽셀 단위)
     */
    fun setBottomSheetHeight(bottomSheetHeight: Int) {
        this.bottomSheetHeight = bottomSheetHeight
        // Redraws so onDraw recomputes the frame with the new sheet height.
        invalidate()
    }
}
