package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import com.selrilia.supersol.presentation.ui.main.model.EarningPointData
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SHPMainViewModel : BaseViewModel() {
    private var refreshContent: HomeContentType? = null


    private lateinit var _earningPointList: MutableStateFlow<
            Pair<MainDataState,
            SnapshotStateList<EarningPointData>>>

    private lateinit var _shortcutList: MutableStateFlow<
            Pair<MainDataState,
            SnapshotStateList<ShortcutData>>>


    enum class MainDataState {
        // The first value of each emitted pair tells the UI how to treat the list that comes with
        // it.
        NONE, LOADING, SWITCHING, SUCCESS, UNAVAILABLE, FAIL
    }

    // Data Parsing
    private fun getBannerDataList(dataList: JSONArray): List<BannerData>? {
        val bannerList = ArrayList<BannerData>()
        // Unlike the lists below, any failure here discards the whole list and returns null.
        return try {
            for (i in 0 until dataList.length()) {
                val data = dataList.getJSONObject(i)
                bannerList.add(
                    BannerData(title = data.optString("shplusBnFnpdNm"),
                        subTitle1 = data.optString("shplusBnDescCtnt"),
                        subTitle2 = data.optString("shplusBnDescCtnt1"),
                        subTitleColor1 = data.optString("shplusBnDescFontColtnV"),
                        subTitleColor2 = data.optString("shplusBnDescFontColtnV1"),
                        bgColor = data.optString("shplusBnBaegyeongColtnV"),
                        iconUrl = domainResource + data.optString("shplusBnIcnFileUrl"),
                        linkUrl = data.optString("shplusFistCtnsUrlV"),
                        id = data.optString("shplusBnFnpdMngSno"),
                        calcPoint = data.optString("inputXpoYn") == "Y",
                        imageUrl = domainResource + data.optString("shplusBnImgFileUrl"))
                )
            }
            bannerList
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    private lateinit var domainResource: String
    private var earningPointItems: List<EarningPointData>? = null
    internal suspend fun setEarningPointData(state: MainDataState, dataBody: JSONObject?) {
        val dataList = dataBody?.optJSONArray("grid01")?.let { array ->
            val list = ArrayList<EarningPointData>()
            // Items parsed before a failure are kept
            try {
                for (i in 0 until array.length()) {
                    val data = array.getJSONObject(i)
                    // Only rows flagged "Y" are shown.
                    if (data.optString("pntClcNochulYn") == "Y") {
                        list.add(
                            EarningPointData(
                                id = data.optString("shplusPntClcId"),
                                title = data.optString("shplusPntClcNm"),
                                description = data.optString("shplusPntClcDescCtnt"),
                                iconUrl = domainResource + data.optString("pntClcIcnFileUrl"),
                                point = data.optInt("pntClcPyosiSno"),
                                state = data.optString("pntClcPartcBfCtnt"),
                                link = data.optString("partcBfLinkUrl")
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            list
        }
        dataList.let {
            // Only a logged-in user with at least one visible item goes on to fetch participation
            // state. Otherwise the caller's state is emitted with the parsed items, or with an
            // empty list when grid01 is absent.
            if (SHSPUser.instance().isLogin() && !it.isNullOrEmpty()) {
                fetchEarningPointState(it)
            } else {
                _earningPointList.emit(state to mutableStateListOf<EarningPointData>().apply {
                    dataList?.let {
                        this.addAll(it)
                    }
                })
            }
        }
    }


    private fun setEarningPointState(dataBody: JSONObject?, pointList: List<EarningPointData>) {
        try {
            // getJSONArray throws when grid01 is missing. The catch below absorbs it.
            dataBody?.getJSONArray("grid01")?.let {
                for (i in 0 until it.length()) {
                    val data = it.getJSONObject(i)
                    val id = data.optString("shplusPntClcId")
                    // Server rows whose id matches no item in pointList are ignored.
                    pointList.firstOrNull { item ->
                        item.id == id
                    }?.apply {
                        val done = data.optString("partcYn") == "Y"
                        val link: String
                        val state: String
                        // A finished item takes the after-participation link and text, and any
                        // other item the before ones.
                        if (done) {
                            link = data.optString("partcAfLinkUrl")
                            state = data.optString("pntClcPartcAfCtnt")
                        } else {
                            link =
                                if (title == "급여클럽") data.optString("partcBfLinkUrl") + "|" + data.optString(
                                    "partcAfLinkUrl"
                                )
                                else data.optString("partcBfLinkUrl")
                            state = data.optString("pntClcPartcBfCtnt")
                        }
                        this.link = link
                        this.state = state
                        this.done = done
                    }
                }

            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Runs in finally, so the pay club fetch still happens if parsing throws. Items
            // updated before the failure keep their new values.
            fetchPayClubState(pointList)
        }

    }

    private var shortcutItemList = mutableStateListOf<ShortcutData>()
    internal suspend fun setShortcutData(state: MainDataState, dataBody: JSONObject?) {
        val dataList = dataBody?.optJSONArray("grid02")?.let { array ->
            val list = ArrayList<ShortcutData>()
            try {
                for (i in 0 until array.length()) {
                    val data = array.getJSONObject(i)
                    val id = data.optString("shplusHmsvcShorId")
                    // Entries whose id is already in the list are skipped
                    if (list.firstOrNull { item -> item.id == id } == null) {
                        list.add(
                            ShortcutData(
                                id = data.optString("shplusHmsvcShorId"),
                                title = data.optString("shplusHmsvcShorNm"),
                                iconUrl = domainResource + data.optString("shplusHmsvcShorIcnFileUrl"),
                                deeplinkUrl = data.optString("shplusLinkU"),
                                webViewUrl = data.optString("shplusLinkUrl"),
                                screenId = data.optString("shplusScrid"),
                                payClub = data.optString("shplusEvtMstno"),
                                isFixed = data.optString("shorFixYn") == "Y",
                                position = data.optInt("shorScrSno")
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            list
        }
        // The cached list is replaced only when grid02 is present. The emit below still sends an
        // empty list when it is absent.
        dataList?.let {
            shortcutItemList.clear()
            shortcutItemList.addAll(it)
        }
        _shortcutList.emit(state to mutableStateListOf<ShortcutData>().apply {
            dataList?.let {
                this.addAll(it)
            }
        })
    }

    /**
     * The group is loaded on the main dispatcher whatever dispatcher the caller uses.
     */
    internal suspend fun setShortcutGroupData(dataBody: JSONObject?) =
        withContext(Dispatchers.Main) { loadShortcutGroup(dataBody, this@SHPMainViewModel) }


    private lateinit var isLoading: MutableState<Boolean>
    internal fun setLoadingState(count: Int) {
        Timber.d("Loading count: $count")
        // A count of zero or below clears the loading flag.
        isLoading.value = count > 0
    }
    fun setRefreshContent(content: HomeContentType) = viewModelScope.launch {
        refreshContent = content
    }

    fun setEarningPointItems(items: List<EarningPointData>) = viewModelScope.launch {
        earningPointItems = items
    }

    private lateinit var isWideScreen: MutableState<Boolean>
    private lateinit var isRefreshWebView: MutableState<Boolean>
    private lateinit var showPopup: MutableState<Boolean>

    fun setRefreshWebview(isRefreshWebview: Boolean) = viewModelScope.launch {
        isRefreshWebView().value =isRefreshWebview
    }

    fun setWideScreen(isWide: Boolean) = viewModelScope.launch {
        isWideScreen().value =isWide
    }

    fun showPopup() = viewModelScope.launch {
        getShowPopup().value = true
    }

}
