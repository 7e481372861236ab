/*
 * A welcome content card that shows a title, a description, an optional badge and an image, all
 * read from one JSON object. The image is made square and sized so that maxCount cards fit across
 * the display width. As in the other card, each constructor runs initialize to inflate and attach
 * the layout through the inner binding class before setData can use it. setData fills the texts
 * and badge, loads the image through the fragment's activity when one is present, makes the whole
 * view clickable toward SHSPMainUtil.movePage, and then sets the widths.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONObject

class SHSPFinanceWelcomeContentsView : SHSPPlusBaseView {
    /**
     * Set only by the two-argument constructor. Without it, no image is loaded and clicks do
     * nothing.
     */
    private var mFragment: SHSPMainFinanceFragment? = null
    private lateinit var binding: ShspMainFinanceSectionWelcomeContentsItemBinding

    constructor(context: Context?) : super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMainFinanceFragment?) : super(context!!) {
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        initialize(context)
    }

    /**
     * Order matters: setLayout must assign the lateinit root and child views before addView and
     * before any setData call reads them.
     */
    fun initialize(context: Context?) {
        binding = ShspMainFinanceSectionWelcomeContentsItemBinding()
        binding.setLayout(context, R.layout.shsp_main_finance_section_welcome_contents_item)
        addView(binding.root)
        initView()
    }

    fun initView() {

    }

    /**
     * contentsViewWidth is applied to the card root, while maxCount sets only the square image
     * size computed below.
     */
    fun setData(data: JSONObject, contentsViewWidth: Int, maxCount: Int) {
        binding.shspFinanceWelcomeContentsText.text = data.optString("sraFstCotTt", "")
        binding.shspFinanceWelcomeContentsDescription.text = data.optString("sraSecCotTt", "")

        // The badge is shown only when sraDisCcd is present and not empty. This method only ever
        // makes it visible, so its starting visibility comes from the layout.
        if (!TextUtils.isEmpty(data.optString("sraDisCcd"))) {
            // The disclosure code and true are passed to getBadgeImage, which returns the drawable
            // resource set on the badge view.
            binding.shspFinanceWelcomeContentsBadge.setImageResource(
                SHSPMainUtil.instance().getBadgeImage(data.optString("sraDisCcd"), true)
            )
            binding.shspFinanceWelcomeContentsBadge.visibility = View.VISIBLE
        }

        mFragment?.let { fragment ->
            fragment.activity?.let { activity ->
                SHSPMainUtil.instance().onLoadImage(
                    activity,
                    binding.shspFinanceWelcomeContentsImage,
                    data.optString("sraCotImgUrlAr", ""),
                    R.drawable.shsp_main_default_square
                )
            }
        }

        // Unlike the smart contents card, the listener is set on this whole view rather than on an
        // inner frame. It navigates only when the activity is an SHSPBaseActivity.
        setOneClickListener { _ ->
            mFragment?.run {
                this.activity?.let {
                    if (it is SHSPBaseActivity) {
                        SHSPMainUtil.instance().movePage(it, data, "11")
                    }
                }
            }
        }

        // Square image sized so that maxCount items fit across the screen width
        binding.shspFinanceWelcomeContentsImage.run {
            // Reserves one 20dp gap per item plus two more. For example, with maxCount 3, a
            // dimension of 60 px and a display 1080 px wide, extraMargin is 60 × 5 = 300, so
            // imageSize is (1080 − 300) / 3 = 260 px. The division is integer and drops any
            // remainder.
            val extraMargin =
                this.resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * (maxCount + 2)
            val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(this.context)
            val imageSize = (displayMetrics!!.widthPixels - extraMargin) / maxCount
            this.layoutParams.width = imageSize
            this.layoutParams.height = imageSize
        }

        // The card width is set on its own, separately from the image size, so the card can be
        // wider than its square image.
        binding.root.layoutParams.width = contentsViewWidth
    }

    inner class ShspMainFinanceSectionWelcomeContentsItemBinding {
        lateinit var root: View
        lateinit var shspFinanceWelcomeContentsText: SHSPTextView
        lateinit var shspFinanceWelcomeContentsDescription: SHSPTextView
        lateinit var shspFinanceWelcomeContentsBadge: ImageView
        lateinit var shspFinanceWelcomeContentsImage: ImageView

        /**
         * Inflates against this view without attaching, so root gets layout params that setData
         * later resizes. All four child views are looked up once here.
         */
        fun setLayout(context: Context?, layoutId: Int) {
            root = LayoutInflater.from(context)
                .inflate(layoutId, this@SHSPFinanceWelcomeContentsView, false)
            shspFinanceWelcomeContentsText =
                root.findViewById(R.id.shsp_finance_welcome_contents_text)
            shspFinanceWelcomeContentsDescription =
                root.findViewById(R.id.shsp_finance_welcome_contents_description)
            shspFinanceWelcomeContentsBadge =
                root.findViewById(R.id.shsp_finance_welcome_contents_badge)
            shspFinanceWelcomeContentsImage =
                root.findViewById(R.id.shsp_finance_welcome_contents_image)
        }
    }
}
