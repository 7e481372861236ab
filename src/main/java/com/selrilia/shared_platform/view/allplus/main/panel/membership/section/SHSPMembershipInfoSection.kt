package com.selrilia.shared_platform.view.allplus.main.panel.membership.section

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base.SHSPMembershipBaseSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMembershipUtil
import java.text.DecimalFormat

/**
 * Membership info section: the member's score and grade, and the benefit amount of each group
 * company (by the API code that answered it).
 */
class SHSPMembershipInfoSection(context: Context, fragment: SHSPMainMembershipFragment) :
    SHSPMembershipBaseSection(context, fragment) {

    private lateinit var membershipText: TextView
    private lateinit var benefitLayout: LinearLayout
    private val benefitTexts = LinkedHashMap<String, TextView>()

    override fun initView() {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        membershipText = TextView(context)
        benefitLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(membershipText)
        root.addView(benefitLayout)
        addView(root)
    }

    fun setMembershipData(scoreSum: String, membershipGrade: String, topsGrade: String?, topsTypeCode: String?) {
        membershipText.text = "${SHSPMembershipUtil.instance().getGradeNameKr(membershipGrade)} ${scoreSum}점"
    }

    fun setBenefitData(trCode: String, amount: String) {
        val text = benefitTexts.getOrPut(trCode) { TextView(context).also { benefitLayout.addView(it) } }
        text.text = "${DecimalFormat("#,###").format(amount.toLongOrNull() ?: 0L)}원"
    }

    fun setScrollEvent(view: View) {
        mFragment?.updateScrollCallbackListener(view, "MEMBERSHIP_INFO")
    }
}
