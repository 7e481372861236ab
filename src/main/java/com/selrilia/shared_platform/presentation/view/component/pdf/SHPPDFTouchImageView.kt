package com.selrilia.shared_platform.presentation.view.component.pdf

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * One rendered PDF page; hands the touches on the page to the screen's callback.
 */
class SHPPDFTouchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface TouchEventCallback {
        fun onTouchEvent(view: SHPPDFTouchImageView, event: MotionEvent)
    }

    private var touchEventCallback: TouchEventCallback? = null

    fun setTouchEventCallback(callback: TouchEventCallback) {
        touchEventCallback = callback
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchEventCallback?.onTouchEvent(this, event)
        return super.onTouchEvent(event)
    }
}
