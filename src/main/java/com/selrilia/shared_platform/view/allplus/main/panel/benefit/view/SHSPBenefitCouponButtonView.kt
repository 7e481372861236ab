/*
 * Builds one coupon button for the benefit panel. Every constructor inflates the item layout into
 * a binding and attaches it, and setData later fills the button from a JSON object and sizes it.
 * setData loads the coupon image and shows a discount badge when a code is present. It also sets
 * the button width, derives the image height from that width, and makes a tap open a page through
 * SHSPMainUtil.movePage. The image load and the tap both need the fragment from the two-argument
 * constructor and that fragment's activity; without them, both do nothing.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.benefit.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.benefit.SHSPMainBenefitFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONObject

class SHSPBenefitCouponButtonView: SHSPPlusBaseView {

    protected var mFragment: SHSPMainBenefitFragment? = null

    /**
     * A null context throws at !!. mFragment stays null with this constructor, so image loading
     * and taps are skipped.
     */
    constructor(context: Context?): super(context!!){
        this.initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMainBenefitFragment?): super(context!!){
        mFragment = fragment
        this.initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs){
        this.initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context!!, attrs, defStyle){
        this.initialize(context)
    }

    private lateinit var binding: ShspMainBenefitSectionCouponButtonItemBinding

    fun initialize(context: Context?) {
        binding = ShspMainBenefitSectionCouponButtonItemBinding().apply {
            setLayout(context, R.layout.shsp_main_benefit_section_coupon_button_item)
        }
        this.addView(binding.root)
        initView()
    }

    fun setData(contents: JSONObject, buttonWidth: Int) {
        // Skipped when mFragment or its activity is null.
        mFragment?.activity?.let {
            SHSPMainUtil.instance().onLoadImage(it, binding.shspBenefitCouponButtonImage, contents.optString("sraCotImgUrlAr"), R.drawable.shsp_main_default_square)
        }
        // optString returns an empty string for a missing key, so an absent or empty code leaves
        // the badge's visibility as it was.
        if (!TextUtils.isEmpty(contents.optString("sraDisCcd"))) {
            binding.shspBenefitCouponButtonBadge.setImageResource(SHSPMainUtil.instance().getBadgeImage(contents.optString("sraDisCcd"), false))
            binding.shspBenefitCouponButtonBadge.visibility = View.VISIBLE
        }
        // root was inflated with this view as the parent, which gives it layout params to edit
        // here. An inflate with a null parent would leave them null.
        binding.root.layoutParams.width = buttonWidth
        // image height follows the button width at a fixed aspect ratio
        binding.shspBenefitCouponButtonImage.layoutParams.height = SHSPMainUtil.instance().getRatioHeightSize(buttonWidth, 0.63461536f)
        setOneClickListener(binding.shspBenefitCouponButtonBackground) {
            // The tap is ignored unless the fragment's activity is an SHSPBaseActivity.
            mFragment?.let {
                val act = it.activity
                if (act is SHSPBaseActivity) {
                    SHSPMainUtil.instance().movePage(act, contents,"12")
                }
            }
        }
    }

    /**
     * Left empty; initialize calls it after the binding is attached.
     */
    fun initView() {

    }

    inner class ShspMainBenefitSectionCouponButtonItemBinding {
        lateinit var root: View

        lateinit var shspBenefitCouponButtonImage: ImageView
        lateinit var shspBenefitCouponButtonBadge: ImageView
        lateinit var shspBenefitCouponButtonBackground: FrameLayout

        fun setLayout(context: Context?, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPBenefitCouponButtonView, false)
            shspBenefitCouponButtonImage = root.findViewById(R.id.shsp_benefit_coupon_button_image)
            shspBenefitCouponButtonBadge = root.findViewById(R.id.shsp_benefit_coupon_button_badge)
            shspBenefitCouponButtonBackground = root.findViewById(R.id.shsp_benefit_coupon_button_background)
        }
    }
}
