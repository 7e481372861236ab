/*
 * A RelativeLayout that inflates a small popular-search layout into itself and shows a menu name
 * with a "# " prefix. Every constructor ends by calling initialize, which builds the inner
 * binding, inflates the layout and adds the inflated root as this view's only child. setData
 * writes to the bound text view, so it must only be called after initialize has run.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuSearchFragment

class SHSPMenuSearchPupolarView : RelativeLayout {
    protected var mFragment: SHSPMenuSearchFragment? = null
    private lateinit var binding: ShspMenuSearchPopularViewBinding

    /**
     * Context is non-null asserted, so passing null throws before initialize runs.
     */
    constructor(context: Context?) : super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMenuSearchFragment?) : super(context!!) {
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initialize(context)
    }

    // 뷰 초기화
    fun initialize(context: Context?) {
        binding = ShspMenuSearchPopularViewBinding()
        binding.setLayout(context, R.layout.shsp_menu_search_popular_view)
        // Needed because the layout was inflated with attachToRoot false, so without this line the
        // root never becomes part of the view tree.
        addView(binding.root)
    }

    fun setData(menuName: String) {
        // For example, a menuName of Transfer is shown as "# Transfer".
        binding.shspMenuSearchPopularViewText.text = "# $menuName"
    }

    inner class ShspMenuSearchPopularViewBinding {
        lateinit var root : View
        lateinit var shspMenuSearchPopularViewText : SHSPTextView

        fun setLayout(context: Context?, layoutId: Int) {
            // Giving this view as parent with attachToRoot false makes the root's layout params
            // match this RelativeLayout without attaching it yet.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMenuSearchPupolarView, false)
            shspMenuSearchPopularViewText = root.findViewById(R.id.shsp_menu_search_popular_view_text)
        }
    }
}
