/*
 * A RelativeLayout that inflates a single button layout and shows a title at a chosen width. Every
 * constructor ends in initialize, which fills a hand-written binding with the inflated root and
 * its text view and then adds that root as a child. setData depends on that binding, so it only
 * works once a constructor has finished. The fragment constructor also keeps the fragment
 * reference.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.membership

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainMembershipPopupFragment

class SHSPMainMembershipPopupButtonView : RelativeLayout {

    private lateinit var binding: ShspMainMembershipPopupButtonBinding

    /**
     * Only the fragment constructor assigns this, so a view built any other way keeps null.
     */
    protected var mFragment: SHSPMainMembershipPopupFragment? = null

    /**
     * The non-null assertion throws at construction if context is null.
     */
    constructor(context: Context?) : super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMainMembershipPopupFragment?) : super(context!!) {
        this.mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    fun initialize(context: Context?) {
        binding = ShspMainMembershipPopupButtonBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_popup_button)

        addView(binding.root)
    }

    fun setData(title: String, width: Int) {

        binding.shspMembershipPopupButton.text = title

        // This changes the width on the button's existing layout params object instead of
        // assigning a new one.
        binding.shspMembershipPopupButton.layoutParams.width = width
    }

    inner class ShspMainMembershipPopupButtonBinding {
        lateinit var root: View
        lateinit var shspMembershipPopupButton: SHSPTextView

        fun setLayout(context: Context?, layout: Int) {
            // Passing this view as parent with attachToRoot false only shapes the root's layout
            // params, so initialize must add the root itself.
            root = LayoutInflater.from(context).inflate(layout, this@SHSPMainMembershipPopupButtonView, false)
            shspMembershipPopupButton = root.findViewById(R.id.shsp_membership_popup_button)
        }
    }
}
