/*
 * Abstract base for finance sections. Every constructor needs a non-null context, since the !!
 * throws otherwise, and then calls initialize, which by default only runs the subclass's initView.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.section.base

import android.content.Context
import android.util.AttributeSet

import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment

/**
 * finance 섹션 부모 클래스.
 */
abstract class SHSPFinanceBaseSection : SHSPPlusBaseView {
    protected var mFragment: SHSPMainFinanceFragment? = null
    
    constructor(context: Context?): super(context!!) {
        initialize(context)
    }
    
    /**
     * Only this constructor stores the fragment, so mFragment is already set when initialize and
     * initView run.
     */
    constructor(context: Context?, fragment: SHSPMainFinanceFragment?): super(context!!) {
        mFragment = fragment
        initialize(context)
    }
    
    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) {
        initialize(context)
    }
    
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr) {
        initialize(context)
    }
    
    /**
     * Runs inside the constructor, so subclass properties that have initializers are not yet
     * assigned when an override of this or initView executes.
     */
    protected open fun initialize(context: Context) {
        initView()
    }
    
    abstract fun initView()
}
