/*
 * Shows menu search results in a list and filters a menu list held by the navigator by the typed
 * text. SearchFilter's performFiltering runs on a background thread, as Android's Filter does. It
 * matches each menu path with SHSPSearchUtil.matchString, stores a highlighted HTML copy of the
 * path in tempPath, and turns each hit into a JSONObject through Gson. publishResults then swaps
 * in the new array, passes the count to the fragment given through setFragment, and refreshes the
 * list. getView renders each row's "temp_path" as HTML and passes row taps to resultClickListener.
 */
package com.selrilia.shared_platform.view.allplus.menu.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.google.gson.Gson
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.utils.SHSPSearchUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuSearchFragment

import org.json.JSONArray
import org.json.JSONObject

class SHSPMenuSearchReaultAdapter(context: Context, var mFilteredItemList: JSONArray?) :
    BaseAdapter(), Filterable {
    private val mContext: Context = context

    private val inflater = LayoutInflater.from(context)
    /**
     * Starts as a no-op and receives the JSON object of the tapped row.
     */
    var resultClickListener: ((JSONObject)->Unit) = {}
    private var searchFilter = SearchFilter()
    private var mFragment: (SHSPMenuSearchFragment)? = null

    fun setFragment(fragment: SHSPMenuSearchFragment) {
        this.mFragment = fragment
    }

    override fun getCount(): Int {
        // A null list counts as zero rows, so getView and getItem are not called for it.
        return (mFilteredItemList?.length() ?: 0)
    }

    override fun getItem(position: Int): Any {
        return mFilteredItemList!!.get(position)
    }

    inner class ShspMenuSearchResultViewBinding {
        lateinit var root: View
        lateinit var shspMenuSearchResultText: SHSPTextView

        fun setLayout(context: Context, rootView: ViewGroup, layoutId: Int) {
            root = LayoutInflater.from(context).inflate(layoutId, rootView, false)
            shspMenuSearchResultText = root.findViewById(R.id.shsp_menu_search_result_text)
        }

    }

    override fun getView(position: Int, contentView: View?, parent: ViewGroup): View {
        var rtnView = contentView
        var holder: ViewHolder

        // A row layout is inflated only when the list gives no view to recycle; the holder goes in
        // the tag so recycled rows skip findViewById.
        if (rtnView == null) {
            val binding = ShspMenuSearchResultViewBinding()
            binding.setLayout(mContext, parent, R.layout.shsp_menu_search_result_view)
            holder = ViewHolder()
            holder.mResultText = binding.shspMenuSearchResultText
            rtnView = binding.root
            rtnView.tag = holder
        } else {
            holder = contentView!!.tag as ViewHolder
        }
        if (holder.mResultText == null) return rtnView
        // Entries that are not JSON objects leave the row as inflated or as last bound.
        val searchMenu = mFilteredItemList!!.optJSONObject(position) ?: return rtnView
        SHSPMainUtil.instance().setHtmlText(holder.mResultText!!, searchMenu.optString("temp_path").toString())

        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        holder.mResultText!!.setOnClickListener {
            resultClickListener(searchMenu)
        }
        return rtnView
    }
    private class ViewHolder {
        var mResultText: TextView? = null
    }

    override fun getFilter(): Filter {
        return searchFilter
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    //검색 시작
    inner class SearchFilter : Filter() {
        override fun performFiltering(charseq: CharSequence): FilterResults? {
            val filterString = charseq.toString()
            val filteredList: JSONArray

            // An empty query gives an empty result rather than the whole menu list.
            if (filterString.isEmpty()) {
                filteredList = JSONArray()
            } else {
                val tempList = JSONArray()
                val sourceList = SHSPNavigator.instance().searchMenuList
                sourceList?.let { list ->
                    var searchResult: Pair<String?, Boolean>?
                    for (menu in list) {
                        searchResult = SHSPSearchUtil.matchString(menu.path, filterString)
                        searchResult?.let { result->
                            if(result.second as Boolean){
                                // The item passes through Gson and back into a JSONObject so
                                // getView can read it by key.
                                tempList.put(JSONObject(Gson().toJson(setColor(menu, result.first as String))))
                            }else{
                                if(menu.path?.uppercase()?.contains(filterString.uppercase()) == true)
                                    tempList.put(JSONObject(Gson().toJson(setColor(menu, result.first as String))))
                            }
                        }
                    }
                }
                filteredList = tempList
            }

            val fr = FilterResults()
            fr.values = filteredList
            fr.count = filteredList.length()
            return fr
        }


        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // The cast holds because performFiltering always stores a JSONArray here.
            mFilteredItemList = filterResults.values as JSONArray
            if(mFilteredItemList != null && mFragment != null){
                mFragment!!.count = mFilteredItemList!!.length()
            }
            notifyDataSetChanged()
        }
        /**
         * 반환된 결과에서 검색단어와 일치하는 문자들의 색상을 변경
         */
        private fun setColor(menuData: JSONObject, matchStr: String): JSONObject {
            // Each case-insensitive hit of matchStr is wrapped in a font tag, using matchStr's own
            // casing. Regex.escape makes the query literal. For example, "Home ▸ Settings" with
            // "SET" becomes "Home ▸ <font color=#5397f9>SET</font>tings" before the separator
            // step.
            var temp = menuData.optString("path")
            if (!TextUtils.isEmpty(matchStr)) {
                val rex = Regex("(?i)"+Regex.escape(matchStr))
                temp = rex.replace(temp) { "<font color=#5397f9>${matchStr}</font>" }
            }
            // The " ▸ " separators get the same color, so the whole path prefix is styled.
            temp = temp.replace(" ▸ ", "<font color=#5397f9> ▸ </font>")
            menuData.put("temp_path", temp)
            return menuData
        }

        private fun setColor(menuData: ResponseMenuListItem, matchStr: String): ResponseMenuListItem {
            var temp = menuData.path
            if (!TextUtils.isEmpty(matchStr)) {
                val rex = Regex("(?i)"+Regex.escape(matchStr))
                // A null path stays null, so tempPath ends up null and no markup is added.
                temp = temp?.let { rex.replace(it) { "<font color=#5397f9>${matchStr}</font>" } }
            }
            temp = temp?.replace(" ▸ ", "<font color=#5397f9> ▸ </font>")
            menuData.tempPath = temp
            return menuData
        }
    }
}
