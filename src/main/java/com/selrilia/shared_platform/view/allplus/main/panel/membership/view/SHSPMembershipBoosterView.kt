/*
 * Shows one financial booster row. initialize inflates the booster item layout through the inner
 * binding class and adds its root to this RelativeLayout, and setData then fills in the title,
 * description and score. Unlike the asset card, it extends RelativeLayout directly. The fragment
 * passed to the two-argument constructor is stored but never read here.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment

/**
 *  멤버십 > 금융 부스터
 */
class SHSPMembershipBoosterView : RelativeLayout {
    private lateinit var binding: ShspMainMembershipSectionBoosterItemBinding
    protected var mFragment: SHSPMainMembershipFragment? = null

    constructor(context: Context?): super(context!!) {
        initialize(context)
    }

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
     * Every constructor calls this once. Calling it again would inflate and add a second row
     * inside this layout.
     */
    fun initialize(context: Context?): Unit {
        binding = ShspMainMembershipSectionBoosterItemBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_booster_item)
        addView(binding.root)
        initView()
    }

    /**
     * The score is shown with a leading plus sign. For example, "30" shows as "+30" and an empty
     * string shows as "+".
     */
    fun setData(title: String, desciption: String, score: String): Unit {
        binding.shspMembershipBoosterItemTitle.text = title
        binding.shspMembershipBoosterItemDescription.text = desciption
        binding.shspMembershipBoosterItemScore.text = "+$score"
    }

    fun initView(): Unit {

    }

    /**
     * Holds the three text views. They are looked up by id from the inflated layout and stay unset
     * until setLayout runs.
     */
    inner class ShspMainMembershipSectionBoosterItemBinding {
        lateinit var root: View

        lateinit var shspMembershipBoosterItemTitle: SHSPTextView
        lateinit var shspMembershipBoosterItemDescription: SHSPTextView
        lateinit var shspMembershipBoosterItemScore: SHSPTextView

        fun setLayout(context: Context?, layout: Int) {
            // setContentView 대신에 LayoutInflater 사용
            root = LayoutInflater.from(context).inflate(layout, this@SHSPMembershipBoosterView, false)
            shspMembershipBoosterItemTitle = root.findViewById(R.id.shsp_membership_booster_item_title)
            shspMembershipBoosterItemDescription = root.findViewById(R.id.shsp_membership_booster_item_description)
            shspMembershipBoosterItemScore = root.findViewById(R.id.shsp_membership_booster_item_score)
        }
    }
}
