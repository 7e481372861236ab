/*
 * Common base for the depth menu rows. It holds the menu item and the tap callback, and every
 * constructor calls initView so that subclasses build their layout during construction.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

abstract class SHSPMenuBaseView : LinearLayout {

    protected var mData: ResponseMenuListItem? = null
    var menuListener: (selectedData: ResponseMenuListItem) -> Unit = { }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * mData is set before initView so subclasses can read it there. Subclass property initializers
     * run only after this constructor returns, so state built in initView lives in lateinit
     * properties.
     */
    constructor(context: Context?, data: ResponseMenuListItem) : super(context) {
        mData = data
        initView()
    }

    abstract fun initView()

    open fun setTextFont(font: SHSPFontManager.CustomFont) {
    }
}
