/*
 * A RelativeLayout row for the product popup that inflates an item layout through the inner
 * binding holder and adds the root as its child. Each constructor calls initialize, so the
 * binding's fields are filled before setData can run. setData then writes the title text and shows
 * or hides the underline view. The fragment reference is kept only when the fragment constructor
 * is used.
 */
package com.selrilia.shared_platform.view.allplus.main.popup.center.view.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.main.popup.center.SHSPMainProductPopupFragment

class SHSPMainProductPopupButtonView : RelativeLayout {
    /**
     * Null unless the two-argument fragment constructor was used.
     */
    protected var mFragment: SHSPMainProductPopupFragment? = null
    private lateinit var binding: ShspMainFinancePopupProductItemBinding

    // constructor
    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, fragment: SHSPMainProductPopupFragment?) : super(context) {
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    // Initialize
    fun initialize(context: Context) {
        binding = ShspMainFinancePopupProductItemBinding()

        // Inflation does not attach the root; the next line adds it, so it is added exactly once
        // per initialize call.
        binding.setLayout(context, R.layout.shsp_main_finance_popup_product_item)
        addView(binding.root)

    }

    fun setData(title: String, hideUnderline: Boolean) {
        binding.shspMainFinancePopupItemText.text = title
        // GONE rather than INVISIBLE, so a hidden underline takes up no space in the row.
        binding.shspMainFinanceMoreContentsUnderline.visibility = if (hideUnderline) View.GONE else View.VISIBLE
    }

    inner class ShspMainFinancePopupProductItemBinding {
        lateinit var root: View
        lateinit var shspMainFinancePopupItemText: SHSPTextView
        lateinit var shspMainFinanceMoreContentsUnderline: View

        fun setLayout(context: Context, layoutId: Int) {
            // Passing this view as the parent without attaching lets the root's layout attributes
            // be turned into params for this RelativeLayout.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMainProductPopupButtonView, false)

            shspMainFinancePopupItemText =
                root.findViewById(R.id.shsp_main_finance_popup_item_text) as SHSPTextView

            // Throws if the layout has no view with this id, because the null result is cast to a
            // non-null type.
            shspMainFinanceMoreContentsUnderline =
                root.findViewById(R.id.shsp_finance_more_contents_underline) as View
        }
    }
}
