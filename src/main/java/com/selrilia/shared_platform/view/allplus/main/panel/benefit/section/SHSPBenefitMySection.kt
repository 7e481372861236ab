/*
 * Shows three counts, for coupons, events and badges. Tapping each row opens its own screen
 * through SHSPNavigator. initialize inflates the section layout, attaches it, and calls the base
 * initialize. initView sets the container height and wires the three tap handlers. The setters
 * write text straight into the count views. They must therefore run only after initialize has set
 * binding, or the lateinit access throws.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.base.SHSPBenefitBaseSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

class SHSPBenefitMySection(context: Context, fragment: SHSPMainBenefitFragment) : SHSPBenefitBaseSection(context, fragment) {
    private lateinit var binding: ShspMainBenefitSectionMyBinding

    override fun initialize(context: Context) {
        binding = ShspMainBenefitSectionMyBinding()
        binding.setLayout(context, R.layout.shsp_main_benefit_section_my)
        addView(binding.root)

        super.initialize(context)
    }

    override fun initView() {
        // The container's height is replaced by the value from SHSPMainUtil.getSmartButtonHeight.
        // It relies on layoutParams being non-null, which holds because inflation gave the views a
        // parent.
        binding.shspBenefitMyLayout.let { it.layoutParams.height = SHSPMainUtil.instance().getSmartButtonHeight(it.context) }

        // Each row opens a different screen code. The screen codes are passed to the navigator as
        // they are.
        setOneClickListener(binding.shspBenefitMyCouponLayout) {
            SHSPNavigator.instance().open(context, "SPHB_SPBFCP01020001")
        }

        setOneClickListener(binding.shspBenefitMyEventLayout) {
            SHSPNavigator.instance().open(context, "SPHB_SPFUME00000001")
        }

        setOneClickListener(binding.shspBenefitMyBadgeLayout) {
            SHSPNavigator.instance().open(context, "SPHB_SPMSBG00000001")
        }
    }

    /**
     * The string is shown exactly as given. Any formatting, such as turning a number into text, is
     * the caller's job. The same holds for the event and badge setters.
     */
    fun setCouponData(data: String) {
        binding.shspBenefitMyCouponCount.text = data
    }


    fun setEventData(data: String) {
        binding.shspBenefitMyEventCount.text = data
    }

    fun setBadgeData(data: String) {
        binding.shspBenefitMyBadgeCount.text = data
    }

    inner class ShspMainBenefitSectionMyBinding {
        lateinit var root: View
        lateinit var shspBenefitMyLayout: ConstraintLayout
        lateinit var shspBenefitMyCouponLayout: ConstraintLayout
        lateinit var shspBenefitMyCouponCount: SHSPTextView
        lateinit var shspBenefitMyEventCount: SHSPTextView
        lateinit var shspBenefitMyBadgeCount: SHSPTextView
        lateinit var shspBenefitMyEventLayout: ConstraintLayout
        lateinit var shspBenefitMyBadgeLayout: ConstraintLayout

        fun setLayout(context: Context, layoutId: Int) {
            // Inflating against this section with attachToRoot false gives the views layout params
            // without attaching them. The caller attaches root later.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPBenefitMySection, false)
            // These are non-null casts. A missing id (null) or a view of a different type throws
            // at once, so the layout must contain all seven ids with matching view types.
            shspBenefitMyLayout = root.findViewById(R.id.shsp_benefit_my_layout) as ConstraintLayout
            shspBenefitMyCouponLayout = root.findViewById(R.id.shsp_benefit_my_coupon_layout) as ConstraintLayout
            shspBenefitMyCouponCount = root.findViewById(R.id.shsp_benefit_my_coupon_count) as SHSPTextView
            shspBenefitMyEventCount = root.findViewById(R.id.shsp_benefit_my_event_count) as SHSPTextView
            shspBenefitMyBadgeCount = root.findViewById(R.id.shsp_benefit_my_badge_count) as SHSPTextView
            shspBenefitMyEventLayout = root.findViewById(R.id.shsp_benefit_my_event_layout) as ConstraintLayout
            shspBenefitMyBadgeLayout = root.findViewById(R.id.shsp_benefit_my_badge_layout) as ConstraintLayout
        }
    }
}
