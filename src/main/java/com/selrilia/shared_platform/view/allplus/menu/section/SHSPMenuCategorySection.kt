/*
 * Builds a wrapping panel of category buttons for a menu screen. On construction it inflates its
 * layout through the inner binding class and sets the flow layout's spacing and a three-row limit.
 * It then adds one button for each titled entry in the navigator's shown-menu list and marks the
 * first one selected. Each button's width comes from the screen width, so a fixed number fit on a
 * row. Later, selectCategorybutton passes a menu id to every button child, and each button updates
 * its own selection state.
 */
package com.selrilia.shared_platform.view.allplus.menu.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPFlowLayout
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment
import com.selrilia.shared_platform.view.allplus.menu.view.SHSPMenuCategoryButton

class SHSPMenuCategorySection : RelativeLayout {
    private lateinit var binding: ShspMenuSectionCategoryBinding

    private var mFragment: SHSPMenuFragment? = null

    /**
     * Every constructor force-unwraps context, so a null context throws before initialize runs.
     */
    constructor(context: Context?) : super(context!!) {
        initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMenuFragment?) : super(context!!) {
        // The fragment is stored before initialize because addButton hands it to each button while
        // the buttons are being created.
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initialize(context)
    }


    private fun initialize(context: Context) {
        // The binding must be set up before initView runs, because reading its lateinit properties
        // earlier throws.
        binding = ShspMenuSectionCategoryBinding()
        binding.setLayout(context, R.layout.shsp_menu_section_category)
        addView(binding.root)

        initView()
    }

    private fun initView() {
        binding.shspMenuCategoryLayout.setChildSpacing(resources.getDimension(R.dimen.shsp_dimen_new_4dp).toInt())
        binding.shspMenuCategoryLayout.setRowSpacing(resources.getDimension(R.dimen.shsp_dimen_new_4dp))
        binding.shspMenuCategoryLayout.setMaxRows(3)

        var categoryData = getCategoryData()
        for (i in 0 until categoryData.size) {
            // Only the first entry starts selected. An empty list adds no buttons.
            addButton(categoryData[i].first, categoryData[i].second, i == 0)
        }
    }

    private fun addButton(title: String, menuid: String, isSelect: Boolean) {

        // Folded displays fit twice as many category buttons per row
        val categorySize = if(SHSPMainUtil.instance().checkFoldedDisplay(context)) {
            8
        }else {
            4
        }

        val displayMetrics = SHSPMainUtil.instance().getDisplayMetrics(context)
        // The width is the screen width minus two 20dp margins and the gaps between buttons,
        // divided by categorySize. For example, on a 1080-pixel display where 20dp and 4dp resolve
        // to 60 and 12 pixels and categorySize is 4, the result is (1080 - 120 - 36) / 4 = 231.
        // Integer division drops any remainder, and the display metrics are force-unwrapped.
        val totalCategoryWidth =
            (displayMetrics!!.widthPixels - resources.getDimensionPixelSize(R.dimen.shsp_dimen_new_20dp) * 2 - resources.getDimensionPixelSize(
                R.dimen.shsp_dimen_new_4dp
            ) * (categorySize - 1)) / categorySize


        val button = SHSPMenuCategoryButton(context, mFragment).apply { setData(
            menuid, title, totalCategoryWidth) }
        button.isSelected = isSelect
        binding.shspMenuCategoryLayout.addView(button)
    }

    private fun getCategoryData(): ArrayList<Pair<String, String>> {
        var categoryData = ArrayList<Pair<String, String>>()
        // A null menu list yields an empty result and no buttons.
        SHSPNavigator.instance().showMenuList?.let { showMenuList ->
            for (item in showMenuList) {
                item.title?.let {
                    // Entries with a null or empty title are skipped, but a title made only of
                    // spaces is kept.
                    if(!it.isNullOrEmpty()) {
                        var title = it

                        // Break long category titles onto two lines
                        when (it.replace(" ", "")) {
                            "신한+금융" -> title = "신한+\n금융"
                            "신한라이프" -> title = "신한\n라이프"
                            "멤버십혜택" -> title = "멤버십\n혜택"
                            "신한투자증권" -> title = "신한\n투자증권"
                        }

                        // A missing menu id becomes an empty string, and the button is still
                        // added.
                        val menuId = item.menuId ?: ""
                        categoryData.add(Pair(title, menuId))
                    }
                }
            }
        }
        return categoryData
    }


    fun selectCategorybutton(menuId: String) {
        val childCount = binding.shspMenuCategoryLayout.childCount

        for (i in 0 until childCount) {
            val childView = binding.shspMenuCategoryLayout.getChildAt(i)
            if (childView is SHSPMenuCategoryButton) {

                // Every button receives the same id and decides its own state.
                childView.setButtonSelect(menuId)
            }
        }
    }

    fun binding() : ShspMenuSectionCategoryBinding {
        return binding
    }

    inner class ShspMenuSectionCategoryBinding {
        lateinit var shspMenuCategoryLayout : SHSPFlowLayout
        lateinit var root: View

        fun setLayout(context: Context, layoutId: Int) {
            // The view is inflated with attachToRoot false, so initialize adds it as a child
            // itself. Passing this view as the parent still supplies layout params.
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMenuCategorySection, false)
            shspMenuCategoryLayout = root.findViewById(R.id.shsp_menu_category_layout)
        }

    }
}
