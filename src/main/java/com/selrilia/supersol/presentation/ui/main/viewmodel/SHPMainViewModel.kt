/*
 * Backs the home screen: it chooses the visible sections from login and simple-sign state, calls
 * the shared platform's openAPI for points, bank, card, stock, insurance, banners, earning points
 * and shortcuts, and publishes each result as a status paired with data through StateFlows and
 * Compose states. fetchHomeData loads the server status first. For each business the server
 * allows, it asks the platform whether the user is a customer before fetching, and otherwise emits
 * UNAVAILABLE or a no-relationship state. fetchHomeAdminData marks banners, earning points and
 * shortcuts as loading and requests admin data with a transaction code chosen by login state. The
 * launched loaders run on the IO dispatcher, while results that touch Compose state or the
 * _loadingContents counter are applied on Main, where that counter decides isLoading. Shortcut
 * editing works on shortcutItemList, keeps a snapshot for restore and saves the resulting order
 * back through the API.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.viewmodel.fetchHomeInsuranceData as loadHomeInsuranceData
import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase
import com.selrilia.domain.usecase.GetShSignPreLoadingUrlUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.data.api.Environment
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.BuildConfig
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.mapper.toUiModel
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.main.model.AccountType
import com.selrilia.supersol.presentation.ui.main.model.BankData
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.EarningPointData
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import com.selrilia.supersol.presentation.ui.main.model.InsuranceData
import com.selrilia.supersol.presentation.ui.main.model.NudgeMessageData
import com.selrilia.supersol.presentation.ui.main.model.NudgeType
import com.selrilia.supersol.presentation.ui.main.model.ReorderableItemPosition
import com.selrilia.supersol.presentation.ui.main.model.ServerStateData
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import com.selrilia.supersol.presentation.ui.main.model.StockData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

// Holds the home screen's state: the flows for each section, the
// compose states, and the domain and visibility settings.
@HiltViewModel
class SHPMainViewModel @Inject constructor(
    internal val fetchSPlusIntroUseCase: FetchSPlusIntroUseCase,
    private val canAutoLoginUseCase: CanAutoLoginUseCase,
    private val loginWithAutoUseCase: LoginWithAutoUseCase,
    private val getShsignPreLoadingUrlUseCase: GetShSignPreLoadingUrlUseCase
) : BaseViewModel() {

    /**
     * Status carried next to each section's data. Every flow starts at NONE. LOADING comes from
     * initHomeAdminData, SWITCHING from a card ownership change, and UNAVAILABLE when the server
     * status turns a section off. SUCCESS or FAIL comes from the response setters, which may pair
     * SUCCESS with null data when the body holds nothing to show.
     */
    enum class MainDataState {
        NONE, LOADING, SWITCHING, SUCCESS, UNAVAILABLE, FAIL
    }

    var isBankAccount: Boolean = false
        internal set

    /**
     * Whether there is an unread push message, set only through setNewPush; StateFlow skips a
     * value equal to the current one, so repeated calls with the same flag do not notify
     * collectors again.
     */
    private val _isNewPushMsg = MutableStateFlow(false)
    val isNewPushMsg: StateFlow<Boolean> = _isNewPushMsg.asStateFlow()

    /**
     * Stays null until setNudgeMsgData accepts a message; a later message that fails its checks or
     * its parsing leaves the previous nudge in place rather than clearing it.
     */
    private val _nudgeMessage = MutableStateFlow<NudgeMessageData?>(null)
    val nudgeMessage: StateFlow<NudgeMessageData?> = _nudgeMessage.asStateFlow()

    private val _collapseNudgeMessage = MutableStateFlow(false)
    val collapseNudgeMessage: StateFlow<Boolean> = _collapseNudgeMessage.asStateFlow()

    /**
     * Internal so loader code elsewhere in the module can publish through it. The pair is the
     * status and the point text. fetchHomeData emits UNAVAILABLE with null here when the server
     * status disables points, and a failed or cancelled point call is forwarded as FAIL with no
     * body.
     */
    internal val _mySHPoint = MutableStateFlow(Pair(MainDataState.NONE, null as String?))
    val mySHPoint: StateFlow<Pair<MainDataState, String?>> = _mySHPoint.asStateFlow()

    /**
     * Bank accounts as a snapshot list the screen can observe. The third element carries a section
     * type next to the list; the emission made in this class passes null for both list and type.
     */
    internal val _bankDataList =
        MutableStateFlow(Triple(MainDataState.NONE, null as SnapshotStateList<BankData>?, null as HomeContentType?))
    val bankDataList: StateFlow<Triple<MainDataState, SnapshotStateList<BankData>?, HomeContentType?>> =
        _bankDataList.asStateFlow()

    /**
     * Banner for a business the user is not a customer of. Like the card, stock and insurance
     * banners, it holds the first entry of its admin grid, or null when that grid is missing,
     * empty or unparsable.
     */
    private val _bankBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val bankBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _bankBannerData.asStateFlow()

    /**
     * Cards of one ownership type at a time. switchingCardOwnershipType clears it with SWITCHING
     * and no list, and emitCardList or setCardData then publishes the cards of the type currently
     * selected.
     */
    internal val _cardDataList =
        MutableStateFlow(Triple(MainDataState.NONE, null as SnapshotStateList<CardData>?, null as HomeContentType?))
    val cardDataList: StateFlow<Triple<MainDataState, SnapshotStateList<CardData>?, HomeContentType?>> =
        _cardDataList.asStateFlow()

    private val _cardBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val cardBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _cardBannerData.asStateFlow()

    internal val _stockData = MutableStateFlow(Pair(MainDataState.NONE, null as StockData?))
    val stockData: StateFlow<Pair<MainDataState, StockData?>> = _stockData.asStateFlow()

    private val _stockBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val stockBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _stockBannerData.asStateFlow()

    internal val _insuranceData = MutableStateFlow(Pair(MainDataState.NONE, null as InsuranceData?))
    val insuranceData: StateFlow<Pair<MainDataState, InsuranceData?>> = _insuranceData.asStateFlow()

    private val _insuranceBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val insuranceBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _insuranceBannerData.asStateFlow()


    /**
     * All home banners from grid03 in response order, unlike the per-business banner flows, which
     * keep only the first entry of their grid.
     */
    private val _bannerData =
        MutableStateFlow(Pair(MainDataState.NONE, null as SnapshotStateList<BannerData>?))
    val bannerData: StateFlow<Pair<MainDataState, SnapshotStateList<BannerData>?>> =
        _bannerData.asStateFlow()

    /**
     * Earning point items for display. setEarningPointData emits here only for logged-out users or
     * an empty list; otherwise it hands the items to the participation lookup instead of emitting.
     */
    internal val _earningPointList =
        MutableStateFlow(Pair(MainDataState.NONE, null as SnapshotStateList<EarningPointData>?))
    val earningPointList: StateFlow<Pair<MainDataState, SnapshotStateList<EarningPointData>?>> =
        _earningPointList.asStateFlow()

    /**
     * Display copy of the shortcuts. setShortcutData emits a new list here while separately
     * refilling shortcutItemList, so later edits to shortcutItemList do not show up in this flow.
     */
    internal val _shortcutList =
        MutableStateFlow(Pair(MainDataState.NONE, null as SnapshotStateList<ShortcutData>?))
    val shortcutList: StateFlow<Pair<MainDataState, SnapshotStateList<ShortcutData>?>> =
        _shortcutList.asStateFlow()

    internal val _shortcutGroupData = MutableStateFlow(Pair(MainDataState.NONE, null as List<ShortcutData>?))
    val shortcutGroupData: StateFlow<Pair<MainDataState, List<ShortcutData>?>> = _shortcutGroupData.asStateFlow()

    /**
     * Carries the outcome of performAutoLoginIfPossible: the mapped success result, or Cancel with
     * USER_CANCEL for anything else.
     */
    private val _loginResult = MutableEventFlow<LoginResult>()
    val loginResult: EventFlow<LoginResult> = _loginResult.asEventFlow()

    private val _isScroll = MutableStateFlow(false)
    val isScroll = _isScroll.asStateFlow()

    private val _transitionAuthBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val transitionAuthBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _transitionAuthBannerData.asStateFlow()

    /**
     * Base joined in front of the resource paths from admin data: banner icons and images, earning
     * point and shortcut icons, and nudge images. It is chosen once at construction from the
     * platform's environment property; a null value or any environment other than PRODUCT or TEST
     * falls back to the dev domain.
     */
    internal val domainResource =
        when (SHSharedPlatform.instance().objectProperty("environment") as Environment?) {
            Environment.PRODUCT -> Domain.STATIC.pro
            Environment.TEST -> Domain.STATIC.test
            else -> Domain.STATIC.dev
        }

    /**
     * Prefix for the relative image path that fetchCardImageUrl gets back; the two are joined by
     * plain concatenation with no separator added.
     */
    private val domainCardImage = "https://www.cards.example"

    internal val maxAccountVisible = 10

    /**
     * Cap on the cards published for the corporate list. fetchCorporateCardNameOfC passes
     * cardList.take(maxCardVisible), so eight merged cards publish only the first three, while the
     * caller's list keeps all eight.
     */
    internal val maxCardVisible = 3

    /**
     * Count of sections still loading. In this class it goes up in initHomeAdminData through
     * incrementLoadingContents and down by one in setStockData and setInsuranceData, each time on
     * Main. setLoadingState turns the count into isLoading.
     */
    internal var _loadingContents = 0

    /**
     * Copy of shortcutItemList taken by setOriginalShortcutList. It stays null until the first
     * snapshot, so restoreShortcutList does nothing before then, and each later snapshot
     * overwrites the earlier one.
     */
    private var shortcutOriginalItemList: List<ShortcutData>? = null

    /**
     * The list the shortcut section edits. setShortcutData refills it in place from server data,
     * and removeItem, moveItem and restoreShortcutList change it in place, so observers holding
     * this object see every change.
     */
    var shortcutItemList: SnapshotStateList<ShortcutData> = mutableStateListOf()
        private set

    /**
     * Non-fixed shortcuts taken when editing starts, then grown and shrunk by
     * addShortcutGroupEditList and removeShortcutGroupEditList; sendShortcutGroupList saves it in
     * this order.
     */
    var shortcutGroupEditList: MutableList<ShortcutData> = mutableListOf()
        private set

    /**
     * Cached cards per ownership type, read by emitCardList. A null corporateCardList makes the
     * first switch to corporate fetch it; an empty but non-null list does not trigger a new fetch.
     */
    internal var personalCardList: List<CardData>? = null
    internal var corporateCardList: List<CardData>? = null

    var cardOwnershipType: CardOwnershipType = CardOwnershipType.PERSONAL
        private set

    /**
     * Set by switchingCardOwnershipType and cleared by emitCardList.
     */
    internal var isSwitchingCard = false

    var refreshContent: HomeContentType? = null
        internal set

    var earningPointItems: List<EarningPointData>? = null
        private set

    var checkUserStatusPopup = false
        private set

    /**
     * Null when the fetchSPlusIntro call did not succeed. Each section check in fetchHomeData
     * compares with != false, so a null value enables every section and only an explicit false
     * turns one off.
     */
    var serverStateData: ServerStateData? = null
        private set

    var moveFirstItemContent: HomeContentType? = null
        internal set

    /**
     * Filled from createHomeContents when the view model is built; no method in this class
     * recomputes it after the login or simple-sign state changes.
     */
    val homeContents: MutableState<List<HomeContentType>> =
        mutableStateOf(createHomeContents())

    val showLoading = mutableStateOf(false)

    val visibleEditBottomSheet = mutableStateOf(false)

    val visibleShortcutGroup = mutableStateOf(false)

    val isHideAmount = mutableStateOf(false)
    /**
     * True while _loadingContents is above zero, as set by setLoadingState.
     */
    val isLoading = mutableStateOf(false)
    val isWideScreen = mutableStateOf(false)
    val isRefreshWebView = mutableStateOf(false)
    val showPopup = mutableStateOf(false)
    val showEventPopup = mutableStateOf(false)
    val showNoticePopup = mutableStateOf(false)
    val isEditModeShortcut = mutableStateOf(false)
    val stopRollingBanner = mutableStateOf(false)

    /** The other-bank account whose open banking expires soon (its notice is shown), or null. */
    var openBankingExpiredNear: BankData? = null

    /** Whether the open-banking expired sheet is up. */
    var openBankingExpired: Boolean = false

    /** The sub tab the main tab's web view opens next, cleared once it is handed on. */
    var subTab: String? = null

    // Sections shown on the home screen, depending on login and simple-sign state
    private fun createHomeContents(): List<HomeContentType> =
        if (SHSPUser.instance().isLogin()) {
            // Simple-sign users get the sign-transition banner in place of the bank, card, stock
            // and insurance sections, and no edit section.
            if (SHSPSimpleSignManager.isSimpleSign()) {
                listOf(
                    HomeContentType.REFRESH, HomeContentType.NUDGE,
                    HomeContentType.MY_POINT, HomeContentType.TRANSITION_SIGN_AUTH, HomeContentType.BANNER,
                    HomeContentType.EARNING_POINT, HomeContentType.SHORTCUT
                )
            } else {
                listOf(
                    HomeContentType.REFRESH, HomeContentType.NUDGE,
                    HomeContentType.MY_POINT, HomeContentType.BANK, HomeContentType.CARD, HomeContentType.STOCK_INSURANCE,
                    HomeContentType.BANNER, HomeContentType.EARNING_POINT, HomeContentType.SHORTCUT, HomeContentType.EDIT
                )
            }
        } else {
            // Logged-out users see only the login button, earning points and shortcuts.
            listOf(
                HomeContentType.LOGIN_BUTTON,
                HomeContentType.EARNING_POINT, HomeContentType.SHORTCUT
            )
        }

    /**
     * Like the other small setters, this launches on viewModelScope, whose dispatcher is the main
     * one. The Compose state is therefore written on the main thread whatever thread calls it, and
     * from a background thread the write happens later on Main.
     */
    fun showEventPopup(isShow: Boolean) = viewModelScope.launch {
        showEventPopup.value = isShow
    }

    fun showNoticePopup(isShow: Boolean) = viewModelScope.launch {
        showNoticePopup.value = isShow
    }

    /**
     * A plain field rather than Compose state, so changing it does not by itself recompose the
     * screen.
     */
    fun checkUserStatusPopup(isCheck: Boolean) = viewModelScope.launch {
        checkUserStatusPopup = isCheck
    }

    /**
     * Flips between PERSONAL and CORPORATE, so two calls come back to the starting type. The list
     * is cleared with SWITCHING before anything else. A cached list of the new type is shown only
     * once emitCardList is called.
     */
    fun switchingCardOwnershipType(isCardPay: Boolean) = viewModelScope.launch {
        cardOwnershipType = if (cardOwnershipType == CardOwnershipType.PERSONAL) CardOwnershipType.CORPORATE else CardOwnershipType.PERSONAL

        _cardDataList.emit(Triple(MainDataState.SWITCHING, null, null))
        isSwitchingCard = true

        // Corporate cards are fetched lazily the first time they are shown
        if (cardOwnershipType == CardOwnershipType.CORPORATE && corporateCardList == null) {
            fetchCorporateAppCard(false, isCardPay)
        }
    }

    /**
     * Runs on Main and republishes the cached list of the current type as SUCCESS, in a fresh
     * snapshot list. A null personal cache still emits an empty list, while a null corporate cache
     * emits nothing, so the SWITCHING state stays until setCardData publishes.
     */
    fun emitCardList() = viewModelScope.launch(Dispatchers.Main) {
        isSwitchingCard = false
        if (cardOwnershipType == CardOwnershipType.PERSONAL) {
            val list = mutableStateListOf<CardData>().apply {
                personalCardList?.let { addAll(it) }
            }
            _cardDataList.emit(Triple(MainDataState.SUCCESS, list, null))

        } else corporateCardList?.let {
            val list = mutableStateListOf<CardData>().apply {
                addAll(it)
            }
            _cardDataList.emit(Triple(MainDataState.SUCCESS, list, null))
        }
    }

    /**
     * Shows the loading flag and tries auto login only when the check use case reports Available.
     * Every other outcome, including a login that does not succeed, becomes Cancel with
     * USER_CANCEL, so each completed call emits one result before the flag is cleared.
     */
    fun performAutoLoginIfPossible() {
        viewModelScope.launch {
            showLoading.value = true

            val result = if (canAutoLoginUseCase.invoke() is CanAutoLoginUseCase.Output.Available) {
                val loginResult = loginWithAutoUseCase()
                when (loginResult) {
                    is LoginResultModel.Success -> loginResult.toUiModel()
                    else -> LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL)
                }
            } else {
                LoginResult.Cancel(LoginResult.CancelReason.USER_CANCEL)
            }

            _loginResult.emit(result)

            showLoading.value = false
        }
    }

    fun stopRollingBanner() = viewModelScope.launch { stopRollingBanner.value = true }

    /**
     * Calls the use case directly on the caller's thread; no coroutine is involved.
     */
    fun getShsignPreLoadingUrl(): String? = getShsignPreLoadingUrlUseCase()

    /**
     * Emitting the value the flow already holds does not notify collectors, since StateFlow skips
     * equal values.
     */
    fun setIsScroll(isScroll: Boolean) = viewModelScope.launch { _isScroll.emit(isScroll) }

    fun setMoveFirstItemContent(content: HomeContentType?) = viewModelScope.launch {
        moveFirstItemContent = content
    }

    /**
     * Runs on IO. initHomeAdminData first marks sections as loading and raises the counter for
     * logged-in users. Then one openAPI call with the login or logout transaction code fetches the
     * admin data, and the matching setter applies it on Main.
     */
    fun fetchHomeAdminData(showLoading: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        val isLogin = SHSPUser.instance().isLogin()
        initHomeAdminData(isLogin, showLoading)

        val trxNo = if (isLogin) TR_CODE_MAIN_INFO_LOGIN else TR_CODE_MAIN_INFO_LOGOUT
        SHSharedPlatform.instance().openAPI(trxNo, JSONObject(), JSONObject(), false, false)
            .also { openApiState ->
                if (isLogin) {
                    setLoginHomeAdminData(openApiState)
                } else {
                    setLogoutHomeAdminData(openApiState)
                }
            }
    }

    /**
     * Launched on Main. The intro result becomes ServerStateData: each enable flag is true unless
     * its field is exactly "Y", and the message and app link fields are copied as they are. Each
     * business then loads on its own, so their callbacks and coroutines finish in no fixed order.
     */
    fun fetchHomeData(context: Context, showLoading: Boolean) = viewModelScope.launch {
        //0. get splus domain
        val serverDataDeferred = async {

            // Awaited at once, so the intro call completes before any section starts loading; the
            // async adds no parallel work here.
            fetchSPlusIntro()
        }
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
        serverStateData = serverData

         // 1. Get shinhan point
        if (serverStateData?.isServerEnablePoint != false) {
            fetchMyPoint(showLoading)
        } else {
            _mySHPoint.emit(Pair(MainDataState.UNAVAILABLE, null))
        }
        // 2. 은행 상품 영역
        if (serverStateData?.isServerEnableBank != false) {
            // The platform decides whether the user is a bank customer. The first callback fetches
            // bank data, and the second publishes the no-relationship state by starting its own
            // coroutine on viewModelScope.
            SHSPUser.instance().isCustomerAsync(
                "BANK",
                false,
                false,
                { fetchHomeBankData(showLoading) },
                {
                    viewModelScope.launch {
                        fetchHomeDataNoneAction()
                    }
                }
            )
        } else {
            _bankDataList.emit(Triple(MainDataState.UNAVAILABLE, null, null))
        }
        // 3. 카드 상품 영역
        if (serverStateData?.isServerEnableCard != false) {
            SHSPUser.instance().isCustomerAsync(
                "CARD",
                false,
                false,
                {
                    // Personal or corporate is chosen by the currently selected type. Both need
                    // isCardPay, which reads the context passed into fetchHomeData.
                    if (cardOwnershipType == CardOwnershipType.PERSONAL) {
                        val byCardPay = SHSPUser.instance().isCardPay(context)
                        fetchAppCard(showLoading, byCardPay)
                    } else {
                        val byCardPay = SHSPUser.instance().isCardPay(context)
                        fetchCorporateAppCard(showLoading, byCardPay)
                    }
                },
                {
                    viewModelScope.launch {
                        emitCardDataNone()
                    }
                }
            )
        } else {
            _cardDataList.emit(Triple(MainDataState.UNAVAILABLE, null, null))
        }
        // 4. 증권 상품 영역
        if (serverStateData?.isServerEnableInvest != false) {
            SHSPUser.instance().isCustomerAsync(
                "INVESTMENT",
                false,
                false,
                { fetchHomeStockData(showLoading) },
                {
                    viewModelScope.launch {
                        emitStockDataNone()
                    }
                }
            )
        } else {
            _stockData.emit(Pair(MainDataState.UNAVAILABLE, null))
        }
        // 5. 보험 상품 영역
        if (serverStateData?.isServerEnableLife != false) {
            SHSPUser.instance().isCustomerAsync(
                "INSURANCE",
                false,
                false,
                { fetchHomeInsuranceData(showLoading) },
                {
                    viewModelScope.launch {
                        emitInsuranceDataNone()
                    }

                }
            )
        } else {
            _insuranceData.emit(Pair(MainDataState.UNAVAILABLE, null))
        }
    }

    // 4-1. 나의신한포인트 조회
    fun fetchMyPoint(showLoading: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // The loading display is switched on Main before the point request is made on IO.
        withContext(Dispatchers.Main){
            showMyPointLoading(showLoading)
        }

        SHSharedPlatform.instance().openAPI(TR_CODE_MY_POINT, JSONObject(), JSONObject(), false, false)
            .apply {
                Timber.d("", "fetchMyPoint() ${javaClass.simpleName}")
                if (this is OpenAPIState.Success) {
                    // Point data sits under response.dataBody; a missing key gives a null body,
                    // which is still forwarded with SUCCESS.
                    val dataBody = data?.optJSONObject("response")?.optJSONObject("dataBody")
                    setMyPoint(MainDataState.SUCCESS, dataBody)
                } else {
                    if (this is OpenAPIState.Fail || this is OpenAPIState.Canceled) {
                        setMyPoint(MainDataState.FAIL, null)
                    }
                }
            }
    }

// 5. 그 외 API 영역 fetch
    // 5-1. 은행 상품 영역
    fun fetchHomeBankData(showLoading: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        fetchHomeBankDataAction(showLoading)
    }

    // 7. 타행 데이터 조회
    internal suspend fun fetchOtherBankData(bankList: List<BankData>): Unit = withContext(Dispatchers.IO) {
        loadOtherBankBalances(bankList)
    }

    /**
     * Returns the open banking register date text from the response body. Failure, cancellation, a
     * missing body and a missing field all come back as an empty string, so callers cannot tell
     * them apart.
     */
    internal suspend fun fetchOpenBankingRegisterDate(): String {
        val header = HashMap<String, String>()
        header["serviceCode"] = "D4628"
        header["업무구분"] = "1"
        header["조회구분"] = "1"
        header["등해구분"] = "1"
        header["타행잔액표기여부"] = "Y"

        // The openAPI arguments are id, dataHeader, dataBody, indicator and error, as the named
        // calls in this class show. The map called header here is therefore sent as the request
        // body, with an empty object as the header.
        return SHSharedPlatform.instance()
            .openAPI(TR_CODE_BANK_OPEN_BANKING_REGISTER_DATE, JSONObject(), JSONObject(header as Map<*, *>), false, false).let {
                Timber.d("fetchOpenBankingRegisterDate() ${it.javaClass.simpleName}")
                when(it) {
                    is OpenAPIState.Success -> {
                        it.data?.optJSONObject("response")?.optJSONObject("dataBody")?.optString("오픈뱅킹등록일자")
                    }
                    is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                        ""
                    }
                }
            } ?: ""
    }

    /**
     * Returns true with the formatted balance, or false with a message. A balance of "1234567"
     * becomes "1,234,567", and an empty or missing balance becomes an empty string. On failure,
     * two resultCode values from dataHeader get their own messages; any other code, or none, gets
     * the general balance error message.
     */
    internal suspend fun fetchOtherBankData(bankCode: String, accountNumber: String): Pair<Boolean, String> {
        val data = JSONObject()
        val header = HashMap<String, String>()
        header["serviceCode"] = "D2511"
        header["거래구분"] = "4"
        header["타행연동조회구분"] = "1"
        header["개설금융회사"] = bankCode
        header["계좌번호"] = accountNumber

        return SHSharedPlatform.instance()
            .openAPI(TR_CODE_BANK_ACCOUNT_BALANCE, data, JSONObject(header as Map<*, *>), false, false).let {
                Timber.d("fetchOtherBankData() ${it.javaClass.simpleName}")
                when(it) {
                    is OpenAPIState.Success -> {
                        Pair(true,
                            it.data?.optJSONObject("response")?.optJSONObject("dataBody")
                                ?.optString("타행계좌잔액")?.let { amountStr ->
                                    if (amountStr.isNotEmpty()) {
                                        val format = DecimalFormat("#,###,###,###")
                                        // toLong expects a plain integer string with an optional
                                        // minus sign; anything else throws NumberFormatException
                                        // out of this method.
                                        format.format(amountStr.toLong())
                                    } else {
                                        amountStr
                                    }

                                } ?: ""
                        )
                    }
                    is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                        val reason =
                            when (it.data?.optJSONObject("dataHeader")?.optString("resultCode")) {
                                "RIB00021" -> "오픈뱅킹 점검중"
                                "RIB00063" -> "금융결제원 시스템점검시간"
                                else -> {
                                    "계좌확인필요(잔액조회오류)"
                                }
                            }
                        Pair(false, reason)
                    }
                }
            }
    }

    /**
     * Personal card loading is handed to FetchAppCardBlock on IO, together with this view model.
     */
    fun fetchAppCard(showLoading: Boolean = false, isCardPay: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        FetchAppCardBlock(isCardPay, this@SHPMainViewModel, showLoading).run()
    }

    /**
     * The block gets a copy of the list, so its changes do not alter the caller's list, though the
     * CardData objects in it are shared.
     */
    internal fun fetchAllCardData(cardList: List<CardData>): Job = viewModelScope.launch(Dispatchers.IO) {
        FetchAllCardDataBlock(cardList.toMutableList(), this@SHPMainViewModel).run()
    }

    /**
     * Delegates on IO to fetchCorporateAppCardAction with the card-pay flag and the loading
     * choice.
     */
    fun fetchCorporateAppCard(showLoading: Boolean = false, isCardPay: Boolean = false) = viewModelScope.launch(Dispatchers.IO) {
        fetchCorporateAppCardAction(isCardPay, showLoading)
    }

    /**
     * First of two corporate lookups. It merges the response into cardList and then calls
     * fetchCorporateCardNameOfC exactly once on success, whether or not the body or grp001 is
     * present, because the elvis branch covers the cases where nothing was parsed. On failure or
     * cancel it publishes FAIL, and the second lookup never runs.
     */
    internal fun fetchCorporateCardNameOfP(cardList: MutableList<CardData>) = viewModelScope.launch(Dispatchers.IO) {
        val data = JSONObject()
        val header = JSONObject()
        header.put("rqCcd", "0")
        val svcName = TR_CODE_CARD_CORPORATE_NAME_OF_P

        when (val state = SHSharedPlatform.instance().openAPI(svcName, data, header, false, false)) {
            is OpenAPIState.Success -> {
                state.data?.optJSONObject("response")?.optJSONObject("dataBody")?.let {
                    it.optJSONArray("grp001")?.let { array ->
                        for (i in 0 until array.length()) {
                            val element = array.getJSONObject(i)

                            val id = element.optString("crdN")
                            val significance = element.optString("chkCreC")
                            // Cards are matched on the plain number. A known card only has its
                            // crdInfo rebuilt; an unknown one is added only when chkCreC is "0" or
                            // "1", and entries with other values are dropped.
                            val cardData = cardList.find { card -> card.number == id }
                            if (cardData != null) {
                                val crdInfo = JSONObject().apply {
                                    put("aflCd", element.optString("aflCd"))
                                    put("aflCrdNm", element.optString("aflCrdNm"))
                                    put("cdoCcd", element.optString("cdoCcd"))
                                    put("chkCreC", element.optString("chkCreC"))
                                    put("crdCcd", element.optString("crdCcd"))
                                    put("crdN", element.optString("crdN"))
                                    put("crdNEnc", element.optString("crdNEnc"))
                                    put("vdTrm", element.optString("vdTrm"))
                                    put("crdBrdCd", element.optString("crdBrdCd"))
                                    put("crdDgnCcd", element.optString("crdDgnCcd"))
                                }
                                cardData.crdInfo = crdInfo

                            } else {
                                if (significance == "0" || significance == "1") {
                                    var aflCrdNm: String = element.optString("aflCrdNm")
                                    // Names filling the 20-byte EUC-KR field are marked as cut off
                                    val len = aflCrdNm.toByteArray(charset("euc-kr")).size
                                    // For example, ten Hangul syllables take two bytes each in
                                    // EUC-KR and reach 20, so they get the suffix, while nine
                                    // syllables and one Latin letter make 19 and do not.
                                    if (len == 20) {
                                        aflCrdNm = "$aflCrdNm..."
                                    }

                                    val crdDgnCcd = element.optString("crdDgnCcd")
                                    val aflCd = element.optString("aflCd")
                                    // One network call per new card, made one after another inside
                                    // the loop, so each added card adds a round trip before
                                    // publishing.
                                    val cardImageURL = fetchCardImageUrl(aflCd, crdDgnCcd)
                                    val crdInfo = JSONObject().apply {
                                        put("aflCd", element.optString("aflCd"))
                                        // crdInfo keeps the unsuffixed name from the response,
                                        // while the card title may carry the added dots.
                                        put("aflCrdNm", element.optString("aflCrdNm"))
                                        put("cdoCcd", element.optString("cdoCcd"))
                                        put("chkCreC", element.optString("chkCreC"))
                                        put("crdCcd", element.optString("crdCcd"))
                                        put("crdN", element.optString("crdN"))
                                        put("crdNEnc", element.optString("crdNEnc"))
                                        put("vdTrm", element.optString("vdTrm"))
                                        put("crdBrdCd", element.optString("crdBrdCd"))
                                        put("crdDgnCcd", crdDgnCcd)
                                    }
                                    // Positional arguments follow the order named in
                                    // fetchCorporateCardNameOfC: cardNumEnc, amount, imageUrl,
                                    // title, number, crdRplN, typeCode, isAppCard, ownershipType
                                    // and crdInfo.
                                    val data = CardData(
                                        element.optString("crdNEnc"),
                                        "",
                                        cardImageURL,
                                        aflCrdNm,
                                        element.optString("crdN"),
                                        "",
                                        element.optString("chkCreC"),
                                        false,
                                        CardOwnershipType.CORPORATE,
                                        crdInfo
                                    )
                                    // Added to the caller's list in place; that same list is
                                    // passed on to fetchCorporateCardNameOfC, which extends it
                                    // again.
                                    cardList.add(data)
                                }
                            }
                        }
                        fetchCorporateCardNameOfC(cardList)
                    }
                }
                ?: fetchCorporateCardNameOfC(cardList)
            }

            is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                setCardData(MainDataState.FAIL, null, CardOwnershipType.CORPORATE)
            }
        }
    }

    /**
     * Second corporate lookup, with the same merge rules as the first. After the loop it publishes
     * SUCCESS with at most maxCardVisible cards of the merged list, even when grp001 is absent, so
     * the first lookup's cards still reach the screen. Failure or cancel publishes FAIL and drops
     * them.
     */
    private fun fetchCorporateCardNameOfC(cardList: MutableList<CardData>) = viewModelScope.launch(Dispatchers.IO) {

        val platform = SHSharedPlatform.instance()
        val header = JSONObject().apply {
            put("rqCcd", "0")
        }

        val result = platform.openAPI(id = TR_CODE_CARD_CORPORATE_NAME_OF_C, dataHeader = JSONObject(), dataBody = header, indicator = false, error = false)

        when (result) {
            is OpenAPIState.Success -> {
                // The safe cast leaves dataBody null for a payload that is not a JSONObject, which
                // skips the loop rather than throwing.
                val dataBody = (result.data as? JSONObject)
                    ?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                val cardArray = dataBody?.optJSONArray("grp001")
                if (cardArray != null) {
                    for (i in 0 until cardArray.length()) {
                        val cardJson = cardArray.getJSONObject(i)
                        val crdN = cardJson.optString("crdN")
                        val chkCreC = cardJson.optString("chkCreC")
                        // Matching compares the stored number with the plain crdN. New entries
                        // store crdN as number and crdNEnc as cardNumEnc.
                        val existingCard = cardList.find { it.number == crdN }
                        // A card already in the list, from the first lookup or from the caller,
                        // gets only its crdInfo replaced; its title and image stay as they were.
                        if (existingCard != null) {
                            var cardDgnCcd = cardJson.optString("crdDgnCcd")

                            existingCard.crdInfo = JSONObject().apply {
                                put("aflCd", cardJson.optString("aflCd"))
                                put("aflCrdNm", cardJson.optString("aflCrdNm"))
                                put("cdoCcd", cardJson.optString("cdoCcd"))
                                put("chkCreC", cardJson.optString("chkCreC"))
                                put("crdCcd", cardJson.optString("crdCcd"))
                                put("crdN", cardJson.optString("crdN"))
                                put("crdNEnc", cardJson.optString("crdNEnc"))
                                put("vdTrm", cardJson.optString("vdTrm"))
                                put("crdBrdCd", cardJson.optString("crdBrdCd"))
                                put("crdDgnCcd", cardDgnCcd)
                            }
                        } else {
                            // Same rule as the first lookup: only chkCreC "0" or "1" adds a card.
                            if(chkCreC == "0" || chkCreC == "1") {
                                var description = cardJson.optString("aflCrdNm")//카드명
                                // euc-kr 기준 20바이트인 카드명에는 "..."을 붙인다
                                val sizeInByte = description.toByteArray(Charset.forName("euc-kr")).size
                                if(sizeInByte == 20) description += "..."

                                var cardDgnCcd = cardJson.optString("crdDgnCcd")
                                val cardImageUrl =  fetchCardImageUrl(cardJson.optString("aflCd"),cardDgnCcd)

                                val cardData = CardData(
                                    cardNumEnc = cardJson.optString("crdNEnc"),
                                    amount = "",
                                    imageUrl = cardImageUrl,
                                    title = description,
                                    number = crdN,
                                    crdRplN = "",
                                    typeCode = chkCreC,
                                    isAppCard = false,
                                    ownershipType = CardOwnershipType.CORPORATE,
                                    crdInfo = JSONObject().apply {
                                        put("aflCd", cardJson.optString("aflCd"))
                                        put("aflCrdNm", cardJson.optString("aflCrdNm"))
                                        put("cdoCcd", cardJson.optString("cdoCcd"))
                                        put("chkCreC", cardJson.optString("chkCreC"))
                                        put("crdCcd", cardJson.optString("crdCcd"))
                                        put("crdN", cardJson.optString("crdN"))
                                        put("crdNEnc", cardJson.optString("crdNEnc"))
                                        put("vdTrm", cardJson.optString("vdTrm"))
                                        put("crdBrdCd", cardJson.optString("crdBrdCd"))
                                        put("crdDgnCcd", cardDgnCcd)
                                    }
                                )
                                cardList.add(cardData)
                            }
                        }
                    }
                }
                setCardData(MainDataState.SUCCESS, cardList.take(maxCardVisible), CardOwnershipType.CORPORATE)

            }

            is OpenAPIState.Fail,
            is OpenAPIState.Canceled -> {//실패
                setCardData(MainDataState.FAIL, null, CardOwnershipType.CORPORATE)
            }

            else -> {}
        }

    }

    /**
     * Requests spending from the first day of the current month through today for up to three
     * encrypted card numbers, and returns one pair of crdN and formatted amount per GRID1 row. It
     * returns null when the first number is null, the grid is missing or the call does not
     * succeed. Blank second or third numbers are left out of the request.
     */
    internal suspend fun fetchCardMonthlyAmount(
        cardEncNum1: String?,
        cardEncNum2: String?,
        cardEncNum3: String?
    ): List<Pair<String, String>>? {
        if(cardEncNum1 == null) return null
        // 날짜 계산
        val currentDate = Calendar.getInstance().time
        // Today comes from the device clock in its default time zone.
        val sdf = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
        val endDate = sdf.format(currentDate)
        // The start date keeps the year and month of endDate and sets the day to 01, so on the
        // first of a month both dates are equal.
        val startDate = endDate.substring(0, 6) + "01"

        val platform = SHSharedPlatform.instance()
        val result = platform.openAPI(
            TR_CODE_CARD_MONTHLY_AMOUNT,
            JSONObject(),
            JSONObject().apply {
                put("crdN1", cardEncNum1)
                if (!cardEncNum2.isNullOrEmpty()) put("crdN2", cardEncNum2)
                if (!cardEncNum3.isNullOrEmpty()) put("crdN3", cardEncNum3)
                put("qySrDd", startDate)
                put("qyEdDd", endDate)
            }, false, false)

        Timber.d("fetchCardMonthlyAmount() ${result.javaClass.simpleName}")
        when (result) {
            is OpenAPIState.Success -> {
                val body = result.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                    ?.optJSONArray("GRID1") ?: return null

                val resultList = mutableListOf<Pair<String, String>>()
                val formatter = DecimalFormat("#,###,###,###")
                for (i in 0 until body.length()) {
                    val item = body.getJSONObject(i)
                    // getString throws when crdN or uma is missing, and toLong throws on a
                    // non-integer amount; neither is caught in this method.
                    val crdN = item.getString("crdN")
                    val uma = item.getString("uma")
                    val formatted = formatter.format(uma.toLong())
                    resultList.add(Pair(crdN, formatted))
                }
                return resultList
            }
            else -> return null
        }
    }

    /**
     * 카드 이미지 호출 업무메소드
     */
    internal suspend fun fetchCardImageUrl(cardCode: String, crdDgnCcd:String = ""): String {
        if (cardCode.isEmpty()) return ""

        val platform = SHSharedPlatform.instance()
        val result = platform.openAPI(
            TR_CODE_CARD_IMAGE,
            JSONObject(),
            JSONObject().apply {
                put("hmpgCprdDistgNo1", cardCode)
                if (crdDgnCcd.isNotBlank()) put("hmpgCprdCdDsgnG", crdDgnCcd)
            },
            false,
            false
        )
        Timber.d("fetchCardImageUrl() ${result.javaClass.simpleName}")
        return when (result) {
            is OpenAPIState.Success -> {
                val body = result.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                    ?: return ""
                val cardImageUrl = body.optString("hmpgCprdCdImgUrl1", "")
                if (cardImageUrl.isNotEmpty()) domainCardImage + cardImageUrl else ""
            }

            else -> ""
        }
    }

    /**
     * Two steps on IO: list the stock accounts, then load assets for the first account. The stock
     * loading display is switched on Main before the first request.
     */
    fun fetchHomeStockData(showLoading: Boolean) : Job = viewModelScope.launch(Dispatchers.IO) {
        withContext(Dispatchers.Main) {
            showStockLoading(showLoading)
        }
        Timber.d("Loading Stock Start")
        val openAPI = SHSharedPlatform.instance().openAPI(
            id = TR_CODE_STOCK_ACCOUNT_LIST,
            dataHeader = JSONObject(),
            dataBody = JSONObject(),
            indicator = false,
            error = false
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
                // accountNumber is null only when the list or its first entry is absent. A first
                // entry without acctno gives an empty string from optString, which still goes to
                // fetchStockAsset.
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
     * Loads asset totals for the given account with fixed query fields. Success passes the body on
     * and failure or cancel publishes FAIL; setStockData lowers the loading counter in either
     * case.
     */
    private suspend fun fetchStockAsset(accountNumber: String) {
        val openAPI = SHSharedPlatform.instance().openAPI(
            id = TR_CODE_STOCK_ASSET,
            dataHeader = JSONObject(),
            dataBody = JSONObject().apply {
                put("cust_acct_qry_tp_code", "0")
                put("acct_no", accountNumber)
                put("acct_pwd", "")
                put("pl_mark_yn", "Y")
            },
            indicator = false,
            error = false
        )
        Timber.d("fetchStockAsset() ${openAPI.javaClass.simpleName}")
        when (openAPI) {
            is OpenAPIState.Success -> {
                val dataBody = openAPI.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                // A missing body still goes out as SUCCESS, with no stock data.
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
        // Called through its import alias so that the call resolves to the imported function
        // rather than to this same-named member.
        loadHomeInsuranceData(showLoading)
    }

    /**
     * Merges participation status into the earning point items. Success goes through
     * setEarningPointState, which calls fetchPayClubState from its finally block. Failure or
     * cancel skips the merge and calls fetchPayClubState directly, so the pay club step follows
     * every outcome.
     */
    fun fetchEarningPointState(dataList: List<EarningPointData>): Job = viewModelScope.launch(Dispatchers.IO) {
        val openAPI = SHSharedPlatform.instance().openAPI(
            id = TR_CODE_EARNING_POINT_STATE,
            dataHeader = JSONObject(),
            dataBody = JSONObject().apply {
                put("benefitMainYn", "N")
            },
            indicator = false,
            error = false
        )
        Timber.d("fetchEarningPointState() ${openAPI.javaClass.simpleName}")
        when (openAPI) {
            is OpenAPIState.Success -> {
                val dataBody = openAPI.data?.optJSONObject("response")
                    ?.optJSONObject("dataBody")
                // toMutableList copies the list but not the items. setEarningPointState changes
                // link, state and isDone on those shared objects, so the caller's items change
                // too.
                setEarningPointState(dataBody, dataList.toMutableList())
            }
            is OpenAPIState.Fail,
            is OpenAPIState.Canceled -> {
                fetchPayClubState(dataList)
            }
        }
    }

    /**
     * Runs loadPayClubState on IO as its own coroutine; the caller does not wait for it.
     */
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
     * Call before editing starts. It keeps a copy of the whole list for restoreShortcutList and
     * seeds the group edit list with the non-fixed shortcuts only.
     */
    fun setOriginalShortcutList() : Job = viewModelScope.launch {
        shortcutOriginalItemList = shortcutItemList.toList()
        shortcutGroupEditList = shortcutItemList.filter { !it.isFix }.toMutableList()
    }

    /**
     * Refills the same list object rather than assigning a new one, so observers see the saved
     * order again.
     */
    fun restoreShortcutList() : Job = viewModelScope.launch {
        shortcutOriginalItemList?.run {
            shortcutItemList.clear()
            shortcutItemList.addAll(this.toMutableList())
        }
    }

/**
 * Saves the order of the non-fixed shortcuts. Numbers are 1-based strings by position among those
 * items, so with fixed F followed by A and B, A is sent as "1" and B as "2". Only success leaves
 * edit mode; failure or cancel keeps editing on.
 */
fun sendShortcutList() = viewModelScope.launch(Dispatchers.IO) {
    // S1: fix=0 인 항목만 전송
    val filtered = shortcutItemList.filter { !it.isFix }

    // S2: JSON 생성
    val body = JSONObject().apply {
        put("grid01Cnt", filtered.size)           // 개수
        put("grid01", JSONArray().apply {         // 배열
            filtered.forEachIndexed { idx, ch ->
                put(JSONObject().apply {
                    put("shplusHmsvcShorId", ch.id)
                    put("shplusHmsvcShorSno", (idx + 1).toString())                  // ex) "1","2",...
                })
            }
        })
    }
    Timber.d("sendShortcutList() : ${body}")

    // S3: OpenAPI 전송 (BANK.RSAON0206A03)
    val rlt = SHSharedPlatform.instance().openAPI(
        id = TR_CODE_SHORTCUT_SAVE,
        dataHeader = JSONObject(),
        dataBody = body,
        indicator = false,
        error = false
    )
    Timber.d("바로가기저장: ${rlt}")
    when (rlt) {
        is OpenAPIState.Success -> withContext(Dispatchers.Main) {
            // Compose state, so it is written after switching back to Main.
            isEditModeShortcut.value = false
        }
        is OpenAPIState.Fail -> {}
        is OpenAPIState.Canceled -> {}
    }
}

    fun setShortcutEditMode(isEdit: Boolean) = viewModelScope.launch{
        isEditModeShortcut.value = isEdit
    }

    /**
     * Removes the first shortcut with this id; an unknown id does nothing.
     */
    fun removeItem(id: String) = viewModelScope.launch{
        val removeItem = shortcutItemList.find { it.id == id }
        removeItem?.let { shortcutItemList.remove(it) }
    }

    /**
     * The item is removed before it is inserted, so to.index counts positions in the shortened
     * list: moving index 0 to 2 in A, B, C, D gives B, C, A, D.
     */
    fun moveItem(from: ReorderableItemPosition, to: ReorderableItemPosition) = viewModelScope.launch{
        shortcutItemList.add(to.index,  shortcutItemList.removeAt(from.index))
        shortcutItemList = shortcutItemList
    }

    /**
     * Refuses a drag when either position holds a fixed shortcut, so a drag cannot move a fixed
     * item or land on one. A position outside the list counts as not fixed.
     */
    fun isDragEnabled(draggedOver: ReorderableItemPosition,dragging: ReorderableItemPosition): Boolean {
        val draggingItem = shortcutItemList.getOrNull(dragging.index)
        val draggedOverItem = shortcutItemList.getOrNull(draggedOver.index)

        if (draggedOverItem?.isFix == true || draggingItem?.isFix == true) {
            return false
        }

        return true
    }

    fun showEditBottomSheet(isVisible: Boolean )  = viewModelScope.launch{
        visibleEditBottomSheet.value = isVisible
    }

    fun showShortcutGroup(isVisible: Boolean) = viewModelScope.launch{
        visibleShortcutGroup.value = isVisible
    }

    /**
     * Appends without checking whether the id is already present.
     */
    fun addShortcutGroupEditList(item: ShortcutData) = viewModelScope.launch{
        shortcutGroupEditList.add(item)
    }

    /**
     * Matches by id, so a different object with the same id still removes the stored entry; only
     * the first match is removed.
     */
    fun removeShortcutGroupEditList(item: ShortcutData) = viewModelScope.launch{
        val find = shortcutGroupEditList.find { it.id == item.id }
        find?.let { shortcutGroupEditList.remove(it) }
    }

    /**
     * Saves the group edit list through the same save transaction as sendShortcutList, numbered
     * from "1" in list order. On success it hides the group sheet and reloads admin data without
     * loading placeholders; failure or cancel leaves the sheet open and the list unchanged.
     */
    fun sendShortcutGroupList() = viewModelScope.launch(Dispatchers.IO){
        val btn01Array = JSONArray()

        // shortcutGroupEditList를 사용하여 JSONArray 구성
        shortcutGroupEditList.forEachIndexed { idx, ch ->
            val buttonObject = JSONObject()
            buttonObject.put("shplusHmsvcShorId", ch.id)
            buttonObject.put("shplusHmsvcShorSno", (idx + 1).toString())
            btn01Array.put(buttonObject)
        }

        // request 요청을 구성
        val body = JSONObject().apply {
            put("grid01Cnt", btn01Array.length())
            put("grid01", btn01Array)
        }
        Timber.d("sendShortcutGroupList(): ${body}")
        // SHSharedPlatform을 통해 openAPI 요청
        val rlt = SHSharedPlatform.instance().openAPI(
            id = TR_CODE_SHORTCUT_SAVE,
            dataHeader = JSONObject(),
            dataBody = body,
            indicator = false,
            error = false
        )
        Timber.d("sendShortcutGroupList() 바로가기저장: ${rlt}")
        when (rlt) {
            is OpenAPIState.Success -> {

                // showShortcutGroup starts its own coroutine on viewModelScope, so the Compose
                // state is written on Main although this block runs on IO.
                showShortcutGroup(false)
                fetchHomeAdminData(false)
            }
            is OpenAPIState.Fail -> { }
            is OpenAPIState.Canceled -> { }
        }
    }

    fun setNewPush(isNew: Boolean) = viewModelScope.launch {
        _isNewPushMsg.emit(isNew)
    }

    /**
     * For a logged-in user with showLoading, puts LOADING on the banner of each business the user
     * is not a customer of, on the auth banner for simple-sign users and on the general banners.
     * Every logged-in call raises the loading counter, whatever showLoading is. Earning points and
     * shortcuts go to LOADING only with showLoading, for any user.
     */
    private suspend fun initHomeAdminData(isLogin: Boolean, showLoading: Boolean) {
        if (isLogin) {
            if (showLoading) {
                val sUser = SHSPUser.instance()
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
                _bannerData.emit(Pair(MainDataState.LOADING, null))
            }

            // The counter is changed on Main, the thread its decrements in this class also run on.
            withContext(Dispatchers.Main) {
                incrementLoadingContents()
            }

            Timber.d("Loading Home Start")
        }
        if (!showLoading) return
        _earningPointList.emit(Pair(MainDataState.LOADING, null))
        _shortcutList.emit(Pair(MainDataState.LOADING, null))
    }

    /**
     * Thin wrapper that moves the admin response to Main before setLoginHomeAdminDataLoaded
     * applies it; the logout variant below does the same with its own setter.
     */
    private suspend fun setLoginHomeAdminData(response: OpenAPIState<JSONObject>) {
        withContext(Dispatchers.Main) {
            setLoginHomeAdminDataLoaded(response)
        }
    }

    private suspend fun setLogoutHomeAdminData(response: OpenAPIState<JSONObject>) {
        withContext(Dispatchers.Main) {
            setLogoutHomeAdminDataLoaded(response)
        }
    }

    /**
     * Accepts a nudge only when msgSuccYn is "Y" and the id is not "0"; otherwise nothing is
     * emitted and the previous nudge stays. NudgeType.valueOf throws on a size code that names no
     * constant, and the catch below drops that message the same way.
     */
    internal suspend fun setNudgeMsgData(data: JSONObject) {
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

    /**
     * Forwards to setMyPointLoaded on Main with the body and status; FAIL comes with a null body.
     */
    private suspend fun setMyPoint(state: MainDataState, dataBody: JSONObject?) {
        withContext(Dispatchers.Main) {
            setMyPointLoaded(dataBody, state)
        }
    }

    fun setHideAmount(isHide: Boolean) =
        viewModelScope.launch {
            isHideAmount.value = isHide
        }

    /**
     * Maps a plus type and account code to a sol type. Type "3" is split by account code into
     * pension, ISA or trust. The fund, foreign currency, gold/silver and loan plus types map to
     * their own sol types, and anything else passes through unchanged.
     */
    internal fun getSolType(plusType: String, accountCode: String): String {
        var convertType = plusType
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

        // Any account code from 260 to 299 then forces trust unless the type is already pension or
        // ISA: a fund with code "270" becomes trust, while type "3" with "268" stays ISA. A
        // non-empty code must be an integer string, or toInt throws.
        if (accountCode.isNotEmpty() && convertType != AccountType.PENSION.solType && convertType != AccountType.ISA.solType) {
            val checkCode = accountCode.toInt()
            if (checkCode in 260..299) {
                // 신탁계좌
                convertType = AccountType.TRUST.solType
            }
        }
        return convertType
    }

    /**
     * Other-bank plus types use their own numbering: "3" means loan here, while getSolType treats
     * "3" as the pension, ISA and trust group. Codes with no entry, such as "5", come back
     * unchanged.
     */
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

    /**
     * Takes the first entry of grid04; a missing grid, an empty grid or a parse failure emits the
     * state with a null banner.
     */
    internal suspend fun setBankBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        val bankBannerData = dataBody?.optJSONArray("grid04")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _bankBannerData.emit(Pair(state, bankBannerData))
    }

    /**
     * Called with FAIL and no cards by both corporate lookups, and with at most maxCardVisible
     * cards on success.
     */
    internal suspend fun setCardData(
        state: MainDataState,
        cardsData: List<CardData>?,
        ownershipType: CardOwnershipType
    ) {
        // The card section reads _cardDataList, which setCardDataLoaded publishes for the shown ownership type.
        setCardDataLoaded(ownershipType, state, cardsData)
    }

    /**
     * Same pattern as setBankBannerData, reading grid05; the stock, insurance and auth banner
     * setters below read grid06, grid07 and grid08. These emit from whatever thread calls them,
     * which StateFlow allows.
     */
    internal suspend fun setCardBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        val cardBannerData = dataBody?.optJSONArray("grid05")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _cardBannerData.emit(Pair(state, cardBannerData))
    }

    /**
     * Formats the totals with thousands grouping and appends the profit rate without its minus
     * sign, to two decimals: tot_pl_amt "-12345" with tot_pl_rt "-1.5" gives "-12,345(1.50%)", so
     * only the amount carries the sign. A missing or non-numeric field throws inside the try, and
     * the state is then emitted with no data.
     */
    private suspend fun setStockData(
        state: MainDataState,
        dataBody: JSONObject?,
    ) = withContext(Dispatchers.Main) {
        try {
            var returnData: StockData? = null
            if (dataBody != null) {
                val dfs = DecimalFormat("#,###,###,###")
                val totalAmount = dfs.format(dataBody.optString("tot_asst_amt").toLong())
                val totalReturnRatio = dfs.format(dataBody.optString("tot_pl_amt").toLong())
                // String.format uses the default locale, so the decimal separator follows the
                // device setting.
                val gapPer = String.format(
                    "%s(%.2f%%)",
                    totalReturnRatio,
                    dataBody.optString("tot_pl_rt").replace("-", "").toFloat()
                )
                returnData = StockData(
                    totalAmount = "$totalAmount",
                    earningAmount = "$gapPer",
                )
            }
            _stockData.emit(Pair(state, returnData))
        } catch (e: Throwable) {
            e.printStackTrace()
            _stockData.emit(Pair(state, null))
        }
        // Runs after both the success path and the caught failure path, so each call lowers the
        // count by exactly one; at zero, setLoadingState hides the loading display.
        _loadingContents = _loadingContents - 1
        setLoadingState(_loadingContents)
        Timber.d("Loading Stock Done")
    }

    internal suspend fun setStockBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        val stockBannerData = dataBody?.optJSONArray("grid06")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _stockBannerData.emit(Pair(state, stockBannerData))
    }

    /**
     * Formats the premium total like the stock amounts, so "150000" becomes "150,000". Parse
     * errors are caught without logging and emit the state with no data, and the counter drops by
     * one either way.
     */
    internal suspend fun setInsuranceData(
        state: MainDataState,
        dataBody: JSONObject?
    ) = withContext(Dispatchers.Main) {
        try {
            var insuranceData: InsuranceData? = null
            if (dataBody != null) {
                val dfs = DecimalFormat("#,###,###,###")
                val totalInsuranceAmount = dfs.format(dataBody.optString("TotaSumInpFe").toLong())
                // Calendar.MONTH counts from 0, hence the plus one: the subtitle shows the
                // device's current month as 1 to 12.
                val insuranceSubTitle = "${(Calendar.getInstance().get(Calendar.MONTH) + 1)}월 납입 금액"
                insuranceData = InsuranceData(
                    premium = totalInsuranceAmount,
                    description = insuranceSubTitle,
                )
            }
            _insuranceData.emit(Pair(state, insuranceData))
        } catch (e: Throwable) {
            _insuranceData.emit(Pair(state, null))
        }
        _loadingContents = _loadingContents - 1
        setLoadingState(_loadingContents)
        Timber.d("Loading Insurance Done")
    }

    internal suspend fun setInsuranceBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        val insuranceBannerData = dataBody?.optJSONArray("grid07")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _insuranceBannerData.emit(Pair(state, insuranceBannerData))
    }

    /**
     * Emits every banner from grid03 in a new snapshot list; a missing grid or a parse failure
     * gives an empty list rather than null.
     */
    internal suspend fun setBannerData(
        state: MainDataState,
        dataBody: JSONObject?
    ) {
        val bannerData = dataBody?.optJSONArray("grid03")?.let {
            getBannerDataList(it)
        }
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
        val authBannerData = dataBody?.optJSONArray("grid08")?.let {
            val bannerDataList = getBannerDataList(it)
            bannerDataList?.firstOrNull()
        }
        _transitionAuthBannerData.emit(Pair(state, authBannerData))
    }

    // Data Parsing
    private fun getBannerDataList(dataList: JSONArray): List<BannerData>? {
        val bannerList = ArrayList<BannerData>()
        return try {
            for (i in 0 until dataList.length()) {
                val data = dataList.getJSONObject(i)
                bannerList.add(
                    BannerData(name = data.optString("shplusBnFnpdNm"),
                        title = data.optString("shplusBnDescCtnt"),
                        subTitle = data.optString("shplusBnDescCtnt1"),
                        titleColor = data.optString("shplusBnDescFontColtnV"),
                        subTitleColor = data.optString("shplusBnDescFontColtnV1"),
                        bgColor = data.optString("shplusBnBaegyeongColtnV"),
                        iconUrl = domainResource + data.optString("shplusBnIcnFileUrl"),
                        link = data.optString("shplusFistCtnsUrlV"),
                        id = data.optString("shplusBnFnpdMngSno"),
                        isInput = data.optString("inputXpoYn") == "Y",
                        bnImgUrl = domainResource + data.optString("shplusBnImgFileUrl"))
                )
            }
            bannerList
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Keeps only entries whose pntClcNochulYn is "Y". For a logged-in user with at least one kept
     * item, the list goes to fetchEarningPointState instead of being emitted here; otherwise it is
     * emitted with the given state, as an empty list when grid01 is missing.
     */
    internal suspend fun setEarningPointData(state: MainDataState, dataBody: JSONObject?) {
        val dataList = dataBody?.optJSONArray("grid01")?.let { array ->
            val list = ArrayList<EarningPointData>()
            // Items parsed before a failure are kept
            try {
                for (i in 0 until array.length()) {
                    val data = array.getJSONObject(i)
                    if (data.optString("pntClcNochulYn") == "Y") {
                        list.add(
                            EarningPointData(
                                id = data.optString("shplusPntClcId"),
                                title = data.optString("shplusPntClcNm"),
                                subTitle = data.optString("shplusPntClcDescCtnt"),
                                iconUrl = domainResource + data.optString("pntClcIcnFileUrl"),
                                order = data.optInt("pntClcPyosiSno"),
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

    /**
     * For each returned id, updates the matching item in place: after participation it takes the
     * after link and text, before participation the before ones. The item whose title matches the
     * one compared below gets its before and after links joined with "|". Items with no returned
     * id keep their parsed values, and ids with no matching item are ignored.
     */
    private fun setEarningPointState(dataBody: JSONObject?, pointList: List<EarningPointData>) {
        try {
            // getJSONArray throws when grid01 is missing; the catch logs it, and the finally still
            // calls fetchPayClubState with the items as they stand.
            dataBody?.getJSONArray("grid01")?.let {
                for (i in 0 until it.length()) {
                    val data = it.getJSONObject(i)
                    val id = data.optString("shplusPntClcId")
                    pointList.firstOrNull { item ->
                        item.id == id
                    }?.apply {
                        val done = data.optString("partcYn") == "Y"
                        val link: String
                        val state: String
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
                        this.isDone = done
                    }
                }

            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            fetchPayClubState(pointList)
        }

    }

    /**
     * Parses grid02, keeping the first entry for each id and any items read before a parse
     * failure. shortcutItemList is refilled only when grid02 exists, so a response without it
     * keeps the current shortcuts. _shortcutList is emitted in every case, with an empty list when
     * the grid is missing.
     */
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
                                type = data.optString("shplusLinkU"),
                                link = data.optString("shplusLinkUrl"),
                                screenId = data.optString("shplusScrid"),
                                eventMasterNo = data.optString("shplusEvtMstno"),
                                isFix = data.optString("shorFixYn") == "Y",
                                order = data.optInt("shorScrSno")
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            list
        }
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
     * Applies the group data on Main through loadShortcutGroupData, passing this view model.
     */
    internal suspend fun setShortcutGroupData(dataBody: JSONObject?) =
        withContext(Dispatchers.Main) { loadShortcutGroupData(dataBody, this@SHPMainViewModel) }

    /**
     * Any count of zero or below clears isLoading, so an extra decrement does not leave the
     * loading display on.
     */
    internal fun setLoadingState(count: Int) {
        Timber.d("Loading count: $count")
        isLoading.value = count > 0
    }

    fun setRefreshContent(content: HomeContentType) = viewModelScope.launch {
        refreshContent = content
    }

    fun setEarningPointItems(items: List<EarningPointData>) = viewModelScope.launch {
        earningPointItems = items
    }

    fun setRefreshWebview(isRefreshWebview: Boolean) = viewModelScope.launch {
        isRefreshWebView.value =isRefreshWebview
    }

    fun setWideScreen(isWide: Boolean) = viewModelScope.launch {
        isWideScreen.value =isWide
    }

    fun showPopup() = viewModelScope.launch {
        showPopup.value = true
    }
}
