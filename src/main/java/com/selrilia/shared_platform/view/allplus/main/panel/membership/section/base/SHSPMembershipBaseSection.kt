/*
 * Abstract base for membership section views. Each constructor passes the context to the parent
 * view, and one of them also keeps the owning fragment. Every constructor then calls initialize,
 * which by default only runs the subclass's initView.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base

import android.content.Context
import android.util.AttributeSet

import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment

abstract class SHSPMembershipBaseSection : SHSPPlusBaseView {

    protected var mFragment: SHSPMainMembershipFragment? = null

    constructor(context: Context?): super(context!!) {
        initialize(context)
    }

    /**
     * This is the only constructor that stores the fragment, so mFragment stays null when a
     * section is built any other way.
     */
    constructor(context: Context?, fragment: SHSPMainMembershipFragment?): super(context!!) {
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
     * This runs from the superclass constructor, before the subclass's property initializers, so
     * an initView override cannot rely on its own initialized fields.
     */
    protected open fun initialize(context: Context) {
        initView()
    }

    abstract fun initView(): Unit
}
