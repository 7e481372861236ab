/*
 * Shows one recent search term with a remove control and an optional underline. Removing a term
 * filters it out of the search list kept in preferences as a JSON array and hides this button
 * itself, without calling the owning fragment. Layout inflation and view lookup happen in the
 * inner binding holder, which initialize creates and attaches from every constructor.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment

import org.json.JSONArray

class SHSPMenuSearchLatelyButton : RelativeLayout
{
    // hideLine can only hide the underline. A later call with false does not show it again.
    fun setData(searchString: String, hideLine: Boolean)
    {
        binding.shspMenuSearchLatelyButtonText.text = searchString
        binding.shspMenuSearchLatelyButtonRemove.setOnClickListener()
        {
            removeHistory(searchString)
        }
        if(hideLine)
        {
            binding.shspMenuSearchLatelyUnderline.visibility = View.GONE
        }
    }

    // menuId holds the search string passed in by setData. Every matching entry is dropped, and
    // each match hides the root. With ["a","b"] and "a", only ["b"] is saved and the button
    // disappears. With no match, the button stays visible and the list is saved unchanged.
    private fun removeHistory(menuId: String)
    {
        val preference = SHSPPreference(context.applicationContext)
        val menuHistory = JSONArray()
        // The JSONArray constructor throws JSONException if the stored text is not a JSON array.
        val menuHistoryList = JSONArray(preference.getString("SHARED_COMMON_SETTING", "USER_MENU_SEARCH"))

        for(i in 0 until menuHistoryList.length())
        {
            val history = menuHistoryList.optString(i)
            if(history != menuId)
            {
                menuHistory.put(history)
            }
            else
            {
                binding.root.visibility = View.GONE
            }
        }
        preference.put("SHARED_COMMON_SETTING", "USER_MENU_SEARCH", menuHistory.toString())
    }

    constructor(context: Context?): super(context!!)
    {
        initialize(context)
    }

    constructor(context: Context?, fragment: SHSPMenuFragment?): super(context!!)
    {
        mFragment = fragment
        initialize(context)
    }

    constructor(context: Context?,  attrs: AttributeSet?): super(context!!, attrs)
    {
        initialize(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context!!, attrs, defStyleAttr)
    {
        initialize(context)
    }

    protected var mFragment : SHSPMenuFragment? = null
    private lateinit var binding : ShspMenuSearchLatelyButtonBinding

    fun initialize(context: Context?)
    {
        binding = ShspMenuSearchLatelyButtonBinding().apply()
        {
            setLayout(context, R.layout.shsp_menu_search_lately_button)
        }
        addView(binding.root)
    }

    inner class ShspMenuSearchLatelyButtonBinding constructor()
    {
        lateinit var root : View
        lateinit var shspMenuSearchLatelyButtonText : SHSPTextView
        lateinit var shspMenuSearchLatelyButtonRemove : LinearLayout
        lateinit var shspMenuSearchLatelyUnderline : View

        /**
         * Inflating with this RelativeLayout as parent but attachToRoot false gives the root
         * matching layout params without adding it. initialize adds it afterward.
         */
        fun setLayout(context: Context?, layoutId: Int)
        {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMenuSearchLatelyButton, false)
            shspMenuSearchLatelyButtonText = root.findViewById(R.id.shsp_menu_search_lately_button_text)
            shspMenuSearchLatelyButtonRemove = root.findViewById(R.id.shsp_menu_search_lately_button_remove)
            shspMenuSearchLatelyUnderline = root.findViewById(R.id.shsp_menu_search_lately_underline)
        }
    }
}
