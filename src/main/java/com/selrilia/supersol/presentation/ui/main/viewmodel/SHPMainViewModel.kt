package com.selrilia.supersol.presentation.ui.main.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.FetchSPlusIntroUseCase
import com.selrilia.domain.usecase.GetShSignPreLoadingUrlUseCase
import com.selrilia.domain.usecase.LoginWithAutoUseCase
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPSimpleSignManager
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.data.api.Domain
import com.selrilia.shared_platform.data.api.Environment
import com.selrilia.shared_platform.presentation.base.BaseViewModel
import com.selrilia.supersol.common.coroutines.EventFlow
import com.selrilia.supersol.common.coroutines.MutableEventFlow
import com.selrilia.supersol.common.coroutines.asEventFlow
import com.selrilia.supersol.presentation.ui.login.LoginResult
import com.selrilia.supersol.presentation.ui.main.model.BankData
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.CardOwnershipType
import com.selrilia.supersol.presentation.ui.main.model.EarningPointData
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import com.selrilia.supersol.presentation.ui.main.model.InsuranceData
import com.selrilia.supersol.presentation.ui.main.model.NudgeMessageData
import com.selrilia.supersol.presentation.ui.main.model.ServerStateData
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import com.selrilia.supersol.presentation.ui.main.model.StockData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Holds the home screen's state: the flows for each section, the
// compose states, and the domain and visibility settings.
class SHPMainViewModel @Inject constructor(
    private val fetchSPlusIntroUseCase: FetchSPlusIntroUseCase,
    private val canAutoLoginUseCase: CanAutoLoginUseCase,
    private val loginWithAutoUseCase: LoginWithAutoUseCase,
    private val getShsignPreLoadingUrlUseCase: GetShSignPreLoadingUrlUseCase
) : BaseViewModel() {

    /**
     * Shared load states for every section flow below. NONE is the state before anything has been
     * requested.
     */
    enum class MainDataState {
        NONE, LOADING, SWITCHING, SUCCESS, UNAVAILABLE, FAIL
    }

    /**
     * Readable from outside, but only this class can set it.
     */
    var isBankAccount: Boolean = false
        private set

    private val _isNewPushMsg = MutableStateFlow(false)
    val isNewPushMsg: StateFlow<Boolean> = _isNewPushMsg.asStateFlow()

    private val _nudgeMessage = MutableStateFlow<NudgeMessageData?>(null)
    val nudgeMessage: StateFlow<NudgeMessageData?> = _nudgeMessage.asStateFlow()

    private val _collapseNudgeMessage = MutableStateFlow(false)
    val collapseNudgeMessage: StateFlow<Boolean> = _collapseNudgeMessage.asStateFlow()

    /**
     * Each section flow pairs a load state with its payload, starting as NONE with no payload.
     * StateFlow drops a value equal to the current one, so setting an equal Pair again does not
     * reach collectors.
     */
    private val _mySHPoint = MutableStateFlow(Pair(MainDataState.NONE, null as String?))
    val mySHPoint: StateFlow<Pair<MainDataState, String?>> = _mySHPoint.asStateFlow()

    /**
     * The third slot carries a HomeContentType alongside the state and list, and it starts as
     * null.
     */
    private val _bankDataList =
        MutableStateFlow(Triple(MainDataState.NONE, null as SnapshotStateList<BankData>?, null as HomeContentType?))
    val bankDataList: StateFlow<Triple<MainDataState, SnapshotStateList<BankData>?, HomeContentType?>> =
        _bankDataList.asStateFlow()

    private val _bankBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val bankBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _bankBannerData.asStateFlow()

    private val _cardDataList =
        MutableStateFlow(Triple(MainDataState.NONE, null as SnapshotStateList<CardData>?, null as HomeContentType?))
    val cardDataList: StateFlow<Triple<MainDataState, SnapshotStateList<CardData>?, HomeContentType?>> =
        _cardDataList.asStateFlow()

    private val _cardBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val cardBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _cardBannerData.asStateFlow()

    private val _stockData = MutableStateFlow(Pair(MainDataState.NONE, null as StockData?))
    val stockData: StateFlow<Pair<MainDataState, StockData?>> = _stockData.asStateFlow()

    private val _stockBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val stockBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _stockBannerData.asStateFlow()

    private val _insuranceData = MutableStateFlow(Pair(MainDataState.NONE, null as InsuranceData?))
    val insuranceData: StateFlow<Pair<MainDataState, InsuranceData?>> = _insuranceData.asStateFlow()

    private val _insuranceBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val insuranceBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _insuranceBannerData.asStateFlow()


    private val _bannerData =
        MutableStateFlow(Pair(MainDataState.NONE, null as SnapshotStateList<BannerData>?))
    val bannerData: StateFlow<Pair<MainDataState, SnapshotStateList<BannerData>?>> =
        _bannerData.asStateFlow()

    private val _earningPointList =
        MutableStateFlow(Pair(MainDataState.NONE, null as SnapshotStateList<EarningPointData>?))
    val earningPointList: StateFlow<Pair<MainDataState, SnapshotStateList<EarningPointData>?>> =
        _earningPointList.asStateFlow()

    private val _shortcutList =
        MutableStateFlow(Pair(MainDataState.NONE, null as SnapshotStateList<ShortcutData>?))
    val shortcutList: StateFlow<Pair<MainDataState, SnapshotStateList<ShortcutData>?>> =
        _shortcutList.asStateFlow()

    private val _shortcutGroupData = MutableStateFlow(Pair(MainDataState.NONE, null as List<ShortcutData>?))
    val shortcutGroupData: StateFlow<Pair<MainDataState, List<ShortcutData>?>> = _shortcutGroupData.asStateFlow()

    /**
     * Login results go out through an EventFlow instead of a StateFlow.
     */
    private val _loginResult = MutableEventFlow<LoginResult>()
    val loginResult: EventFlow<LoginResult> = _loginResult.asEventFlow()

    private val _isScroll = MutableStateFlow(false)
    val isScroll = _isScroll.asStateFlow()

    private val _transitionAuthBannerData = MutableStateFlow(Pair(MainDataState.NONE, null as BannerData?))
    val transitionAuthBannerData: StateFlow<Pair<MainDataState, BannerData?>> = _transitionAuthBannerData.asStateFlow()

    /**
     * Chosen once, at construction. A null environment, or any value other than PRODUCT or TEST,
     * falls back to the dev domain. A non-null property that is not an Environment makes the cast
     * throw.
     */
    private val domainResource =
        when (SHSharedPlatform.instance().objectProperty("environment") as Environment?) {
            Environment.PRODUCT -> Domain.STATIC.pro
            Environment.TEST -> Domain.STATIC.test
            else -> Domain.STATIC.dev
        }

    private val domainCardImage = "https://www.cards.example"

    private val maxAccountVisible = 10

    private val maxCardVisible = 3

    private var _loadingContents = 0

    private var shortcutOriginalItemList: List<ShortcutData>? = null

    /**
     * A SnapshotStateList, so Compose sees element changes, not only reassignment. Only this class
     * can replace the list.
     */
    var shortcutItemList: SnapshotStateList<ShortcutData> = mutableStateListOf()
        private set

    /**
     * Exposed as a read-only List, although it is backed by a mutable list. Only this class can
     * replace it.
     */
    var shortcutGroupEditList: List<ShortcutData> = mutableListOf()
        private set

    /**
     * Personal and corporate cards are held in separate lists. cardOwnershipType starts as
     * PERSONAL.
     */
    private var personalCardList: List<CardData>? = null
    private var corporateCardList: List<CardData>? = null

    var cardOwnershipType: CardOwnershipType = CardOwnershipType.PERSONAL
        private set

    private var isSwitchingCard = false

    var refreshContent: HomeContentType? = null
        private set

    var earningPointItems: List<EarningPointData>? = null
        private set

    var checkUserStatusPopup = false
        private set

    var serverStateData: ServerStateData? = null
        private set

    var moveFirstItemContent: HomeContentType? = null
        private set

    /**
     * Built once, when the view model is created, from the login and simple-sign state at that
     * moment. It does not follow later logins or logouts, so the value must be assigned again for
     * the sections to change.
     */
    val homeContents: MutableState<List<HomeContentType>> =
        mutableStateOf(createHomeContents())

    val showLoading = mutableStateOf(false)

    val visibleEditBottomSheet = mutableStateOf(false)

    val visibleShortcutGroup = mutableStateOf(false)

    val isHideAmount = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val isWideScreen = mutableStateOf(false)
    val isRefreshWebView = mutableStateOf(false)
    val showPopup = mutableStateOf(false)
    val showEventPopup = mutableStateOf(false)
    val showNoticePopup = mutableStateOf(false)
    val isEditModeShortcut = mutableStateOf(false)
    val stopRollingBanner = mutableStateOf(false)

    // Sections shown on the home screen, depending on login and simple-sign state
    private fun createHomeContents(): List<HomeContentType> =
        if (SHSPUser.instance().isLogin()) {
            // Simple-sign users get TRANSITION_SIGN_AUTH instead of BANK, CARD and
            // STOCK_INSURANCE, and they get no EDIT section.
            if (SHSPSimpleSignManager.isSimpleSign()) {
                listOf(
                    HomeContentType.REFRESH, HomeContentType.NUDGE,
                    HomeContentType.MY_POINT, HomeContentType.TRANSITION_SIGN_AUTH, HomeContentType.BANNER,
                    HomeContentType.EARNING_POINT, HomeContentType.SHORTCUT
                )
            } else {
                // This full set is the only one with BANK, CARD, STOCK_INSURANCE and EDIT.
                listOf(
                    HomeContentType.REFRESH, HomeContentType.NUDGE,
                    HomeContentType.MY_POINT, HomeContentType.BANK, HomeContentType.CARD, HomeContentType.STOCK_INSURANCE,
                    HomeContentType.BANNER, HomeContentType.EARNING_POINT, HomeContentType.SHORTCUT, HomeContentType.EDIT
                )
            }
        } else {
            // Logged-out users get LOGIN_BUTTON in place of REFRESH, NUDGE and MY_POINT. Only
            // EARNING_POINT and SHORTCUT are shared with every logged-in variant.
            listOf(
                HomeContentType.LOGIN_BUTTON,
                HomeContentType.EARNING_POINT, HomeContentType.SHORTCUT
            )
        }
}
