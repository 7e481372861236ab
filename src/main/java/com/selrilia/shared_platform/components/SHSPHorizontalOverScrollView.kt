package com.selrilia.shared_platform.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Horizontal scroll view that can be pulled past either end (up to a quarter of its width) and
 * springs back when released.
 */
class SHSPHorizontalOverScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private var lastX = 0f

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val range = (getChildAt(0)?.width ?: 0) - width
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = ev.x
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - lastX
                lastX = ev.x
                val pulling = (scrollX <= 0 && dx > 0) || (scrollX >= range && dx < 0) || translationX != 0f
                if (pulling) {
                    translationX = (translationX + dx / 2).coerceIn(-width / 4f, width / 4f)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (translationX != 0f) animate().translationX(0f).setDuration(200).start()
        }
        return super.onTouchEvent(ev)
    }
}
