/*
 * Base for benefit-panel sections. Each constructor forces a non-null context with !!, so a null
 * context throws. Each then calls initialize, which by default only calls initView.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.base

import android.content.Context
import android.util.AttributeSet

import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment

abstract class SHSPBenefitBaseSection: SHSPPlusBaseView {

    protected var mFragment: SHSPMainBenefitFragment? = null

    constructor(context: Context?): super(context!!){
        this.initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMainBenefitFragment?): super(context!!){
        mFragment = fragment
        // mFragment is set before initialize, so subclass setup run from here can already use it.
        // The other constructors leave it null.
        this.initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs){
        this.initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context!!, attrs, defStyle){
        this.initialize(context)
    }

    protected open fun initialize(context: Context){
        this.initView()
    }

    abstract fun initView()

}
