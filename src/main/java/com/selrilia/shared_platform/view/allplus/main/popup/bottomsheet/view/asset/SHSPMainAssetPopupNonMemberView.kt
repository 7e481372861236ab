/*
 * Fills the body of a popup shown in the non-member asset case. initialize inflates a fixed layout
 * through the inner binding holder and attaches it, so it must run before any fill-in call touches
 * the lateinit binding. setTopData shows a category title and one tappable image, addBannerView
 * rebuilds a vertical list of tappable banner images from a JSON array, and addEtcInfo reveals an
 * extra info block. Taps go to the owning fragment's closeMove with the tapped JSON object and the
 * code "10".
 */
package com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONArray
import org.json.JSONObject

class SHSPMainAssetPopupNonMemberView : SHSPPlusBaseView {

    lateinit var binding: ShspMainMembershipPopupAssetNonmemberViewBinding

    /**
     * Only the constructor taking a fragment sets this; otherwise it stays null, so taps do
     * nothing and remote images are not requested.
     */
    private var mFragment: SHSPMainAssetPopupFragment? = null

    /**
     * The context!! in each constructor throws if a null context is passed.
     */
    constructor(context: Context?): super(context!!) { initialize(context) }

    constructor(context: Context?, fragment: SHSPMainAssetPopupFragment?): super(context!!) {
        mFragment = fragment

        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) { initialize(context) }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr) { initialize(context) }

    fun initialize(context: Context) {

        binding = ShspMainMembershipPopupAssetNonmemberViewBinding()
        // The layout is inflated with this view as parent but not attached, so its root gets
        // layout params for this container; the addView below then attaches it.
        binding.setLayout(context, R.layout.shsp_main_membership_popup_asset_nonmember_view)
        addView(binding.root)

        initView()
    }

    fun setTopData(type: SHSPMainMembershipFragment.AssetType, contentsData: JSONObject) {

        binding.shspPopupAssetNonmemberCategory.text = type.title

        setOneClickListener(binding.shspPopupAssetNonmemberInfo) { mFragment?.closeMove(contentsData, "10") }

        // The remote image loads only while the fragment is attached to an activity; otherwise the
        // image view is left as it is.
        mFragment?.activity?.let { SHSPMainUtil.instance().onLoadImage(it, binding.shspPopupAssetNonmemberInfo, contentsData.optString("sraCotImgUrlAr"), R.drawable.shsp_main_default_square) }

        // The height is set in code from three dimension resources, so the height from the layout
        // does not apply to this image.
        binding.shspPopupAssetNonmemberInfo.layoutParams.height = SHSPMainUtil.instance().getRatioSize(binding.shspPopupAssetNonmemberInfo.context, R.dimen.shsp_dimen_new_320dp, R.dimen.shsp_dimen_new_111dp, R.dimen.shsp_dimen_new_20dp)
    }

    fun addBannerView(type: SHSPMainMembershipFragment.AssetType, bannerDataArray: JSONArray) {

        // Clearing first means a repeated call replaces the banners instead of adding to them.
        binding.shspPopupAssetNonmemberBannerLayout.removeAllViews()

        // An empty array makes the range 0..-1, so no banners are added; a length of 3 gives
        // indexes 0, 1 and 2.
        for (index in 0..bannerDataArray.length() - 1) {

            val bannerData = bannerDataArray.optJSONObject(index)
            val mImage = ImageView(context)
            val ratioHeight = SHSPMainUtil.instance().getRatioSize(mImage.context, R.dimen.shsp_dimen_new_320dp, R.dimen.shsp_dimen_new_80dp, R.dimen.shsp_dimen_new_20dp)
            val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ratioHeight)

            // Spacing goes only between banners: with 3 banners, the second and third get the 10dp
            // top margin and the first gets none.
            if (index != 0) param.topMargin = mImage.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp)
            mImage.layoutParams = param
            mImage.scaleType = ImageView.ScaleType.FIT_XY
            // The placeholder is shown at once, so the slot has an image before any remote load
            // finishes or when no activity is available.
            mImage.setImageDrawable(mImage.resources.getDrawable(R.drawable.shsp_main_default_square))

            // Each listener captures its own bannerData, so a tap forwards the entry for that
            // banner.
            setOneClickListener(mImage) { mFragment?.closeMove(bannerData, "10") }

            mFragment?.activity?.let { SHSPMainUtil.instance().onLoadImage(it, mImage, bannerData.optString("sraCotImgUrlAr"), R.drawable.shsp_main_default_square) }

            binding.shspPopupAssetNonmemberBannerLayout.addView(mImage)
        }
    }

    fun addEtcInfo(text01: String, text02: String, imageResId: Int) {

        // This makes the block visible; nothing in this class hides it again.
        binding.shspPopupAssetNonmemberEtcInfoLayout.visibility = VISIBLE
        binding.shspPopupAssetNonmemberEtcInfoText01.text = text01
        // Unlike text01, text02 goes through setHtmlText, so it may carry markup.
        SHSPMainUtil.instance().setHtmlText(binding.shspPopupAssetNonmemberEtcInfoText02, text02)
        binding.shspPopupAssetNonmemberEtcInfoImage.setImageResource(imageResId)
    }

    fun initView() {
    }





    /**
     * The class is inner so it can use the outer view as the inflation parent; its view fields are
     * usable only after setLayout has run.
     */
    inner class ShspMainMembershipPopupAssetNonmemberViewBinding {

        lateinit var root: View
        fun setLayout(context: Context, layoutId: Int) {

            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMainAssetPopupNonMemberView, false)
            this.shspPopupAssetNonmemberCategory = root.findViewById(R.id.shsp_popup_asset_nonmember_category)
            this.shspPopupAssetNonmemberInfo = root.findViewById(R.id.shsp_popup_asset_nonmember_info)
            this.shspPopupAssetNonmemberBannerLayout = root.findViewById(R.id.shsp_popup_asset_nonmember_banner_layout)
            this.shspPopupAssetNonmemberEtcInfoLayout = root.findViewById(R.id.shsp_popup_asset_nonmember_etc_info_layout)
            this.shspPopupAssetNonmemberEtcInfoText01 = root.findViewById(R.id.shsp_popup_asset_nonmember_etc_info_text01)
            this.shspPopupAssetNonmemberEtcInfoText02 = root.findViewById(R.id.shsp_popup_asset_nonmember_etc_info_text02)
            this.shspPopupAssetNonmemberEtcInfoImage = root.findViewById(R.id.shsp_popup_asset_nonmember_etc_info_image)
            this.shspPopupAssetNonmemberBannerScroll = root.findViewById(R.id.shsp_popup_asset_nonmember_banner_scroll)
        }

        lateinit var shspPopupAssetNonmemberCategory: SHSPTextView
        lateinit var shspPopupAssetNonmemberInfo: ImageView

        lateinit var shspPopupAssetNonmemberBannerLayout: LinearLayout
        lateinit var shspPopupAssetNonmemberEtcInfoLayout: LinearLayout
        lateinit var shspPopupAssetNonmemberEtcInfoText01: SHSPTextView
        lateinit var shspPopupAssetNonmemberEtcInfoText02: SHSPTextView
        lateinit var shspPopupAssetNonmemberEtcInfoImage: ImageView
        lateinit var shspPopupAssetNonmemberBannerScroll: NestedScrollView
    }
}
