package com.selrilia.shared_platform.view.allplus.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment

/**
 * Base of the all-plus main screen's sections and views: a layout that its subclass fills.
 */
open class SHSPPlusBaseView : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** A click listener that ignores repeated taps within a second (see OneClickListener). */
    fun setOneClickListener(view: View, onClick: (View) -> Unit) {
        view.setOnClickListener(SHSPMainBaseFragment.OneClickListener(onOneClick = onClick))
    }

    @JvmName("setOneClickListenerOn")
    fun View.setOneClickListener(onClick: (View) -> Unit) = setOneClickListener(this, onClick)
}
