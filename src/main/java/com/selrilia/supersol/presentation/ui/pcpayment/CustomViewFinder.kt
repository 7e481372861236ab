/*
 * Adds a barcode scanner viewfinder that rebuilds its square scanning frame on every draw. The
 * frame sits in the band between a fixed top area (100dp plus the status bar) and the bottom
 * sheet, and shrinks when that band is too short. The frame's outside is masked and a guide bitmap
 * is drawn into it. framingRect is changed in place, and setting bottomSheetHeight redraws the
 * view.
 */
package com.selrilia.supersol.presentation.ui.pcpayment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.extension.dpToPx

class CustomViewFinder(
    context: Context,
    attrs: AttributeSet
) : ViewfinderView(context, attrs) {

    init {
        // This init runs before the property initializers below. It only sets the inherited
        // resultBitmap, which onDraw paints on each pass.
        resultBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_scanner_guide)
    }

    private val defaultFramingPadding = 20F.dpToPx(context)
    private val defaultFramingSize = 216F.dpToPx(context)
    /**
     * Computed once at construction. The status bar part is 0 when its resource is not found.
     */
    private val availableFramingAreaTop = 100F.dpToPx(context) + getStatusBarHeight()
    private val framingMarginVertical = 10F.dpToPx(context)
    var bottomSheetHeight = 210F.dpToPx(context)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        refreshSizes()
        // refreshSizes fills both values from the camera, and nothing is drawn until both exist.
        if (framingRect == null || previewSize == null) return    // framingRect: Mask영역(스캔가능영역)의 Rectangle Point 정보 / previewSize: 실제 보여지는 실제 스캐너 화면 사이즈
        val frame = framingRect
        val width = width
        val height = height
        var framingSize = defaultFramingSize
        var framingPadding = defaultFramingPadding

        //가용 높이가 부족하면 패딩을 줄이면서 프레이밍 사이즈도 조절해 비율을 유지
        val availableHeight = height - availableFramingAreaTop - bottomSheetHeight - framingMarginVertical * 2
        // With pixel values, framingSize 216, padding 20 and availableHeight 146: padding becomes
        // (20 × 146/216).toInt() = 13 and the frame becomes 146.
        if (availableHeight < framingSize) {
            framingPadding = (framingPadding * (availableHeight / framingSize.toFloat())).toInt()
            framingSize = availableHeight
        }

        frame.left = (width / 2) - (framingSize / 2)
        // Centers the frame vertically in the available band. When the frame has shrunk, it fills
        // the band exactly from availableFramingAreaTop.
        frame.top = (availableFramingAreaTop) + (availableHeight / 2) - (framingSize / 2)
        frame.right = frame.left + framingSize
        frame.bottom = frame.top + framingSize

        paint.color = maskColor
        // The four rects mask everything outside the frame inset by framingPadding, so the clear
        // window is smaller than the frame on each side.
        canvas.drawRect(0F, 0F, width.toFloat(), frame.top.toFloat() + framingPadding, paint)
        canvas.drawRect(
            0F,
            frame.top.toFloat() + framingPadding,
            frame.left.toFloat() + framingPadding,
            frame.bottom.toFloat() - framingPadding,
            paint
        )
        canvas.drawRect(
            frame.right.toFloat() - framingPadding,
            frame.top.toFloat() + framingPadding,
            width.toFloat(),
            frame.bottom.toFloat() - framingPadding,
            paint
        )
        canvas.drawRect(0F, frame.bottom.toFloat() - framingPadding, width.toFloat(), height.toFloat(), paint)

        resultBitmap?.let {
            // The bitmap is stretched over the full frame, covering the padded edge left by the
            // mask.
            canvas.drawBitmap(it, null, frame, paint)
        }
    }

    @SuppressLint("InternalInsetResource")
    private fun getStatusBarHeight(): Int {
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the name is unknown, hence the > 0 check.
        return if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0
    }
}
