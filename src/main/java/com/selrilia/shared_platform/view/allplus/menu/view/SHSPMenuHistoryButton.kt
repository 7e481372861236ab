/*
 * Shows one entry of the user's menu history, with a remove button. Removing an entry rewrites the
 * history list kept in preferences as a JSON array. It then tells the owning fragment to show or
 * hide its history area and calls setHistoryMenu on the fragment's history section. The inner
 * binding holder inflates the layout and looks up the label and the remove button, so initialize
 * must run before setData.
 */
package com.selrilia.shared_platform.view.allplus.menu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment

import org.json.JSONArray

class SHSPMenuHistoryButton : RelativeLayout
{
    fun setData(menuId : String, menuName : String)
    {
        binding.shspMenuHistoryButtonText.text = menuName

        binding.shspMenuHistoryButtonRemove.setOnClickListener()
        {
            removeHistory(menuId)
        }
    }

    // Rebuilds the stored list without any entry equal to menuId, so duplicates are dropped too:
    // ["A","B","A"] minus "A" becomes ["B"]. The JSONArray constructor throws JSONException when
    // the stored text is not a JSON array.
    private fun removeHistory(menuId: String)
    {
        val preference = SHSPPreference(context.applicationContext)
        val menuHistory = JSONArray()
        val menuHistoryList = JSONArray(preference.getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY"))

        for(i in 0 until menuHistoryList.length())
        {
            val history = menuHistoryList.optString(i)
            if(history != menuId)
            {
                menuHistory.put(history)
            }
        }
        preference.put("SHARED_COMMON_SETTING", "USER_MENU_HISTORY", menuHistory.toString())

        // Without a fragment, the preference is still rewritten but nothing on screen is
        // refreshed. An empty list hides the history area, and one or more entries show it.
        mFragment?.apply()
        {
            if(menuHistory.length() == 0)
            {
                setHistoryVisibility(View.GONE)
            }
            else
            {
                setHistoryVisibility(View.VISIBLE)
            }

            mMenuHistorySection.setHistoryMenu()
        }
    }

    constructor(context: Context?): super(context!!)
    {
        initialize(context)
    }

    // mFragment's initializer runs before this constructor body, so the value assigned here is
    // kept.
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
    private lateinit var binding : ShspMenuHistoryButtonBinding

    fun initialize(context: Context?)
    {
        binding = ShspMenuHistoryButtonBinding().apply()
        {
            setLayout(context, R.layout.shsp_menu_history_button)
        }
        addView(binding.root)
    }

    inner class ShspMenuHistoryButtonBinding constructor()
    {
        lateinit var root : View
        lateinit var shspMenuHistoryButtonText : SHSPTextView
        lateinit var shspMenuHistoryButtonRemove : ImageButton

        fun setLayout(context: Context?, layoutId: Int)
        {
            root = LayoutInflater.from(context).inflate(layoutId, this@SHSPMenuHistoryButton, false)
            shspMenuHistoryButtonText = root.findViewById(R.id.shsp_menu_history_button_text)
            shspMenuHistoryButtonRemove = root.findViewById(R.id.shsp_menu_history_button_remove)
        }
    }
}
