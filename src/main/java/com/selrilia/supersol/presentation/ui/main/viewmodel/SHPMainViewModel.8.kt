package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.InsuranceData
import com.selrilia.supersol.presentation.ui.main.model.StockData
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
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

    // Number of content sections still loading
    private var _loadingContents = 0

    private val _bankBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))

    private val _cardBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))

    private val _stockData = MutableStateFlow<Pair<MainDataState, StockData?>>(Pair(MainDataState.NONE, null))
    private val _stockBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))

    private val _insuranceData = MutableStateFlow<Pair<MainDataState, InsuranceData?>>(Pair(MainDataState.NONE, null))
    private val _insuranceBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))

    private val _bannerData = MutableStateFlow<Pair<MainDataState, SnapshotStateList<BannerData>>>(
        Pair(MainDataState.NONE, mutableStateListOf())
    )
    private val _transitionAuthBannerData = MutableStateFlow<Pair<MainDataState, BannerData?>>(Pair(MainDataState.NONE, null))

    val isHideAmount: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Returns the launched Job. The value is set on viewModelScope, not at the moment of the call.
     */
    fun setHideAmount(isHide: Boolean) =
        viewModelScope.launch {
            isHideAmount.value = isHide
        }

    internal fun getSolType(plusType: String, accountCode: String): String {
        var convertType = plusType
        // For plusType "3", codes 260/266 map to pension, 268/269 to ISA, and any other code to
        // trust.
        if (plusType == "3") {
            // 퇴직연금, ISA, 신탁
            convertType = when (accountCode) {
                "266" -> AccountType.PENSION.solType
                "260" -> AccountType.PENSION.solType
                "268" -> AccountType.ISA.solType
                "269" -> AccountType.ISA.solType
                else -> AccountType.TRUST.solType
            }
        } else if (plusType == AccountType.FUND.plusType) {
            convertType = AccountType.FUND.solType
        } else if (plusType == AccountType.FOREIGN_CURRENCY.plusType) {
            convertType = AccountType.FOREIGN_CURRENCY.solType
        } else if (plusType == AccountType.GOLD_SILVER.plusType) {
            convertType = AccountType.GOLD_SILVER.solType
        } else if (plusType == AccountType.LOAN.plusType) {
            convertType = AccountType.LOAN.solType
        }

        // Any non-empty code in 260..299 forces trust unless it already resolved to pension or
        // ISA. For example, a fund with code "275" becomes trust. A non-numeric code makes toInt()
        // throw here.
        if (accountCode.isNotEmpty() && convertType != AccountType.PENSION.solType && convertType != AccountType.ISA.solType) {
            val checkCode = accountCode.toInt()
            if (checkCode in 260..299) {
                // 신탁계좌
                convertType = AccountType.TRUST.solType
            }
        }
        return convertType
    }

    internal fun getOtherBankSolType(plusType: String): String {
        return when (plusType) {
            "1" -> AccountType.CHECKING.solType
            "2" -> AccountType.DEPOSIT_SAVING.solType
            "3" -> AccountType.LOAN.solType
            "4" -> AccountType.TRUST.solType
            "6" -> AccountType.FUND.solType
            "7" -> AccountType.GOLD_SILVER.solType
            "8" -> AccountType.ISA.solType
            else -> plusType
        }
    }

    internal suspend fun setBankData(dataBody: JSONObject?) =
        withContext(Dispatchers.Main) {
        }

    internal suspend fun setBankBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        // Only the first banner of grid04 is used. A missing or empty array gives null, and the
        // state is still emitted with it.
        val bankBannerData = dataBody?.optJSONArray("grid04")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _bankBannerData.emit(Pair(state, bankBannerData))
    }

    internal suspend fun setCardData(
        state: MainDataState,
        cardsData: List<CardData>,
        ownershipType: CardOwnershipType
    ) {
        withContext(Dispatchers.Main) {
            when (ownershipType) {
                // Only CHECKING goes to the checking list. Every other ownership type is stored as
                // credit cards.
                CardOwnershipType.CHECKING -> {
                    _checkingCardsData.value = Pair(state, cardsData)
                }
                else -> {
                    _creditCardsData.value = Pair(state, cardsData)
                }
            }
        }
    }

    internal suspend fun setCardBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        // Only the first banner of grid05 is used. A missing array or empty list emits the state
        // with null.
        val cardBannerData = dataBody?.optJSONArray("grid05")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _cardBannerData.emit(Pair(state, cardBannerData))
    }

    private suspend fun setStockData(
        state: MainDataState,
        dataBody: JSONObject?,
    ) = withContext(Dispatchers.Main) {
        try {
            var returnData: StockData? = null
            if (dataBody != null) {
                val dfs = DecimalFormat("#,###,###,###")
                // optString gives "" for a missing key, so toLong() throws and the catch below
                // emits null. The format groups thousands, so 1234567 becomes "1,234,567".
                val totalAmount = dfs.format(dataBody.optString("tot_asst_amt").toLong())
                val totalReturnRatio = dfs.format(dataBody.optString("tot_pl_amt").toLong())
                // The minus sign is stripped from the rate only, so the sign shows on the amount.
                // For example, tot_pl_amt "-12345" and tot_pl_rt "-3.456" give "-12,345(3.46%)".
                val gapPer = String.format(
                    "%s(%.2f%%)",
                    totalReturnRatio,
                    dataBody.optString("tot_pl_rt").replace("-", "").toFloat()
                )
                returnData = StockData(
                    totalStockAmount = "$totalAmount",
                    totalStockReturnRatio = "$gapPer",
                )
            }
            _stockData.emit(Pair(state, returnData))
        } catch (e: Throwable) {
            e.printStackTrace()
            _stockData.emit(Pair(state, null))
        }
        // The count drops after the try/catch, so a failed parse still counts as finished. Running
        // on Main keeps these decrements in order with the other sections.
        _loadingContents = _loadingContents - 1
        setLoadingState(_loadingContents)
        Timber.d("Loading Stock Done")
    }

    internal suspend fun setStockBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        // Only the first banner of grid06 is used. A missing array or empty list emits the state
        // with null.
        val stockBannerData = dataBody?.optJSONArray("grid06")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _stockBannerData.emit(Pair(state, stockBannerData))
    }

    internal suspend fun setInsuranceData(
        state: MainDataState,
        dataBody: JSONObject?
    ) = withContext(Dispatchers.Main) {
        try {
            var insuranceData: InsuranceData? = null
            if (dataBody != null) {
                val dfs = DecimalFormat("#,###,###,###")
                val totalInsuranceAmount = dfs.format(dataBody.optString("TotaSumInpFe").toLong())
                // Calendar.MONTH is zero-based, so +1 gives the calendar month, e.g. 0 becomes "1월
                // 납입 금액".
                val insuranceSubTitle = "${(Calendar.getInstance().get(Calendar.MONTH) + 1)}월 납입 금액"
                insuranceData = InsuranceData(
                    totalInsuranceAmount = totalInsuranceAmount,
                    insuranceSubTitle = insuranceSubTitle,
                )
            }
            _insuranceData.emit(Pair(state, insuranceData))
        } catch (e: Throwable) {
            _insuranceData.emit(Pair(state, null))
        }
        // The count drops even when the amount fails to parse, so the section never stays loading.
        _loadingContents = _loadingContents - 1
        setLoadingState(_loadingContents)
        Timber.d("Loading Insurance Done")
    }

    internal suspend fun setInsuranceBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        // Only the first banner of grid07 is used. A missing array or empty list emits the state
        // with null.
        val insuranceBannerData = dataBody?.optJSONArray("grid07")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _insuranceBannerData.emit(Pair(state, insuranceBannerData))
    }

    internal suspend fun setBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        val bannerData = dataBody?.optJSONArray("grid03")?.let {
            getBannerDataList(it)
        }
        // A new list is built on every call, and a missing grid03 yields an empty list rather than
        // null.
        _bannerData.emit((Pair(state, mutableStateListOf<BannerData>().apply {
            bannerData?.let {
                addAll(it)
            }
        })))
    }

    internal suspend fun setTransitionAuthBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        // Only the first banner of grid08 is used. A missing array or empty list emits the state
        // with null.
        val authBannerData = dataBody?.optJSONArray("grid08")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _transitionAuthBannerData.emit(Pair(state, authBannerData))
    }

}
