/*
 * A content card that shows one image inside a clickable frame and fills it from a JSON object.
 * Every constructor runs initialize, which inflates the layout through the inner binding class and
 * adds it to this view. setData depends on that binding. It loads the image only when a fragment
 * was given and is attached to an activity, sizes the card and the image, and wires a click that
 * hands the same JSON to SHSPMainUtil.movePage.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseView
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import org.json.JSONObject

class SHSPFinanceSmartContentsView : SHSPPlusBaseView {
    /**
     * Set only by the two-argument constructor. When it is null, or its activity is null, setData
     * loads no image and a click does nothing.
     */
    protected var mFragment: SHSPMainFinanceFragment? = null
    private lateinit var binding: ShspMainFinanceSectionSmartContentsItemBinding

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
     * The binding must be created and setLayout called before addView, because root and the child
     * views are lateinit and throw if read before they are assigned.
     */
    fun initialize(context: Context?) {
        binding = ShspMainFinanceSectionSmartContentsItemBinding()
        binding.setLayout(context, R.layout.shsp_main_finance_section_smart_contents_item)
        addView(binding.root)
        initView()
    }

    fun initView() {

    }

    /**
     * buttonWidth sets the width of the whole card root, while buttonHeight sets only the image
     * height. For example, 200 and 150 give a card 200 px wide whose image is 150 px tall.
     */
    fun setData(contents: JSONObject, buttonWidth: Int, buttonHeight: Int) {
        mFragment?.let { fragment ->
            fragment.activity?.let { activity ->
                SHSPMainUtil.instance().onLoadImage(
                    activity,
                    binding.shspFinanceSmartContentsImage,
                    contents.optString("sraCotImgUrlAr", ""),
                    R.drawable.shsp_main_default_square
                )
            }
        }

        // root has layout params because it was inflated against this view as parent, so setting
        // them here does not hit null.
        binding.root.layoutParams.width = buttonWidth
        binding.shspFinanceSmartContentsImage.layoutParams.height = buttonHeight

        // Only the background frame gets the listener. The click uses the contents object captured
        // by this setData call and navigates only when the fragment's activity is an
        // SHSPBaseActivity, passing "11" as given.
        binding.shspFinanceSmartContentsBackground.setOneClickListener { _ ->
            mFragment?.run {
                this.activity?.let {
                    if (it is SHSPBaseActivity) {
                        SHSPMainUtil.instance().movePage(it, contents, "11")
                    }
                }
            }
        }
    }


    inner class ShspMainFinanceSectionSmartContentsItemBinding {
        lateinit var root: View
        lateinit var shspFinanceSmartContentsImage: ImageView
        lateinit var shspFinanceSmartContentsBackground: FrameLayout

        /**
         * The layout is inflated with this view as parent but not attached, so root receives
         * layout params from this view. Adding it is left to initialize.
         */
        fun setLayout(context: Context?, layoutId: Int) {
            root = LayoutInflater.from(context)
                .inflate(layoutId, this@SHSPFinanceSmartContentsView, false)
            shspFinanceSmartContentsImage =
                root.findViewById(R.id.shsp_finance_smart_contents_image)
            shspFinanceSmartContentsBackground =
                root.findViewById(R.id.shsp_finance_smart_contents_background)
        }
    }
}
