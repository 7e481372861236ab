package com.selrilia.shared_platform.components.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Scroll view with a sticky header: once the header (a view inside the scrolled content) reaches
 * the top it stays pinned there, and the stick/free listeners are told when it pins and lets go.
 */
class SHSPStickyScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    var header: View? = null
        set(value) {
            field?.translationY = 0f
            field = value
            stuck = false
            updateHeader()
        }

    private var stuck = false
    private var stickListener: ((View) -> Unit)? = null
    private var freeListener: ((View) -> Unit)? = null

    fun setStickListener(listener: (View) -> Unit) {
        stickListener = listener
    }

    fun setFreeListener(listener: (View) -> Unit) {
        freeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateHeader()
    }

    private fun updateHeader() {
        val view = header ?: return
        val top = topInContent(view)
        val stick = scrollY > top
        view.translationY = if (stick) (scrollY - top).toFloat() else 0f
        if (stick != stuck) {
            stuck = stick
            if (stick) stickListener?.invoke(view) else freeListener?.invoke(view)
        }
    }

    private fun topInContent(view: View): Int {
        var top = view.top
        var parent = view.parent
        while (parent is View && parent !== this) {
            top += parent.top
            parent = parent.parent
        }
        return top
    }
}
