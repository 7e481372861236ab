/*
 * A membership panel section that inflates a stamp layout, connects its tap targets to navigator
 * screens, and shows either a coupon card or an info-message card, each with a countdown to the
 * end of the current month. initialize fills binding before handing off to the base class. Every
 * other method reads binding, so none of them may run before initialize. setCouponData and
 * setInfoData each show their own card and set the other to INVISIBLE, so the card from the last
 * call stays on screen. setGrade only stores a value that is read when the link layout is tapped.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.membership.section

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPCircleImageView
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.utils.SHSPDateUtils
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.panel.membership.section.base.SHSPMembershipBaseSection
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMembershipUtil
import org.json.JSONObject

class SHSPMembershipStampSection(context: Context, fragment: SHSPMainMembershipFragment) :
    SHSPMembershipBaseSection(context, fragment) {

    /**
     * Assigned only in initialize. Any access before that throws because the property is lateinit.
     */
    private lateinit var binding: ShspMainMembershipSectionStampBinding
    /**
     * Written only by setGrade. The link-layout listener reads it at tap time, not when the
     * listener is registered.
     */
    private var myGrade: String = ""


    override fun initialize(context: Context) {
        // The layout is inflated without being attached, and addView then adds it. Both steps run
        // before super.initialize so the base class sees a populated section.
        binding = ShspMainMembershipSectionStampBinding()
        binding.setLayout(context, R.layout.shsp_main_membership_section_stamp)
        addView(binding.root)
        super.initialize(context)
    }
    override fun initView() {
        // The OR keeps every existing paint flag and adds only the underline.
        binding.shspMembershipStampLinkTextBold.paintFlags = binding.shspMembershipStampLinkTextBold.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // A title tap opens the screen with a slide-right animation passed in the JSON extras.
        setOneClickListener(binding.shspMembershipStampTitleLayout) {
            val data = JSONObject()
            data.put("ANIMATION_TYPE", SHSPNavigator.AnimationType.SLIDE_RIGHT_IN_OUT.name)
            val navigator = SHSPNavigator.instance()
            navigator.open(context, "SPHB_SPBFCP01030002", SHSPNavigator.Style.DEFAULT, data)
        }

        setOneClickListener(binding.shspMembershipStampLinkLayout) {
            // The grade is converted inside the click handler. A setGrade call made after initView
            // therefore still reaches the opened screen under the key shpMmsGa.
            val gradeEn = SHSPMembershipUtil.instance().getGradeNameEn2(myGrade)
            val data = JSONObject()
            data.put("ANIMATION_TYPE", SHSPNavigator.AnimationType.SLIDE_RIGHT_IN_OUT.name)
            data.put("shpMmsGa", gradeEn)
            val navigator = SHSPNavigator.instance()
            navigator.open(context, "SPHB_SPBFCP01030001P01", SHSPNavigator.Style.DEFAULT, data)
        }

        // Only the subChannel value "02" gets a tappable more link. Any other value hides it with
        // GONE, which also frees its layout space.
        when (SHSharedPlatform.instance().stringProperty("subChannel")) {
            "02" -> {
                setOneClickListener(binding.shspMembershipInfoMore) {
                    val navigator = SHSPNavigator.instance()
                    navigator.open(context, "SPHB_SPMSFM00000001")
                }
            }
            else -> {
                binding.shspMembershipInfoMore.visibility = View.GONE
            }
        }
    }

    /**
     * The date line shows the first and last day of the server-time month as yyyy.MM.dd joined by
     * " ~ ", unless hiddenDate removes it with GONE.
     */
    fun setCouponData(couponName: String, imageResId: Int, imageUrl: String, hiddenDate: Boolean) {
        binding.shspMembershipStampCouponName.text = couponName
        if (hiddenDate) {
            binding.shspMembershipStampCouponData.visibility = View.GONE
        } else {
            binding.shspMembershipStampCouponData.visibility = View.VISIBLE
            binding.shspMembershipStampCouponData.text = SHSPDateUtils.getStartDateOfMonth(SHSharedPlatform.instance().serverTime, "yyyy.MM.dd") + " ~ " + SHSPDateUtils.getEndDateOfMonth(
                SHSharedPlatform.instance().serverTime, "yyyy.MM.dd")
        }

        // A resource id of 0, which Android never assigns, selects the URL path with the default
        // circle as fallback. If the fragment or its activity is null, the image is left
        // unchanged.
        if (imageResId != 0)
            binding.shspMembershipStampCouponImage.setImageResource(imageResId)
        else
            mFragment?.activity?.let { SHSPMainUtil.instance().onLoadImage(it, binding.shspMembershipStampCouponImage, imageUrl, R.drawable.shsp_main_default_circle)}

        // Days left from today until the last day of the current month
        val periodDays = SHSPDateUtils.getDday(SHSPDateUtils.getMillToDate(SHSharedPlatform.instance().serverTime, "yyyyMMdd"),
            SHSPDateUtils.getMillToDate(SHSharedPlatform.instance().serverTime, "yyyyMM") + SHSPDateUtils.getLastDay(SHSharedPlatform.instance().serverTime), "yyyyMMdd")

        // A result of zero or below shows D-Day instead of D-0 or a negative count. For example, a
        // result of 5 shows D-5.
        binding.shspMembershipStampCouponDday.text = if(periodDays <= 0L) "D-Day" else "D-$periodDays"

        // Whichever card is shown, a tap opens the same stamp screen that the title opens, but
        // with default extras and no animation data.
        setOneClickListener(binding.shspMembershipStampCouponLayout) {
            val navigator = SHSPNavigator.instance()
            navigator.open(context, "SPHB_SPBFCP01030002")
        }

        // INVISIBLE rather than GONE keeps the hidden info card's layout space.
        binding.shspMembershipStampInfoLayout.visibility = View.INVISIBLE
        binding.shspMembershipStampCouponLayout.visibility = View.VISIBLE

    }

    /**
     * Mirrors setCouponData for the message card, using the same month-end countdown and the same
     * tap target.
     */
    fun setInfoData(message: String) {
        binding.shspMembershipStampInfoMessage.text = message

        // Days left from today until the last day of the current month
        val periodDays = SHSPDateUtils.getDday(SHSPDateUtils.getMillToDate(SHSharedPlatform.instance().serverTime, "yyyyMMdd"),
            SHSPDateUtils.getMillToDate(SHSharedPlatform.instance().serverTime, "yyyyMM") + SHSPDateUtils.getLastDay(SHSharedPlatform.instance().serverTime), "yyyyMMdd")

        // Uses the same zero-or-below D-Day rule as the coupon card.
        binding.shspMembershipStampInfoDday.text = if(periodDays <= 0L) "D-Day" else "D-$periodDays"

        setOneClickListener(binding.shspMembershipStampInfoLayout) {
            val navigator = SHSPNavigator.instance()
            navigator.open(context, "SPHB_SPBFCP01030002")
        }

        // The reverse of the swap in setCouponData, so calling either setter last decides which
        // card is visible.
        binding.shspMembershipStampCouponLayout.visibility = View.INVISIBLE
        binding.shspMembershipStampInfoLayout.visibility = View.VISIBLE
    }

    /**
     * Stores the grade without touching any view. It needs to be called only before the user taps
     * the link layout.
     */
    fun setGrade(groupRGrade:String){
        myGrade = groupRGrade
    }

    /**
     * An inner class, so setLayout can pass the enclosing section as the inflation parent.
     */
    inner class ShspMainMembershipSectionStampBinding{
        lateinit var root: View
        lateinit var shspMembershipStampLinkTextBold: SHSPTextView
        lateinit var shspMembershipStampTitleLayout: LinearLayout
        lateinit var shspMembershipStampLinkLayout: LinearLayout
        lateinit var shspMembershipStampCouponName: SHSPTextView
        lateinit var shspMembershipStampCouponData: SHSPTextView
        lateinit var shspMembershipStampCouponImage: SHSPCircleImageView
        lateinit var shspMembershipStampCouponDday: SHSPTextView
        lateinit var shspMembershipStampCouponLayout: FrameLayout
        lateinit var shspMembershipStampInfoLayout: FrameLayout
        lateinit var shspMembershipStampInfoMessage: SHSPTextView
        lateinit var shspMembershipStampInfoDday: SHSPTextView
        lateinit var shspMembershipInfoMore: SHSPTextView

        fun setLayout(context: Context, layoutId: Int) {
            // Passing the section as parent lets the root's layout params resolve against it. The
            // false flag leaves attaching to the addView call in initialize.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMembershipStampSection, false)
            // Each view is looked up once here and cached in a lateinit field. Later methods reuse
            // these references instead of searching the hierarchy again.
            shspMembershipStampLinkTextBold = root.findViewById(R.id.shsp_membership_stamp_link_text_bold)
            shspMembershipStampTitleLayout = root.findViewById(R.id.shsp_membership_stamp_title_layout)
            shspMembershipStampLinkLayout = root.findViewById(R.id.shsp_membership_stamp_link_layout)
            shspMembershipStampCouponName = root.findViewById(R.id.shsp_membership_stamp_coupon_name)
            shspMembershipStampCouponData = root.findViewById(R.id.shsp_membership_stamp_coupon_data)
            shspMembershipStampCouponImage = root.findViewById(R.id.shsp_membership_stamp_coupon_image)
            shspMembershipStampCouponDday = root.findViewById(R.id.shsp_membership_stamp_coupon_dday)
            shspMembershipStampCouponLayout = root.findViewById(R.id.shsp_membership_stamp_coupon_layout)
            shspMembershipStampInfoLayout = root.findViewById(R.id.shsp_membership_stamp_info_layout)
            shspMembershipStampInfoMessage = root.findViewById(R.id.shsp_membership_stamp_info_message)
            shspMembershipStampInfoDday = root.findViewById(R.id.shsp_membership_stamp_info_dday)
            shspMembershipInfoMore = root.findViewById(R.id.shsp_membership_info_more)
        }

    }
}
