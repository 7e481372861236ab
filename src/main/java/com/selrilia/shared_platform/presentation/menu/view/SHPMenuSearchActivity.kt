/*
 * Runs a full-screen menu search. Each edit of one input either shows a default panel (recent
 * searches and a popular list split into two columns) or filters the navigator's menu list into a
 * highlighted result list. Recent searches are stored in preferences as a JSON string array under
 * SHARED_COMMON_SETTING / USER_MENU_SEARCH. They are read when the screen is built and rewritten
 * when a result is chosen or an entry is removed. Tapping a history or popular entry only fills
 * the input, so it reaches the filter through the same text watcher. Choosing a result saves the
 * current query, returns the chosen menu item as JSON in the activity result, and closes the
 * screen.
 */
package com.selrilia.shared_platform.presentation.menu.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPFontManager
import com.selrilia.shared_platform.components.SHSPTextView
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ShpActivityMenuSearchBinding
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.utils.SHSPSearchUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

import kotlin.math.ceil

/**
 * The layout id defaults to the menu search layout, and the generated binding type in the base
 * class must match that layout.
 */
class SHPMenuSearchActivity(
    override val layoutResourceId: Int = R.layout.shp_activity_menu_search
) : BaseActivity<ShpActivityMenuSearchBinding>() {

    /**
     * Selects which of the two panels showView makes visible; the other panel is always set to
     * GONE.
     */
    enum class SearchViewType {
        DEFAULT,
        SEARCH_RESULT,
    }

    /**
     * Created in initSearchResult before the text watcher is attached; the watcher ignores input
     * while this is still null.
     */
    private var searchResultAdapter: SearchResultRecyclerViewAdapter? = null
    /**
     * Backs the recent-search row; setSearchHistory replaces it with the parsed preference array
     * whenever that stored string is non-empty.
     */
    private var searchHistoryMenu: ArrayList<String> = arrayListOf()
    /**
     * Fixed popular entries in display order; their position plus one becomes the rank shown, and
     * initPopularMenu splits them across two columns.
     */
    private var popularMenu: List<String> = listOf(
        "스탬프 쿠폰",
        "쿠폰받기",
        "계좌이체",
        "이번달 명세서",
        "관심종목",
        "디지털보험 가입",
        "포인트 모으기",
        "물마시기",
        "만보걷기"
    )
    /**
     * The safe cast leaves this null if the service is not an InputMethodManager, and every
     * keyboard call is then skipped through the null-safe calls.
     */
    private val inputMethodManager: InputMethodManager? by lazy {
        getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setCollector() {}


    /**
     * History and popular lists are filled before the result adapter exists, and the default panel
     * is shown first, so the screen opens with no result list visible.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initSearchHistroy()
        initPopularMenu()
        initSearchResult()
        showView(SearchViewType.DEFAULT)
        viewDataBinding.shpMenuSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }


            // A non-empty query switches to bold, shows the result panel and starts an
            // asynchronous filter. Clearing the input returns to the default panel and leaves the
            // last filtered results in the adapter.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if(searchResultAdapter != null) {
                    if (!TextUtils.isEmpty(charSequence)) {
                        viewDataBinding.shpMenuSearchInput.typeface = SHSPFontManager.instance(this@SHPMenuSearchActivity)
                            .getTypeface(SHSPFontManager.CustomFont.PRETENDARD_BOLD)
                        showView(SearchViewType.SEARCH_RESULT)
                        searchResultAdapter?.filter?.filter(charSequence)
                    } else {
                        viewDataBinding.shpMenuSearchInput.typeface = SHSPFontManager.instance(this@SHPMenuSearchActivity)
                            .getTypeface(SHSPFontManager.CustomFont.PRETENDARD_REGULAR)
                        showView(SearchViewType.DEFAULT)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Hides the keyboard before closing, and no result is set on this path.
        viewDataBinding.shpMenuSearchBackImage.setOnClickListener {
            setSoftKeypad(false, viewDataBinding.shpMenuSearchInput)
            finish()
        }

        // Only dismisses the keyboard; the search itself already ran on each text change.
        viewDataBinding.shpMenuSearchImage.setOnClickListener {
            setSoftKeypad(false, viewDataBinding.shpMenuSearchInput)
        }

    }

    private fun showView(type: SearchViewType) {
        when (type) {
            SearchViewType.DEFAULT -> {
                viewDataBinding.shpMenuSearchDefaultLayout.visibility = View.VISIBLE
                viewDataBinding.shpMenuSearchResultLayout.visibility = View.GONE
            }
            SearchViewType.SEARCH_RESULT -> {
                viewDataBinding.shpMenuSearchDefaultLayout.visibility = View.GONE
                viewDataBinding.shpMenuSearchResultLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both branches post the keyboard call to the view, so it runs after the focus change above it
     * has been handled. Opening also puts the cursor at the end of the existing text.
     */
    private fun setSoftKeypad(isOpen: Boolean, target: EditText?) {
        target?.let {
            if (isOpen) {
                it.isFocusableInTouchMode = true
                it.requestFocus()
                it.setSelection(it.text.length)
                it.post {
                    inputMethodManager?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
                }
            } else if (!isOpen) {
                it.clearFocus()
                it.post {
                    inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }
        }
    }

    /**
     * Starts from an empty array, so the result list shows zero rows until the first filter
     * publishes.
     */
    private fun initSearchResult() {
        searchResultAdapter = SearchResultRecyclerViewAdapter(JSONArray())
        searchResultAdapter?.apply {
            // The query is saved before the screen closes, because closeAndMoveMenu finishes the
            // activity.
            resultClickListener = { menuData ->
                saveSearchMenu(viewDataBinding.shpMenuSearchInput.text.toString())
                closeAndMoveMenu(menuData)
            }
        }
        viewDataBinding.shpMenuSearchResultList.apply {
            layoutManager = LinearLayoutManager(this@SHPMenuSearchActivity, LinearLayoutManager.VERTICAL, false)
            adapter = searchResultAdapter
        }
    }

    private fun initSearchHistroy() {
        setSearchHistory()
    }

    /**
     * The list is split at ceil(size / 2). With 9 entries, ceil(4.5) = 5, so the first column
     * holds indices 0 to 4 with ranks 1 to 5, and the second holds 5 to 8 with ranks 6 to 9. An
     * odd count gives the extra entry to the first column.
     */
    private fun initPopularMenu() {
        viewDataBinding.shpMenuPopularMenuList1.apply {
            layoutManager = LinearLayoutManager(this@SHPMenuSearchActivity, LinearLayoutManager.VERTICAL, false)
            val menuDataList = arrayListOf<JSONObject>()
            // Each row is a small JSON object, and the popular adapter reads it back by the keys
            // "index" and "menu".
            for (i in 0 until ceil(popularMenu.size / 2f).toInt()) {
                menuDataList.add(JSONObject().apply {
                    put("index", i + 1)
                    put("menu", popularMenu[i])
                })
            }
            val menuAdapter = PopularMenuRecyclerViewAdapter(menuDataList)
            adapter = menuAdapter
        }

        viewDataBinding.shpMenuPopularMenuList2.apply {
            layoutManager = LinearLayoutManager(this@SHPMenuSearchActivity, LinearLayoutManager.VERTICAL, false)
            val menuDataList = arrayListOf<JSONObject>()
            for (i in ceil(popularMenu.size / 2f).toInt() until popularMenu.size) {
                menuDataList.add(JSONObject().apply {
                    put("index", i + 1)
                    put("menu", popularMenu[i])
                })
            }
            val menuAdapter = PopularMenuRecyclerViewAdapter(menuDataList)
            adapter = menuAdapter
        }
    }

    /**
     * Shows stored queries as a horizontal row. Tapping an entry refills the input, and the close
     * icon deletes it from preferences.
     */
    inner class SearchHistoryRecyclerViewAdapter(private val searchHistory: ArrayList<String>) :
        RecyclerView.Adapter<SearchHistoryRecyclerViewAdapter.SearchHistoryViewHolder>() {
        private var searchHistoryData: ArrayList<String>? = null

        inner class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var searchHistroyText: SHSPTextView =
                itemView.findViewById(R.id.shp_menu_search_history_text)
            var searchHistoryClose: ImageView =
                itemView.findViewById(R.id.shp_menu_search_history_close)
        }
        init {
            searchHistoryData = searchHistory
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
            val inflater: LayoutInflater =
                parent.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(
                R.layout.shp_menu_search_histroy_reyclerview_item,
                parent,
                false
            )
            return SearchHistoryViewHolder(
                view
            )
        }

        /**
         * The click handlers use the bound position to look up the entry again from the list that
         * backs this adapter.
         */
        override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
            if (searchHistoryData != null) {
                holder.searchHistroyText?.text = searchHistoryData!![position]
            }
            holder.itemView.setOnClickListener {
                // Setting the text fires the activity's text watcher, which runs the search
                // exactly as if the query had been typed.
                viewDataBinding.shpMenuSearchInput.setText(searchHistoryData?.get(position) ?: "")
                setSoftKeypad(false, viewDataBinding.shpMenuSearchInput)
            }

            // removeSearchHistory rebuilds the whole row with a fresh adapter after the preference
            // is rewritten.
            holder.searchHistoryClose?.setOnClickListener {
                removeSearchHistory(searchHistoryData?.get(position) ?: "")
            }
        }

        override fun getItemCount(): Int {
            return if (searchHistoryData != null) searchHistoryData!!.size else 0
        }
    }


    /**
     * Each row renders one JSON object built by initPopularMenu, with a rank and a title.
     */
    inner class PopularMenuRecyclerViewAdapter(private val popularMenu: ArrayList<JSONObject>) :
        RecyclerView.Adapter<PopularMenuRecyclerViewAdapter.PopularMenuViewHolder>() {
        private var popularMenuData: ArrayList<JSONObject>? = null

        inner class PopularMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var popularMenuRank: SHSPTextView =
                itemView.findViewById(R.id.shp_menu_popular_menu_rank)
            var popularMenuTitle: SHSPTextView =
                itemView.findViewById(R.id.shp_menu_popular_menu_text)
        }
        init {
            popularMenuData = popularMenu
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularMenuViewHolder {
            val inflater: LayoutInflater =
                parent.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(
                R.layout.shp_menu_popular_menu_reyclerview_item,
                parent,
                false
            )
            return PopularMenuViewHolder(
                view
            )
        }

        /**
         * optString turns the integer index into its string form, so rank 1 is shown as "1".
         */
        override fun onBindViewHolder(holder: PopularMenuViewHolder, position: Int) {
            holder.popularMenuRank?.text = popularMenuData?.get(position)?.optString("index")
            holder.popularMenuTitle?.text = popularMenuData?.get(position)?.optString("menu")

            holder.itemView.setOnClickListener {
                // Uses the title as displayed, and putting it into the input runs the normal
                // search path through the text watcher.
                viewDataBinding.shpMenuSearchInput.setText(holder.popularMenuTitle?.text.toString())
                setSoftKeypad(false, viewDataBinding.shpMenuSearchInput)
            }
        }

        override fun getItemCount(): Int {
            return if (popularMenuData != null) popularMenuData!!.size else 0
        }
    }

    /**
     * Holds the current filtered results as a JSON array. publishResults swaps in each new array
     * before the adapter is notified.
     */
    inner class SearchResultRecyclerViewAdapter(private var searchResuslt: JSONArray?) :
        RecyclerView.Adapter<SearchResultRecyclerViewAdapter.SearchResultViewHolder>(),
        Filterable {

        private val searchFilter = SearchFilter()
        /**
         * Left empty until initSearchResult assigns the handler that saves the query and returns
         * the chosen item.
         */
        var resultClickListener: ((JSONObject) -> Unit) = {  }

        inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var searchResultLayout: LinearLayout =
                itemView.findViewById(R.id.shp_menu_search_result_layout)
            var searchResultMenu: SHSPTextView =
                itemView.findViewById(R.id.shp_menu_search_result_menu)
            var searchResultPath: SHSPTextView =
                itemView.findViewById(R.id.shp_menu_search_result_path)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SearchResultViewHolder {
            val inflater: LayoutInflater =
                viewGroup.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(
                R.layout.shp_menu_search_result_reyclerview_item,
                viewGroup,
                false
            )
            return SearchResultViewHolder(
                view
            )
        }

        override fun onBindViewHolder(viewHolder: SearchResultViewHolder, position: Int) {
            // Each element is the Gson-serialized menu item, so the highlighted tempTitle and
            // tempPath written by setColor are read back here as HTML.
            val menuObject = searchResuslt?.optJSONObject(position)

            if(menuObject != null) {
                SHSPMainUtil.instance().setHtmlText(viewHolder.searchResultMenu, menuObject.optString("tempTitle"))
                SHSPMainUtil.instance().setHtmlText(viewHolder.searchResultPath, menuObject.optString("tempPath"))
                viewHolder.searchResultLayout.setOnClickListener {
                    resultClickListener(menuObject)
                }
            }
        }

        override fun getItemCount(): Int {
            // A null array counts as zero rows.
            return searchResuslt?.length() ?: 0// returns the count of items in the list
        }

        override fun getFilter(): Filter {
            return searchFilter
        }

        inner class SearchFilter : Filter() {
            /**
             * Filter runs this on a worker thread. The results are built in a local array that
             * publishResults assigns to the adapter on the UI thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val textToSearch = charSequence.toString()
                var filteredResult = JSONArray()
                // An empty query produces an empty array, and publishResults then shows the
                // no-result message.
                if (textToSearch.isNotEmpty()) {
                    val menuList = SHSPNavigator.instance().searchMenuList
                    val searchResult = JSONArray()
                    menuList?.forEach {
                        // The query is matched only against each item's path. The returned pair
                        // gives the substring to highlight and whether it counts as a match.
                        val matchedResult = SHSPSearchUtil.matchString(it.path, textToSearch)
                        if (matchedResult != null && matchedResult.second) {
                            val gson = Gson()
                            // setColor writes tempTitle and tempPath onto the navigator's own item
                            // object before it is serialized, so those fields are set on the
                            // shared list as well.
                            val matchJson = gson.toJson(setColor(it, matchedResult.first))
                            searchResult.put(JSONObject(matchJson))
                        } else if(matchedResult != null && it.path?.uppercase(Locale.ROOT)?.contains(textToSearch.uppercase(Locale.ROOT)) == true){
                            val gson = Gson()
                            val matchJson = gson.toJson(setColor(it, matchedResult.first))
                            searchResult.put(JSONObject(matchJson))
                        }
                    }
                    filteredResult = searchResult
                }

                return FilterResults().apply {
                    this.values = filteredResult
                    this.count = filteredResult.length()
                }
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // The cast expects the JSONArray built in performFiltering, which is never null
                // there.
                this@SearchResultRecyclerViewAdapter.searchResuslt = filterResults.values as JSONArray
                if(this@SearchResultRecyclerViewAdapter.searchResuslt != null) {
                    viewDataBinding.shpMenuSearchResultCount.text = this@SearchResultRecyclerViewAdapter.searchResuslt?.length().toString()
                    // The count label is updated in both cases, so a search with no matches shows
                    // "0" along with the message.
                    if ((this@SearchResultRecyclerViewAdapter.searchResuslt?.length() ?: 0) > 0) {
                        viewDataBinding.shpMenuSearchNoResult.visibility = View.GONE
                        viewDataBinding.shpMenuSearchResultList.visibility = View.VISIBLE
                    } else {
                        viewDataBinding.shpMenuSearchNoResult.visibility = View.VISIBLE
                        viewDataBinding.shpMenuSearchResultList.visibility = View.GONE
                        // The message wraps the current input text in the same highlight colour
                        // and renders it as HTML.
                        SHSPMainUtil.instance().setHtmlText(
                            viewDataBinding.shpMenuSearchNoResultMsg,
                            "'<font color=#366DFF>${viewDataBinding.shpMenuSearchInput.text}</font>'로 검색한 결과가 없어요. "
                        )
                    }
                }
                // Called without a null check, so the list redraws even when the panels were not
                // toggled.
                notifyDataSetChanged()
            }

            /**
             * Wraps every case-insensitive occurrence of the matched text in path and title with a
             * coloured font tag. Regex.escape makes characters in the query match literally. For
             * example, the path "Card > Coupon" with the match "coupon" becomes "Card > <font
             * color=#366DFF>coupon</font>". Each occurrence is replaced by the match as given, not
             * by the original casing. An empty match leaves both fields unchanged.
             */
            private fun setColor(menuData: ResponseMenuListItem?, matchData: String?): ResponseMenuListItem? {
                val path = if(TextUtils.isEmpty(matchData)) {
                    menuData?.path
                } else {
                    menuData?.path?.replace(Regex("(?i)" + Regex.escape(matchData ?: ""))) { "<font color=#366DFF>$matchData</font>" }
                }
                menuData?.tempPath = path

                val title = if(TextUtils.isEmpty(matchData)) {
                    menuData?.title
                } else {
                    menuData?.title?.replace(Regex("(?i)" + Regex.escape(matchData ?: ""))) { "<font color=#366DFF>$matchData</font>" }
                }
                menuData?.tempTitle = title
                return menuData
            }
        }
    }

    /**
     * Rebuilds both the data list and the adapter, so it serves for the first load and for each
     * refresh after a removal.
     */
    private fun setSearchHistory() {
        val preference = SHSPPreference(this@SHPMenuSearchActivity)
        val history = preference.getString("SHARED_COMMON_SETTING", "USER_MENU_SEARCH")

        // A stored "[]" still parses and yields an empty list, so removing the last entry clears
        // the row.
        if(!history.isNullOrEmpty()) {
            val list = JSONArray(preference.getString("SHARED_COMMON_SETTING", "USER_MENU_SEARCH"))
            searchHistoryMenu = arrayListOf()

            for (i in 0 until list.length()) {
                searchHistoryMenu.add(list.optString(i))
            }
        }

        // Only the empty-history hint depends on the subChannel value; a non-empty history always
        // gets the recently-searched title.
        if(SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
            viewDataBinding.shpMenuSearchHistoryTitle.text = getString(if(searchHistoryMenu.isNotEmpty()){
                R.string.shsp_menu_recently_searched
            } else {
                R.string.shsp_menu_supersol_hint
            })
        } else {
            viewDataBinding.shpMenuSearchHistoryTitle.text = getString(if(searchHistoryMenu.isNotEmpty()) {
                R.string.shsp_menu_recently_searched
            } else {
                R.string.shsp_menu_app_in_app_hint
            })
        }
        viewDataBinding.shpMenuSearchHistoryList.apply {
            layoutManager = LinearLayoutManager(this@SHPMenuSearchActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = SearchHistoryRecyclerViewAdapter(searchHistoryMenu)
        }
    }

    /**
     * Keeps the history most-recent-first with no duplicates and at most 10 entries. For example,
     * the stored list [A, B, C] with the search B becomes [B, A, C].
     */
    private fun saveSearchMenu(searchString: String) {
        val sharedPreference = SHSPPreference(this@SHPMenuSearchActivity)
        val searchHistory = mutableListOf<String>()
        var history: JSONArray? = null
        // A missing or malformed stored value is treated as no history, so the new query becomes
        // the only entry.
        try {
            history = JSONArray(sharedPreference.getString("SHARED_COMMON_SETTING", "USER_MENU_SEARCH"))
        } catch (e: Exception) {
            history = null
        }

        // The new query goes first, and the loop below skips any exact copy of it that was already
        // stored.
        searchHistory.add(searchString)
        if(history != null) {
            for(i in 0 until history.length()) {
                val data = history.optString(i)
                if(searchString != data) {
                    searchHistory.add(data)
                }
            }
        }

        // The cap is applied after de-duplication, so the oldest entries are the ones dropped.
        val historyData = if(searchHistory.size > 10) {
            searchHistory.subList(0, 10)
        } else {
            searchHistory
        }

        val jsonHistory = JSONArray()
        historyData.forEach {
            jsonHistory.put(it)
        }

        // The stored value is overwritten in full. The on-screen history row is not refreshed
        // here, because the activity finishes right after this call.
        sharedPreference.put("SHARED_COMMON_SETTING", "USER_MENU_SEARCH", jsonHistory.toString())
    }

    /**
     * Removes every stored entry equal to the given text and keeps the order of the rest.
     */
    private fun removeSearchHistory(searchString: String) {
        val sharedPreference = SHSPPreference(this@SHPMenuSearchActivity)
        val history = JSONArray()
        val previousHistory = JSONArray(sharedPreference.getString("SHARED_COMMON_SETTING", "USER_MENU_SEARCH"))
        for(i in 0 until previousHistory.length()) {
            val data = previousHistory.optString(i)
            if(searchString != data) {
                history.put(data)
            }
        }

        sharedPreference.put("SHARED_COMMON_SETTING", "USER_MENU_SEARCH", history.toString())
        // Reloads from the preference just written, so the on-screen row matches what is stored.
        setSearchHistory()
    }

    /**
     * The caller gets the chosen item as its full serialized JSON string under the "RESULT" extra
     * together with RESULT_OK.
     */
    private fun closeAndMoveMenu(menuData: JSONObject) {
        setSoftKeypad(false, viewDataBinding.shpMenuSearchInput)
        val intent = Intent().apply {
            this.putExtra("RESULT", menuData.toString())
        }

        setResult(RESULT_OK, intent)
        this@SHPMenuSearchActivity.finish()
    }

    private fun requestBenefitContents() = CoroutineScope(Dispatchers.IO).launch {
        val dataBody = JSONObject().apply {
            put("sraChlCcd", SHSharedPlatform.instance().stringProperty("subChannel"))
            put("sraCotSceCcd", "23")
        }

        SHSharedPlatform.instance().openAPI("CARD.SRA00269", JSONObject(), dataBody, false, false).apply {
            message?.let {
                SHSPLog.e("SHPMenuSearchViewModel", "Fail response : $message")
            } ?: run {
                SHSPLog.e("SHPMenuSearchViewModel", "Success response : $data")

                val dataHeader = (data as JSONObject?)?.optJSONObject("response")?.optJSONObject("dataHeader")
                val dataBody = (data as JSONObject?)?.optJSONObject("response")?.optJSONObject("dataBody")

                if(dataHeader?.optString("resultCode") == "0004"){
                    if(dataBody != null && dataBody.optString("resCd") == "0004") {
                        if (dataBody.optJSONArray("grp001") != null) {
                            val unfilteredList = arrayListOf<JSONObject>()
                            val jsonArr = dataBody.optJSONArray("grp001")
                            for (i in 0 until jsonArr.length()) {
                                val array = jsonArr.optJSONObject(i) as JSONObject
                                if (array.optString("shpIgPlfCagCcd") == "D36") {
                                    unfilteredList.add(array)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
