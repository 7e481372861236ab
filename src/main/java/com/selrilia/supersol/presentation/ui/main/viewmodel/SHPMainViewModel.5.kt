package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.presentation.ui.main.model.EarningPointData
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class SHPMainViewModel : BaseViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var shortcutItemList: SnapshotStateList<ShortcutData>
        private set
    private var shortcutOriginalItemList: List<ShortcutData>? = null
    private var shortcutGroupEditList: MutableList<ShortcutData>? = null

    // =========================================================================================
    // 증권
    // =========================================================================================
    enum class MainDataState {
        NONE,
        LOADING,
        SWITCHING,
        SUCCESS,
        UNAVAILABLE,
        FAIL
    }

    fun fetchHomeStockData(showLoading: Boolean) : Job = viewModelScope.launch(Dispatchers.IO) {
        // The loading state is set on Main before the request starts; the request itself stays on
        // IO.
        withContext(Dispatchers.Main) {
            showFetchHomeStockLoading(showLoading)
        }
        Timber.d("Loading Stock Start")
        val openAPI = SHSharedPlatform.instance().openAPI(
            serviceId = "INVEST.SHSU-COMM-001",
            header = JSONObject(),
            params = JSONObject(),
            false,
            false
        )
        Timber.d("fetchHomeStockData() ${openAPI.javaClass.simpleName}")
        when (openAPI) {
            is OpenAPIState.Success -> {
                // Without an account number there is no asset to load, so the state is set to success with no data
                val accountNumber = openAPI.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                    ?.optJSONArray("accountList")
                    ?.optJSONObject(0)
                    ?.optString("acctno")
                // Only the first account in accountList is used. accountNumber is null only when
                // response, dataBody, accountList or its first entry is missing; a missing acctno
                // gives an empty string and still goes to fetchStockAsset.
                if (accountNumber != null)
                    fetchStockAsset(accountNumber)
                else
                    setStockData(MainDataState.SUCCESS, null)
            }
            is OpenAPIState.Fail,
            is OpenAPIState.Canceled -> setStockData(MainDataState.FAIL, null)
        }
    }

    /**
     * Suspends inside the caller's IO coroutine. Every outcome ends in setStockData.
     */
    private suspend fun fetchStockAsset(accountNumber: String) {
        val openAPI = SHSharedPlatform.instance().openAPI(
            serviceId = "INVEST.SHSU-BAL-001",
            header = JSONObject(),
            params = JSONObject().apply {
                put("cust_acct_qry_tp_code", "0")
                put("acct_no", accountNumber)
                put("acct_pwd", "")
                put("pl_mark_yn", "Y")
            },
            false,
            false
        )
        Timber.d("fetchStockAsset() ${openAPI.javaClass.simpleName}")
        when (openAPI) {
            is OpenAPIState.Success -> {
                val dataBody = openAPI.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                setStockData(MainDataState.SUCCESS, dataBody)
            }
            is OpenAPIState.Fail,
            is OpenAPIState.Canceled -> setStockData(MainDataState.FAIL, null)
        }
    }

    // =========================================================================================
    // 보험
    // =========================================================================================
    fun fetchHomeInsuranceData(showLoading: Boolean) : Job = viewModelScope.launch(Dispatchers.IO) {
        loadHomeInsuranceData(showLoading)
    }

    fun fetchEarningPointState(dataList: List<EarningPointData>): Job = viewModelScope.launch(Dispatchers.IO) {
        val openAPI = SHSharedPlatform.instance().openAPI(
            serviceId = "BANK.RSAON0206A02",
            header = JSONObject(),
            params = JSONObject().apply {
                put("benefitMainYn", "N")
            },
            false,
            false
        )
        Timber.d("fetchEarningPointState() ${openAPI.javaClass.simpleName}")
        when (openAPI) {
            is OpenAPIState.Success -> {
                val dataBody = openAPI.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                // toMutableList copies the list, so the caller's list is not changed.
                setEarningPointState(dataBody, dataList.toMutableList())
            }
            is OpenAPIState.Fail,
            is OpenAPIState.Canceled -> {
                // On Fail or Canceled, the same list goes to the pay club lookup instead.
                fetchPayClubState(dataList)
            }
        }
    }

    private fun fetchPayClubState(pointList: List<EarningPointData>) : Job = viewModelScope.launch(Dispatchers.IO) {
        loadPayClubState(pointList)
    }

    // =========================================================================================
    // 바로가기
    // =========================================================================================
    fun fetchShortcutGroupData(showLoading: Boolean) : Job = viewModelScope.launch(Dispatchers.IO) {
        loadShortcutGroupData(showLoading)
    }

    /**
     * Runs on viewModelScope's default main dispatcher. toList takes a copy, so later edits to
     * shortcutItemList do not change the saved original.
     */
    fun setOriginalShortcutList() : Job = viewModelScope.launch {
        shortcutOriginalItemList = shortcutItemList.toList()
        // The edit list holds only items whose isFix is false, so fixed shortcuts never enter
        // group editing.
        shortcutGroupEditList = shortcutItemList.filter { !it.isFix }.toMutableList()
    }

    fun restoreShortcutList() : Job = viewModelScope.launch {
        // Does nothing until setOriginalShortcutList has run, because the saved list stays null
        // until then.
        shortcutOriginalItemList?.run {
            // The list is refilled in place rather than replaced, so anything observing this
            // SnapshotStateList sees the restored items. The saved original is kept, so restoring
            // can be repeated.
            shortcutItemList.clear()
            shortcutItemList.addAll(this.toMutableList())
        }
    }

}
