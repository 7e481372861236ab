/*
 * Renders one menu category as a square text button inside a RelativeLayout and passes taps to the
 * owning menu fragment. Every constructor calls initialize, which inflates the layout through the
 * inner binding holder and attaches its root. setData then sizes, labels and tags the text view,
 * and the click handler reads that tag back to ask the fragment to scroll to the category.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment

class SHSPMenuCategoryButton : RelativeLayout
{
    // Width and height both take buttonWidth, so the text view is square. The menu id is stored in
    // the view's tag so the click lambda can read it back from the clicked view.
    fun setData(menuId : String, menuName : String, buttonWidth : Int)
    {
        binding.shspMenuCategoryButtonText.layoutParams.width = buttonWidth
        binding.shspMenuCategoryButtonText.layoutParams.height = buttonWidth
        binding.shspMenuCategoryButtonText.text = menuName
        binding.shspMenuCategoryButtonText.tag = menuId
        binding.shspMenuCategoryButtonText.setOnClickListener()
        {
            mFragment?.scrollCategory(it.tag.toString())
        }
    }

    // The selected state changes only when the root view carries a tag. If it has none, the call
    // does nothing.
    fun setButtonSelect(menuId : String)
    {
        if(binding.root.tag != null)
        {
            binding.root.isSelected = binding.root.tag.toString() == menuId
        }
    }

    // Each constructor throws NullPointerException on a null context because of the !! in the
    // super call.
    constructor(context : Context?): super(context!!)
    {
        initialize(context)
    }

    // This is the only constructor that sets mFragment. Buttons built any other way ignore taps.
    constructor(context : Context?, fragment: SHSPMenuFragment?): super(context!!)
    {
        mFragment = fragment
        initialize(context)
    }

    constructor(context : Context?, attrs: AttributeSet?): super(context!!, attrs)
    {
        initialize(context)
    }

    constructor(context : Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr)
    {
        initialize(context)
    }

    protected var mFragment : SHSPMenuFragment? = null
    private lateinit var binding : ShspMenuCategoryButtonBinding

    fun initialize(context: Context?)
    {
        binding = ShspMenuCategoryButtonBinding().apply()
        {
            setLayout(context, R.layout.shsp_menu_category_button)
        }
        addView(binding.root)
    }

    inner class ShspMenuCategoryButtonBinding constructor()
    {
        lateinit var root : View
        lateinit var shspMenuCategoryButtonText : SHSPTextView

        fun setLayout(context: Context?, layoutId: Int)
        {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMenuCategoryButton, false)
            shspMenuCategoryButtonText = root.findViewById(R.id.shsp_menu_category_button_text)
        }
    }
}
