/*
 * Builds the benefit tab's event section: a header with the event count, a "more" link, and a
 * vertical list of event cards made from JSON objects. Callers fill contentsData and then call
 * draw, which shows the section and appends one SHSPBenefitEventView per entry, or hides the whole
 * section when the list is empty. Because draw only appends, clear must run before a redraw, or
 * the cards will be duplicated. The title area and the "more" link open the same navigator screen.
 * Each card opens its event detail through SHSPMainUtil.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.base.SHSPBenefitBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.view.SHSPBenefitEventView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import org.json.JSONObject

/**
 *  혜택 탭 이벤트 섹션
 */
class SHSPBenefitEventSection(
    context: Context?,
    fragment: SHSPMainBenefitFragment?
) : SHSPBenefitBaseSection(context, fragment) {

    private lateinit var binding : ShspMainBenefitSectionEventBinding

    /**
     * Filled by callers and read only by draw; entries stay until clear is called.
     */
    var contentsData = ArrayList<JSONObject>()

    /**
     * The layout is inflated and added before super.initialize, so binding is already set for any
     * base-class step that follows.
     */
    override fun initialize(context: Context) {
        binding = ShspMainBenefitSectionEventBinding()
        binding.setLayout(context, R.layout.shsp_main_benefit_section_event)
        this.addView(binding.root)

        super.initialize(context)
    }


    override fun initView() {
        // The title area and the "more" label open the same screen id with SLIDE_RIGHT_IN_OUT
        // passed under the ANIMATION_TYPE key.
        setOneClickListener(binding.shspBenefitEventTitleLayout) {
            val extra: JSONObject = JSONObject()
            extra.put(
                "ANIMATION_TYPE",
                SHSPNavigator.AnimationType.SLIDE_RIGHT_IN_OUT.name
            )
            SHSPNavigator.instance().open(
                context, "SPHB_SPBFEV00000001",
                SHSPNavigator.Style.DEFAULT, extra
            )
        }

        setOneClickListener(binding.shspBenefitEventMore) {
            val extra: JSONObject = JSONObject()
            extra.put(
                "ANIMATION_TYPE",
                SHSPNavigator.AnimationType.SLIDE_RIGHT_IN_OUT.name
            )
            SHSPNavigator.instance().open(
                context, "SPHB_SPBFEV00000001",
                SHSPNavigator.Style.DEFAULT, extra
            )
        }
    }


    /**
     *  이벤트 수량 설정
     */
    fun setEventCountData(count : String) {
        // count is inserted exactly as given. For example, "5" yields "(전체 5건)" in the header and
        // "전체 5건 이벤트 더보기" on the link.
        binding.shspBenefitEventCount.text = "(전체 $count" + "건)"
        binding.shspBenefitEventMore.text = "전체 $count" + "건 이벤트 더보기"
    }


    /**
     * Creates one card, formats its period text, wires its click and appends it below any cards
     * already in the list.
     */
    fun addEventView(eventData : JSONObject) {

        val eventView = SHSPBenefitEventView(context, mFragment)

        // 날짜포맷 처리
        var startDate = eventData.optString("fstEvtStd", "")
        var endDate = eventData.optString("fstEvtEdd", "")
        // The dates are reformatted only when both are exactly 8 characters, so "12345678" becomes
        // "1234.56.78". If either has another length, both stay raw. Missing fields default to "",
        // which leaves the period as " ~ ".
        if (startDate.length == 8 && endDate.length == 8) {
            startDate = startDate.substring(0,4)+ "." + startDate.substring(4,6) + "." + startDate.substring(6)
            endDate = endDate.substring(0,4)+ "." + endDate.substring(4,6) + "." + endDate.substring(6)
        }

        // The arguments are passed in this order: first text, second text, the "start ~ end"
        // period and the "sraCotImgUrlAr" value.
        eventView.setData(eventData.optString("sraFstCotTt", ""), eventData.optString("sraSecCotTt", ""), startDate + " ~ " + endDate, eventData.optString("sraCotImgUrlAr"))


        setOneClickListener(eventView) {
            val activity: FragmentActivity? = mFragment?.activity
            // A tap is ignored when the fragment has no activity, for example when it is detached,
            // or when the host is not an SHSPBaseActivity.
            if (activity == null || activity !is SHSPBaseActivity) {
                return@setOneClickListener
            }
            // 이벤트 상세 으로 이동
            SHSPMainUtil.instance().moveEventDetail(
                activity,
                eventData.optString("sraFstEvtCcd"),
                eventData.optString("fstEvtMstN"),
                eventData.optString("fstEvtNrSn"),
                eventData.optString("fstEvtCotKcd"),
                eventData.optString("fstEvtCotUrl"),
                "12",
                eventData.optString("shpIgPlfAtvIfItmCcd", ""),
                eventData.optString("sraFstCotTt")
            )
        }


        // Cards are appended in call order, so draw keeps the order of contentsData.
        binding.shspBenefitEventListLayout.addView(eventView)
    }


    fun draw() {

        // An empty list hides the whole inflated root, header included, rather than showing an
        // empty section.
        if(contentsData.size > 0) {
            binding.root.visibility = View.VISIBLE

            for (eventData in contentsData) {
                addEventView(eventData)
            }
        } else {
            binding.root.visibility = View.GONE
        }

    }


    /**
     * Visibility and the count texts are left unchanged; only the data and the card views are
     * removed.
     */
    fun clear() {
        contentsData.clear()
        binding.shspBenefitEventListLayout.removeAllViews()
    }



    /**
     * A view holder that resolves each child by id once, right after inflation, so later code
     * reads fields instead of repeating lookups.
     */
    inner class ShspMainBenefitSectionEventBinding() {

        lateinit var root : View

        lateinit var shspBenefitEventTitleLayout : ConstraintLayout
        lateinit var shspBenefitEventArrow : ImageView
        lateinit var shspBenefitEventMore : SHSPTextView
        lateinit var shspBenefitEventCount : SHSPTextView
        lateinit var shspBenefitEventListLayout : LinearLayout
        fun setLayout(context: Context?, layoutId : Int) {
            root = LayoutInflater.from(context).inflate(layoutId , this@SHSPBenefitEventSection, false)
            shspBenefitEventTitleLayout = root.findViewById(R.id.shsp_benefit_event_title_layout)
            shspBenefitEventArrow = root.findViewById(R.id.shsp_benefit_event_arrow)
            shspBenefitEventMore = root.findViewById(R.id.shsp_benefit_event_more)
            shspBenefitEventCount = root.findViewById(R.id.shsp_benefit_event_count)
            shspBenefitEventListLayout = root.findViewById(R.id.shsp_benefit_event_list_layout)
        }
    }

}
