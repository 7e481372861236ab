/*
 * Shows one finance content row built from a JSONObject. Each constructor inflates the item layout
 * into a hand-written binding holder and adds it as a child, so binding is ready before setData is
 * called. setData copies two text fields and shows a badge when a code is present. When the view
 * was created with a fragment whose activity is available, it also loads the image and wires a
 * click that passes the same JSON to SHSPMainUtil.movePage.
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

/**
 * finance 사용자 데이터 뷰.
 */
class SHSPFinanceMoreContentsView : SHSPPlusBaseView {
    private lateinit var binding: ShspMainFinanceSectionMoreContentsItemBinding
    /**
     * Set only by the fragment constructor. When it is null, the safe calls below skip both the
     * image load and the click navigation.
     */
    private var mFragment: SHSPMainFinanceFragment? = null
    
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
    
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initialize(context)
    }
    
    fun initialize(context: Context?) {
        // Inflated with this view as parent but not attached, so root gets layout params of this
        // view's type; addView below does the attaching.
        binding = ShspMainFinanceSectionMoreContentsItemBinding().apply {
            setLayout(context, R.layout.shsp_main_finance_section_more_contents_item)
        }
        addView(binding.root)
        initView()
    }
    
    fun setData(data: JSONObject) {
        binding.apply {
            shspFinanceMoreContentsText.text = data.optString("sraFstCotTt", "")
            shspFinanceMoreContentsDescription.text = data.optString("sraSecCotTt", "")
            // optString without a default returns an empty string for a missing key, so the badge
            // is shown only for a non-empty sraDisCcd. Nothing here sets it back to hidden.
            if (!TextUtils.isEmpty(data.optString("sraDisCcd"))) {
                shspFinanceMoreContentsBadge.apply {
                    setImageResource(SHSPMainUtil.instance().getBadgeImage(data.optString("sraDisCcd"), false))
                    visibility = View.VISIBLE
                }
            }
            
            mFragment?.activity?.run {
                this@apply.let {
                    SHSPMainUtil.instance().onLoadImage(this, it.shspFinanceMoreContentsImage, data.optString("sraCotImgUrlAr", ""), R.drawable.shsp_main_default_square)
                }
            }
            setOneClickListener(this@SHSPFinanceMoreContentsView) {
                mFragment?.activity?.let {
                    // Navigation happens only for activities of type SHSPBaseActivity. The data
                    // passed on is the object captured by this setData call.
                    if (it is SHSPBaseActivity) {
                        SHSPMainUtil.instance().movePage(it, data, "11")
                    }
                }
            }
            
            // Width and height use the same dimension, so the image is square. The existing params
            // object is changed in place.
            shspFinanceMoreContentsImage.layoutParams.apply {
                this.width = shspFinanceMoreContentsImage.resources.getDimensionPixelOffset(R.dimen.shsp_dimen_new_81dp)
                this.height = shspFinanceMoreContentsImage.resources.getDimensionPixelOffset(R.dimen.shsp_dimen_new_81dp)
            }
        }
    }
    
    fun initView() {
    
    }
    
    /**
     * Inner, so setLayout can pass the enclosing view as the inflation parent.
     */
    inner class ShspMainFinanceSectionMoreContentsItemBinding {
        lateinit var root: View
        lateinit var shspFinanceMoreContentsText: SHSPTextView
        lateinit var shspFinanceMoreContentsDescription: SHSPTextView
        lateinit var shspFinanceMoreContentsBadge: ImageView
        lateinit var shspFinanceMoreContentsImage: ImageView
        
        fun setLayout(context: Context?, layoutResId: Int) {
            root = LayoutInflater.from(context).inflate(layoutResId, this@SHSPFinanceMoreContentsView, false)
            shspFinanceMoreContentsText = root.findViewById(R.id.shsp_finance_more_contents_text)
            shspFinanceMoreContentsDescription = root.findViewById(R.id.shsp_finance_more_contents_description)
            shspFinanceMoreContentsBadge = root.findViewById(R.id.shsp_finance_more_contents_badge)
            shspFinanceMoreContentsImage = root.findViewById(R.id.shsp_finance_more_contents_image)
        }
    }
}
