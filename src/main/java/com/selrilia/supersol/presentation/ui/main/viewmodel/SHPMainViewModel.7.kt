package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.BuildConfig
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import com.selrilia.supersol.presentation.ui.main.model.EarningPointData
import com.selrilia.supersol.presentation.ui.main.model.NudgeMessageData
import com.selrilia.supersol.presentation.ui.main.model.NudgeType
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import timber.log.Timber

class SHPMainViewModel : BaseViewModel() {
    enum class MainDataState {
        NONE,
        LOADING,
        SWITCHING,
        SUCCESS,
        UNAVAILABLE,
        FAIL
    }

    private val _isNewPushMsg = MutableStateFlow(false)

    private val _nudgeMessage = MutableStateFlow<NudgeMessageData?>(null)

    private val _collapseNudgeMessage = MutableStateFlow(false)

    /**
     * Each flow pairs a load state with its payload; the payload stays null until the state
     * reaches a result.
     */
    private val _bankBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))
    private val _cardBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))
    private val _stockBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))
    private val _insuranceBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))
    private val _bannerData =
        MutableStateFlow<Pair<MainDataState, SnapshotStateList<BannerData>?>>(Pair(MainDataState.NONE, mutableStateListOf()))
    internal val _earningPointList = MutableStateFlow<Pair<MainDataState, SnapshotStateList<EarningPointData>?>>(Pair(MainDataState.NONE, mutableStateListOf()))
    internal val _shortcutList = MutableStateFlow<Pair<MainDataState, SnapshotStateList<ShortcutData>?>>(Pair(MainDataState.NONE, mutableStateListOf()))
    private val _transitionAuthBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))
    internal val domainResource = BuildConfig.API_DOMAIN_RESOURCE

    /**
     * StateFlow skips values equal to the current one, so emitting the same flag twice notifies
     * collectors only once.
     */
    fun setNewPush(isNew: Boolean) = viewModelScope.launch {
        _isNewPushMsg.emit(isNew)
    }

    private suspend fun initHomeAdminData(isLogin: Boolean, showLoading: Boolean) {
        if (isLogin) {
            if (showLoading) {
                val sUser = SHSPUser.instance()
                // Only banners for areas the user is not yet a customer of are reset to LOADING;
                // the others keep their current state and data.
                if (!sUser.isCustomer("BANK"))
                    _bankBannerData.emit(Pair(MainDataState.LOADING, null))
                if (!sUser.isCustomer("CARD"))
                    _cardBannerData.emit(Pair(MainDataState.LOADING, null))
                if (!sUser.isCustomer("INVESTMENT"))
                    _stockBannerData.emit(Pair(MainDataState.LOADING, null))
                if (!sUser.isCustomer("INSURANCE"))
                    _insuranceBannerData.emit(Pair(MainDataState.LOADING, null))
                if (SHSPSimpleSignManager.isSimpleSign())
                    _transitionAuthBannerData.emit(Pair(MainDataState.LOADING, null))
                // Loading states carry null, not an empty list, so observers must handle a null
                // payload even though the initial value holds an empty list.
                _bannerData.emit(Pair(MainDataState.LOADING, null))
            }

            // Runs whenever the user is logged in, even without showLoading, so data is refreshed
            // without first showing a loading state.
            withContext(Dispatchers.Main) {
                initHomeAdminDataBlock(this@SHPMainViewModel)
            }

            Timber.d("Loading Home Start")
        }
        // Earning points and shortcuts are set to LOADING whether or not the user is logged in,
        // but only when showLoading is true.
        if (!showLoading) return
        _earningPointList.emit(Pair(MainDataState.LOADING, null))
        _shortcutList.emit(Pair(MainDataState.LOADING, null))
    }

    private suspend fun setLoginHomeAdminData(response: OpenAPIState<JSONObject>) {
        withContext(Dispatchers.Main) {
            setLoginHomeAdminDataBlock(response, this@SHPMainViewModel)
        }
    }

    private suspend fun setLogoutHomeAdminData(response: OpenAPIState<JSONObject>) {
        withContext(Dispatchers.Main) {
            setLogoutHomeAdminDataBlock(response, this@SHPMainViewModel)
        }
    }

    internal suspend fun setNudgeMsgData(data: JSONObject) {
        // NudgeType.valueOf throws when mainMsgSizeG is missing or matches no constant, so such a
        // message is dropped by the catch and nothing is emitted.
        try {
            val nudgeData = if (data.optString("msgSuccYn") == "Y") NudgeMessageData(
                data.optString("shplusMainMsgId"),
                data.optString("mainMsgGrpcoNm"),
                data.optString("mainMsgGrpcoNmColtnV"),
                data.optString("mainMsgTtl"),
                data.optString("mainMsgTtlColtnV"),
                data.optString("mainMsgCtnt"),
                data.optString("mainMsgCtntColtnV"),
                NudgeType.valueOf(data.optString("mainMsgSizeG")),
                // "birthday" names a built-in icon; everything else is a path on the resource domain
                data.optString("mainMsgIcnFileUrl")
                    .let { if (it != "birthday") domainResource + it else it },
                domainResource + data.optString("mainMsgBgimgFileUrl"),
                data.optString("mainMsgBaegyeongColtnV"),
                domainResource + data.optString("mainMsgImgFileUrl"),
                data.optString("shplusLinkUrl"),
                data.optString("shplusScrid"),
                data.optString("shplusEvtMstno")
            ) else null

            // Only a successful message with an id other than "0" is published; otherwise the
            // previously emitted nudge stays in place rather than being cleared.
            if (nudgeData != null && nudgeData.id != "0") {
                _nudgeMessage.emit(nudgeData)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun collapseNudge(isCollapse: Boolean) = viewModelScope.launch {
        _collapseNudgeMessage.emit(isCollapse)
    }

    private suspend fun setMyPoint(state: MainDataState, dataBody: JSONObject) {
        withContext(Dispatchers.Main) {
            setMyPointBlock(dataBody, this@SHPMainViewModel, state)
        }
    }
}
