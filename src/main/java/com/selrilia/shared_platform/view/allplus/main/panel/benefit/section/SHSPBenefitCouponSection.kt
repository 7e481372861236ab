/*
 * Shows a benefit-coupon panel. It inflates its own layout into itself, then fills either the
 * stamp-coupon block or the stamp-info message block, making the other invisible, and lays out one
 * button per entry of contentsData in a flow layout. initialize must build the binding before
 * anything else touches views. The column count is set in initView and then used to size each
 * button. Both stamp blocks compute the same day count to the month's last day, based on the
 * platform's server time, and open the same navigator screen when clicked.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPCircleImageView
import com.selrilia.shared_platform.components.SHSPFlowLayout
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.utils.SHSPDateUtils
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.section.base.SHSPBenefitBaseSection
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.view.SHSPBenefitCouponButtonView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import java.util.ArrayList

import org.json.JSONObject

class SHSPBenefitCouponSection(context: Context, fragment: SHSPMainBenefitFragment) : SHSPBenefitBaseSection(context, fragment) {

    /**
     * Assigned only in initialize; calling any setter or draw before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShspMainBenefitSectionCouponBinding

    /**
     * Holds the views looked up by id once after inflation, so the setters below reach them
     * without repeated searches.
     */
    inner class ShspMainBenefitSectionCouponBinding {

        lateinit var root: View

        // coupon button
        lateinit var shspBenefitCouponButtonLayout: SHSPFlowLayout

        // user stamp information
        lateinit var shspBenefitCouponStampReceiveCouponName: SHSPTextView
        lateinit var shspBenefitCouponStampReceiveCouponDate: SHSPTextView
        lateinit var shspBenefitCouponStampReceiveImage: SHSPCircleImageView
        lateinit var shspBenefitCouponStampReceiveDday: SHSPTextView
        lateinit var shspBenefitCouponStampReceiveLayout: FrameLayout

        // stamp information message layout
        lateinit var shspBenefitCouponStampInfoLayout: FrameLayout
        lateinit var shspBenefitCouponStampInfoMessage: SHSPTextView
        lateinit var shspBenefitCouponStampInfoDday: SHSPTextView

        fun setLayout(context: Context, layoutId: Int) {
            // Passing this section as parent with attachToRoot false gives the root layout params
            // suited to this section, while attaching it is left to the addView call in
            // initialize.
            this.root =
                LayoutInflater.from(context).inflate(layoutId, this@SHSPBenefitCouponSection, false)

            this.shspBenefitCouponButtonLayout =
                root.findViewById<SHSPFlowLayout>(R.id.shsp_benefit_coupon_button_layout)
            this.shspBenefitCouponStampReceiveCouponName =
                root.findViewById<SHSPTextView>(R.id.shsp_benefit_coupon_stamp_receive_coupon_name)
            this.shspBenefitCouponStampReceiveCouponDate =
                root.findViewById<SHSPTextView>(R.id.shsp_benefit_coupon_stamp_receive_coupon_date)
            this.shspBenefitCouponStampReceiveImage =
                root.findViewById<SHSPCircleImageView>(R.id.shsp_benefit_coupon_stamp_receive_image)
            this.shspBenefitCouponStampReceiveDday =
                root.findViewById<SHSPTextView>(R.id.shsp_benefit_coupon_stamp_receive_dday)
            this.shspBenefitCouponStampReceiveLayout =
                root.findViewById<FrameLayout>(R.id.shsp_benefit_coupon_stamp_receive_layout)
            this.shspBenefitCouponStampInfoLayout =
                root.findViewById<FrameLayout>(R.id.shsp_benefit_coupon_stamp_info_layout)
            this.shspBenefitCouponStampInfoMessage =
                root.findViewById<SHSPTextView>(R.id.shsp_benefit_coupon_stamp_info_message)
            this.shspBenefitCouponStampInfoDday =
                root.findViewById<SHSPTextView>(R.id.shsp_benefit_coupon_stamp_info_dday)

        }
    }

    // number of coupon button (in one row)
    private var maxCountOfRow: Int = 0

    // coupon button data
    var contentsData = ArrayList<JSONObject>()

    /**
     * The binding is created and attached before super.initialize runs, so anything the base class
     * triggers from there already finds the inflated views.
     */
    override fun initialize(context: Context) {
        binding = ShspMainBenefitSectionCouponBinding()
        binding.setLayout(context, R.layout.shsp_main_benefit_section_coupon)
        addView(binding.root)

        super.initialize(context)
    }

    override fun initView() {
        // set number of coupon button (in one row)
        maxCountOfRow = if (SHSPMainUtil.instance().isTablet(context)) 3 else 2

        // set coupon button layout space
        binding.shspBenefitCouponButtonLayout.setChildSpacing(
            resources.getDimension(R.dimen.shsp_dimen_new_0dp).toInt()
        )
        binding.shspBenefitCouponButtonLayout.setRowSpacing(resources.getDimension(R.dimen.shsp_dimen_new_0dp))
    }

    /*
       스탬프 쿠폰 영역 설정
    */
    fun setStampCouponData(
        couponName: String,
        imageResId: Int,
        imageUrl: String,
        hiddenDate: Boolean
    ) {
        // coupon name
        binding.shspBenefitCouponStampReceiveCouponName.text = couponName

        // coupon date
        if (hiddenDate) {
            // GONE removes the date line from layout entirely rather than leaving a blank gap.
            binding.shspBenefitCouponStampReceiveCouponDate.visibility = View.GONE
        } else {
            binding.shspBenefitCouponStampReceiveCouponDate.visibility = View.VISIBLE
            // The range runs from the first to the last day of the month containing the server
            // time, both in the dotted year-month-day pattern, joined by a tilde.
            binding.shspBenefitCouponStampReceiveCouponDate.text =
                SHSPDateUtils.getStartDateOfMonth(
                    SHSharedPlatform.instance().serverTime,
                    "yyyy.MM.dd"
                ) +
                        " ~ " + SHSPDateUtils.getEndDateOfMonth(
                    SHSharedPlatform.instance().serverTime,
                    "yyyy.MM.dd"
                )
        }

        // coupon image
        if (imageResId != 0) {
            // A non-zero resource id takes precedence; only an id of 0 falls back to loading
            // imageUrl with the default circle placeholder.
            binding.shspBenefitCouponStampReceiveImage.setImageResource(imageResId)
        } else {
            val activity = mFragment?.activity
            // When the fragment is null or detached there is no activity, so no image is loaded
            // and the view keeps whatever it showed before.
            if (activity != null) {
                SHSPMainUtil.instance().onLoadImage(
                    activity,
                    binding.shspBenefitCouponStampReceiveImage,
                    imageUrl,
                    R.drawable.shsp_main_default_circle
                )
            }
        }

        // set coupon d-day
        val dday = SHSPDateUtils.getDday(
            SHSPDateUtils.getMillToDate(SHSharedPlatform.instance().serverTime, "yyyyMMdd"),
            SHSPDateUtils.getMillToDate(
                SHSharedPlatform.instance().serverTime,
                "yyyyMM"
            ) + SHSPDateUtils.getLastDay(SHSharedPlatform.instance().serverTime),
            "yyyyMMdd"
        )
        // The target day is built by appending the month's last day to the yyyyMM form of the
        // server time and reading the result as yyyyMMdd. Any result of zero or below is shown as
        // D-Day, and otherwise the count is shown as D- followed by the number.
        binding.shspBenefitCouponStampReceiveDday.text =
            if (dday <= 0) "D-Day" else "D-$dday"

        // set stamp layout click event
        setOneClickListener(binding.shspBenefitCouponStampReceiveLayout) {
            // Both stamp blocks open this same screen key through the navigator.
            SHSPNavigator.instance().open(
                context,
                "SPHB_SPBFCP01030002"
            )
        }

        // hide stamp information layout
        binding.shspBenefitCouponStampInfoLayout.visibility =
            View.INVISIBLE

        // set visible stamp layout
        binding.shspBenefitCouponStampReceiveLayout.visibility =
            View.VISIBLE
    }


    /*
       쿠폰 안내 메세지 영역 설정
     */
    fun setStampInfoData(message: String) {
        // set stamp information message
        binding.shspBenefitCouponStampInfoMessage.text = message

        // set coupon d-day
        val dday = SHSPDateUtils.getDday(
            SHSPDateUtils.getMillToDate(SHSharedPlatform.instance().serverTime, "yyyyMMdd"),
            SHSPDateUtils.getMillToDate(
                SHSharedPlatform.instance().serverTime,
                "yyyyMM"
            ) + SHSPDateUtils.getLastDay(SHSharedPlatform.instance().serverTime),
            "yyyyMMdd"
        )
        // Uses the same month-end calculation as setStampCouponData. INVISIBLE on the other block
        // keeps its space, so switching between the two blocks does not shift the layout.
        binding.shspBenefitCouponStampInfoDday.text =
            if (dday <= 0) "D-Day" else "D-$dday"


        // set stamp information layout click event
        setOneClickListener(binding.shspBenefitCouponStampInfoLayout) {
            SHSPNavigator.instance().open(
                context,
                "SPHB_SPBFCP01030002"
            )
        }

        // hide stamp layout
        binding.shspBenefitCouponStampReceiveLayout.visibility =
            View.INVISIBLE


        // set visible stamp information layout
        binding.shspBenefitCouponStampInfoLayout.visibility =
            View.VISIBLE
    }

    fun addCouponButtonView(contents: JSONObject) {
        // Horizontal inset in pixels, the sum of the 19dp and 13dp dimensions. At density 3 this
        // is 57 + 39 = 96 px, so on a 1080 px phone with two columns itemWidth = (1080 - 96) / 2 =
        // 492.
        val margin = (resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_19dp)
                + resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_13dp))
        // The double-bang throws NullPointerException if no display metrics are returned.
        val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)!!
        // Integer division drops the remainder, and a maxCountOfRow still at 0 throws
        // ArithmeticException.
        val itemWidth = (displayMetrics.widthPixels - margin) / maxCountOfRow

        // set coupon button view
        val view = SHSPBenefitCouponButtonView(context, mFragment)
        view.setData(contents, itemWidth)
        // Buttons are appended to the flow layout, which wraps them into rows in insertion order.
        binding.shspBenefitCouponButtonLayout.addView(view)
    }

    /**
     * Adds views without removing existing ones, so call clear before redrawing or every button
     * appears twice.
     */
    fun draw() {
        // set coupon button layout
        val size = contentsData.size
        if (size > 0) {
            binding.shspBenefitCouponButtonLayout.visibility = View.VISIBLE
            for (contents in contentsData) {
                addCouponButtonView(contents)
            }
        } else {
            // An empty list hides the whole button area instead of leaving an empty block.
            binding.shspBenefitCouponButtonLayout.visibility = View.GONE
        }
    }

    fun clear() {
        // Only the data and the button views are reset. Visibility and the stamp blocks stay as
        // they were until the next draw or setter call.
        contentsData.clear()
        binding.shspBenefitCouponButtonLayout.removeAllViews()
    }
}
