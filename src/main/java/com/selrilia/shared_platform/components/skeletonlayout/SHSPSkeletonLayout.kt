package com.selrilia.shared_platform.components.skeletonlayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Frame that can cover its content with a plain grey placeholder while the content loads:
 * showSkeleton() covers it, showOriginal() uncovers it.
 */
class SHSPSkeletonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mask = View(context).apply {
        setBackgroundColor(Color.parseColor("#E8E8E8"))
        visibility = View.GONE
    }

    fun showSkeleton() {
        if (mask.parent == null)
            addView(mask, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mask.bringToFront()
        mask.visibility = View.VISIBLE
    }

    fun showOriginal() {
        mask.visibility = View.GONE
    }
}
