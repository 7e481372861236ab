/*
 * Shows a new-product tile: a name and an image with a circular placeholder, inside a
 * RelativeLayout. Each constructor inflates the item layout into the binding holder and adds it as
 * a child. setData fills in the name, sets the tile's width, and loads the image only when a
 * fragment with an activity is present.
 */
package com.selrilia.shared_platform.view.allplus.main.panel.finance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import net.lanvador.widget.CXEnhancedImageView

/**
 * finance 신상품 데이터 뷰.
 */
class SHSPFinanceProductContentsView : RelativeLayout {
    private lateinit var binding : ShspMainFinanceSectionProductContentsItemBinding
    /**
     * Assigned only by the fragment constructor. Without it, setData shows the name but never
     * requests the image.
     */
    protected var mFragment: SHSPMainFinanceFragment? = null
    
    constructor(context: Context?): super(context!!) {
        initialize(context)
    }
    
    constructor(context: Context?, fragment: SHSPMainFinanceFragment?): super(context!!) {
        mFragment = fragment
        initialize(context)
    }
    
    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) {
        initialize(context)
    }
    
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr) {
        initialize(context)
    }
    
    fun initialize(context: Context?) {
        binding = ShspMainFinanceSectionProductContentsItemBinding().apply {
            setLayout(context, R.layout.shsp_main_finance_section_product_contents_item)
        }
        addView(binding.root)
        initView()
    }
    
    fun setData(name: String, imageUrl: String, buttonWidth: Int) {
        binding.apply {
            shspFinanceProductContentsName.text = name
            
            mFragment?.activity?.run {
                this@apply.let {
                    SHSPMainUtil.instance().onLoadImage(this, it.shspFinanceProductContentsImage, imageUrl, R.drawable.shsp_main_default_circle)
                }
            }
            
            // root has layout params because it was inflated against this parent. The width is in
            // pixels, so buttonWidth 240 makes the tile 240 px wide while the height stays as
            // inflated.
            root.layoutParams.width = buttonWidth
        }
    }
    
    fun initView() {
    
    }
    
    /**
     * Inner, so setLayout can pass the enclosing view as the inflation parent.
     */
    inner class ShspMainFinanceSectionProductContentsItemBinding {
        lateinit var root: View
        lateinit var shspFinanceProductContentsName: SHSPTextView
        lateinit var shspFinanceProductContentsImage: CXEnhancedImageView
    
        fun setLayout(context: Context?, layoutResId: Int) {
            root = LayoutInflater.from(context)
                .inflate(layoutResId, this@SHSPFinanceProductContentsView, false)
            shspFinanceProductContentsName = root.findViewById(R.id.shsp_finance_product_contents_name)
            shspFinanceProductContentsImage =
                root.findViewById(R.id.shsp_finance_product_contents_image)
        }
    }
}
