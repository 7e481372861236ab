package com.selrilia.supersol.presentation.ui.main.viewmodel

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.presentation.ui.main.model.BankData
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import com.selrilia.supersol.presentation.ui.main.model.InsuranceData
import com.selrilia.supersol.presentation.ui.main.model.ServerStateData
import com.selrilia.supersol.presentation.ui.main.model.StockData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds the home screen sections as state flows. Each flow pairs a MainDataState with that
 * section's data, and the list flows also carry a HomeContentType. Every flow starts as NONE with
 * null data.
 */
class SHPMainViewModel : BaseViewModel() {

    /**
     * UNAVAILABLE means the server state disabled the section. FAIL means the request failed or
     * was cancelled.
     */
    enum class MainDataState {
        NONE, LOADING, SWITCHING, SUCCESS, UNAVAILABLE, FAIL;
    }


    private var serverStateData: ServerStateData? = null

    // 1. 나의신한포인트 정보
    private val _mySHPoint = MutableStateFlow(Pair<MainDataState, String?>(MainDataState.NONE, null))
    val mySHPoint = _mySHPoint.asStateFlow()

    // 2. 은행 상품 리스트
    private val _bankDataList = MutableStateFlow<Triple<MainDataState, SnapshotStateList<BankData>?, HomeContentType?>>(Triple(MainDataState.NONE, null, null))
    val bankDataList = _bankDataList.asStateFlow()

    // 3. 카드 상품 리스트
    private val _cardDataList = MutableStateFlow<Triple<MainDataState, SnapshotStateList<CardData>?, HomeContentType?>>(Triple(MainDataState.NONE, null, null))
    val cardDataList = _cardDataList.asStateFlow()

    // 4. 증권 상품 리스트
    private val _stockData = MutableStateFlow<Pair<MainDataState, StockData?>>(Pair(MainDataState.NONE, null))
    val stockData = _stockData.asStateFlow()

    // 5. 보험 상품 리스트
    private val _insuranceData = MutableStateFlow<Pair<MainDataState, InsuranceData?>>(Pair(MainDataState.NONE, null))
    val insuranceData = _insuranceData.asStateFlow()


    fun fetchHomeAdminData(showLoading: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        val isLogin = SHSPUser.instance().isLogin()
        // Initialisation runs before the API call, so the loading state is set before any result
        // arrives.
        initHomeAdminData(isLogin, showLoading)

        // Logged-in and logged-out users use different transaction numbers, and the result goes to
        // the matching setter.
        val trxNo = if (isLogin) "BANK.RSAON0206A01" else "BANK.RSAON0206A08"
        SHSharedPlatform.instance().openAPI(trxNo, JSONObject(), JSONObject(), false, false)
            .also { openApiState ->
                if (isLogin) {
                    setLoginHomeAdminData(openApiState)
                } else {
                    setLogoutHomeAdminData(openApiState)
                }
            }
    }

    fun fetchHomeData(context: Context, showLoading: Boolean) = viewModelScope.launch {
        //0. get splus domain
        val serverDataDeferred = async {

            fetchHomeResult(this@SHPMainViewModel)
        }
        // The async is awaited at once, so the intro result is always known before any section
        // decides whether to fetch.
        val dataResult = serverDataDeferred.await()
        val serverData: ServerStateData? = when (dataResult) {
            is DomainResult.Success -> {
                val item: SPlusIntroModel = dataResult.data
                ServerStateData(
                    item.pointErrYn != "Y",
                    item.shbErrGuidCnfgYn != "Y",
                    item.shbErrGuidMsgCtnt,
                    item.shbErrApplinkAnd,
                    item.shbcdErrGuidCnfgYn != "Y",
                    item.shbcdErrGuidMsgCtnt,
                    item.shbcdErrApplinkAnd,
                    item.shsecErrGuidCnfgYn != "Y",
                    item.shsecErrGuidMsgCtnt,
                    item.shsecErrApplinkAnd,
                    item.shlfErrGuidCnfgYn != "Y",
                    item.shlfErrGuidMsgCtnt,
                    item.shlfErrApplinkAnd,
                )
            }
            else -> null
        }
        // This is stored before the section checks below, so every section reads this refresh's
        // result. A failed intro call sets it to null.
        serverStateData = serverData

         // 1. Get shinhan point
        if (getServerStateData()?.isServerEnablePoint() != false) {
            fetchMyPoint(showLoading)
        } else {
            _mySHPoint.emit(Pair(MainDataState.UNAVAILABLE, null))
        }
        // 2. 은행 상품 영역
        if (getServerStateData()?.isServerEnableBank() != false) {
            SHSPUser.instance().isCustomerAsync(
                "BANK",
                false,
                false,
                { fetchHomeBankData(showLoading) },
                {
                    // The fallback runs inside a callback, so it needs its own coroutine in
                    // viewModelScope to call the suspend function.
                    viewModelScope.launch {
                        fetchHomeBankFallback(this@SHPMainViewModel)
                    }
                }
            )
        } else {
            _bankDataList.emit(Triple(MainDataState.UNAVAILABLE, null, null))
        }
        // 3. 카드 상품 영역
        if (getServerStateData()?.isServerEnableCard() != false) {
            SHSPUser.instance().isCustomerAsync(
                "CARD",
                false,
                false,
                {
                    // Both branches read isCardPay. The ownership type only decides between the
                    // personal and the corporate card fetch.
                    if (getCardOwnershipType() == CardOwnershipType.PERSONAL) {
                        val byCardPay = SHSPUser.instance().isCardPay(context)
                        fetchAppCard(showLoading, byCardPay)
                    } else {
                        val byCardPay = SHSPUser.instance().isCardPay(context)
                        fetchCorporateAppCard(showLoading, byCardPay)
                    }
                },
                {
                    viewModelScope.launch {
                        fetchHomeCardFallback(this@SHPMainViewModel)
                    }
                }
            )
        } else {
            _cardDataList.emit(Triple(MainDataState.UNAVAILABLE, null, null))
        }
        // 4. 증권 상품 영역
        if (getServerStateData()?.isServerEnableInvest() != false) {
            SHSPUser.instance().isCustomerAsync(
                "INVESTMENT",
                false,
                false,
                { fetchHomeStockData(showLoading) },
                {
                    viewModelScope.launch {
                        fetchHomeStockFallback(this@SHPMainViewModel)
                    }
                }
            )
        } else {
            _stockData.emit(Pair(MainDataState.UNAVAILABLE, null))
        }
        // 5. 보험 상품 영역
        if (getServerStateData()?.isServerEnableLife() != false) {
            SHSPUser.instance().isCustomerAsync(
                "INSURANCE",
                false,
                false,
                { fetchHomeInsuranceData(showLoading) },
                {
                    viewModelScope.launch {
                        fetchHomeInsuranceFallback(this@SHPMainViewModel)
                    }

                }
            )
        } else {
            _insuranceData.emit(Pair(MainDataState.UNAVAILABLE, null))
        }
    }

    // 4-1. 나의신한포인트 조회
    fun fetchMyPoint(showLoading: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // The main-thread step finishes before the point API call starts, because withContext
        // suspends until it returns.
        withContext(Dispatchers.Main){
            fetchMyPointOnMain(showLoading, this@SHPMainViewModel)
        }

        SHSharedPlatform.instance().openAPI("BANK.RSAON6105A03", JSONObject(), JSONObject(), false, false)
            .apply {
                Timber.d("", "fetchMyPoint() ${javaClass.simpleName}")
                if (this is OpenAPIState.Success) {
                    // The state is SUCCESS even when "response" or "dataBody" is missing, in which
                    // case null is passed.
                    val dataBody = data?.optJSONObject("response")?.optJSONObject("dataBody")
                    setMyPoint(MainDataState.SUCCESS, dataBody)
                } else {
                    // Only Fail and Canceled mark the point as FAIL. Any other non-Success state
                    // leaves the current point state unchanged.
                    if (this is OpenAPIState.Fail || this is OpenAPIState.Canceled) {
                        setMyPoint(MainDataState.FAIL, null)
                    }
                }
            }
    }

// 5. 그 외 API 영역 fetch
    // 5-1. 은행 상품 영역
    fun fetchHomeBankData(showLoading: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        fetchHomeBankDataLoad(showLoading, this@SHPMainViewModel)
    }

    // 7. 타행 데이터 조회
    private suspend fun fetchOtherBankData(bankList: List<BankData>): Unit = withContext(Dispatchers.IO) {
        fetchOtherBankDataLoad(bankList, this@SHPMainViewModel)
    }
}
