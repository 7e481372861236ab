package com.selrilia.supersol.presentation.ui.idcard.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.inzisoft.mobile.view.overlay.CameraOverlayView

/**
 * The ID card camera's overlay: the guide frame ([guideRect], an ID-1 card's 85.6 x 54 mm shape across the screen's
 * width, or its height when [isVertical]) in the middle of the screen, and the bar under it ([bottomOverlayBarDim])
 * where the camera screen's guide layout ends. [setSquareStatus] draws the frame with the given drawable.
 */
class IDCardTypeOverlayResultView(
    context: Context,
    private val isVertical: Boolean,
    displayMetrics: DisplayMetrics
) : CameraOverlayView(context) {

    val guideRect: Rect
    val bottomOverlayBarDim: Rect
    private var frame: Drawable? = null

    init {
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val (width, height) = if (isVertical) {
            (screenWidth * CARD_SHORT / CARD_LONG).toInt() to screenWidth
        } else {
            screenWidth to (screenWidth * CARD_SHORT / CARD_LONG).toInt()
        }
        val left = (screenWidth - width) / 2
        val top = ((screenHeight - height) / 2).coerceAtLeast(0)
        guideRect = Rect(left, top, left + width, top + height)
        bottomOverlayBarDim = Rect(0, guideRect.bottom, screenWidth, guideRect.bottom)
    }

    fun setSquareStatus(@DrawableRes frameResId: Int) {
        frame = ContextCompat.getDrawable(context, frameResId)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frame?.let {
            it.bounds = guideRect
            it.draw(canvas)
        }
    }

    private companion object {
        const val CARD_LONG = 85.6f
        const val CARD_SHORT = 54f
    }
}
