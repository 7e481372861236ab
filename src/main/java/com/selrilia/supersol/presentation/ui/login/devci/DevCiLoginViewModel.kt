/*
 * Runs a developer login screen that lists test CI records, lets the user pick and edit one, and
 * logs in with it. fetchCiForAffiliates loads records into originalCis and turns them into view
 * items on cis, and onSearchClick filters that stored list again. Choosing a record, either
 * restored in init or passed to onLoginModelSelected, copies its fields into the public per-field
 * flows the screen binds to. login() reads those flows back, sends the built model and saves it.
 * emitLoginUiEvent chains logout, login and event emission, while checkServerType reports the
 * current server on its own event flow.
 */
package com.selrilia.supersol.presentation.ui.login.devci

import com.selrilia.domain.error.NotImplementedError
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.usecase.GetRememberTestCiUseCase
import com.selrilia.domain.usecase.GetTestCIsUseCase
import com.selrilia.domain.usecase.LoginWithTestCiUseCase
import com.selrilia.domain.usecase.SaveTestCiUseCase
import com.selrilia.supersol.common.def.ServerType
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoginUiModel
import unnamed.ReplayFlow
import unnamed.ServerSettings
import unnamed.ServerVariant
import unnamed.StringDecoder
import unnamed.ViewItem
import unnamed.asForwardingFlow
import unnamed.buildViewItems
import unnamed.textResource

/**
 * The four injected use cases cover loading the list, restoring the remembered record, logging in
 * and saving, and each is called from exactly one place below.
 */
class DevCiLoginViewModel @Inject constructor(
    private val getTestCIsUseCase: GetTestCIsUseCase,
    private val saveTestCiUseCase: SaveTestCiUseCase,
    private val getRememberTestCiUseCase: GetRememberTestCiUseCase,
    private val loginWithTestCiUseCase: LoginWithTestCiUseCase
) : BaseViewModel() {

    /**
     * Events are emitted only after emitLoginUiEvent has decided whether the event may pass.
     */
    private val _uiEvent = ReplayFlow<DevCiLoginUiEvent>()
    val uiEvent = _uiEvent.asForwardingFlow()

    /**
     * Only checkServerType fills this flow, and only for the five server types it maps.
     */
    private val _serverTypeEvent = ReplayFlow<ServerVariant>()
    val serverTypeEvent = _serverTypeEvent.asForwardingFlow()

    /**
     * Starts as an empty list, but becomes null when getTestCIsUseCase returns null, so collectors
     * must treat null apart from empty.
     */
    private val _cis = MutableStateFlow<List<ViewItem>?>(emptyList())
    val cis = _cis.asStateFlow()

    /**
     * Every string field comes from the same decode call with the same arguments, so all of them
     * start with one shared value, with type 0 and agree true.
     */
    private val defaultUser = LoginUiModel(
        type = 0,
        name = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        ci = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        keyword = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        deviceId = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        agree = true,
        gcn = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        rsn = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        member = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        memberStatus = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        loginDt = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        journal = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        cn = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        hasAccount = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        bankUser = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        hasPin = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        phoneNumber = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        recentLoginDate = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        scm = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        deviceSerial = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        sms = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        deviceKbn = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        deviceToken = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        journalNum = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        journalDate = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        description = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
    )
    /**
     * Only onItemClick and onLoginModelSelected replace this value, and login() does not read it.
     */
    private val _selectedModel = MutableStateFlow( defaultUser )
    val selectedModel = _selectedModel.asStateFlow()

    /**
     * These flows are public and mutable so the screen can write user edits straight into them,
     * and login() builds its request from their current values.
     */
    val type = MutableStateFlow( defaultUser.type )
    val name = MutableStateFlow( defaultUser.name )
    val ci = MutableStateFlow( defaultUser.ci )
    val keyword = MutableStateFlow( defaultUser.keyword )
    val agree = MutableStateFlow( defaultUser.agree )
    val gcn = MutableStateFlow( defaultUser.gcn )
    val rsn = MutableStateFlow( defaultUser.rsn )
    val cn = MutableStateFlow( defaultUser.cn )
    val deviceId = MutableStateFlow( defaultUser.deviceId )
    val hasAccount = MutableStateFlow( defaultUser.hasAccount )
    val bankUser = MutableStateFlow( defaultUser.bankUser )
    val hasPin = MutableStateFlow( defaultUser.hasPin )
    val phoneNumber = MutableStateFlow( defaultUser.phoneNumber )
    val recentLoginDate = MutableStateFlow( defaultUser.recentLoginDate )
    val scm = MutableStateFlow( defaultUser.scm )
    val deviceSerial = MutableStateFlow( defaultUser.deviceSerial )
    val sms = MutableStateFlow( defaultUser.sms )
    val deviceKbn = MutableStateFlow( defaultUser.deviceKbn )
    val deviceToken = MutableStateFlow( defaultUser.deviceToken )
    val journalNum = MutableStateFlow( defaultUser.journalNum )
    val journalDate = MutableStateFlow( defaultUser.journalDate )
    val description = MutableStateFlow( defaultUser.description )


    /**
     * Holds the unfiltered result of the last fetch so that searches can be run again without
     * reloading, and stays empty when the fetch returns null.
     */
    private var originalCis = emptyList<TestCiModel>() // 원본 저장

    init {
        // Restore the last remembered test CI, if any
        viewModelScope.launch {
            // When nothing is remembered the field flows keep the defaultUser values.
            val rememberedCi = getRememberTestCiUseCase()
            if (rememberedCi != null) {
                onLoginModelSelected(rememberedCi.toUiModel())
            }
        }
    }

    /**
     * Runs on the main dispatcher and returns true only for LoginResultModel.Success, and every
     * failure is also sent to handleException.
     */
    suspend fun login(): Boolean {
        return withContext(Dispatchers.Main) {
            // An empty keyword is replaced from the name, for example name "A01" gives keyword
            // "TEST_A01".
            val testCi = TestCiModel(
                type = type.value,
                name = name.value,
                ci = ci.value,
                keyword = keyword.value.ifEmpty { "TEST_${name.value}" },
                agree = agree.value,
                gcn = gcn.value,
                rsn = rsn.value,
                description = description.value,
                cn = cn.value,
                deviceId = deviceId.value,
                hasAccount = hasAccount.value,
                bankUser = bankUser.value,
                hasPin = hasPin.value,
                phoneNumber = phoneNumber.value,
                recentLoginDate = recentLoginDate.value,
                scm = scm.value,
                deviceSerial = deviceSerial.value,
                sms = sms.value,
                deviceKbn = deviceKbn.value,
                deviceToken = deviceToken.value,
                journalNum = journalNum.value,
                journalDate = journalDate.value,
            )
            // Wraps the built record with four fixed decoded strings; the record keeps the
            // substituted keyword.
            val trusted = TestCiLoginModel(
                testCi,
                StringDecoder.decode(1769902772, byteArrayOf(), -1505622330, -224641963, -1986092279, false),
                StringDecoder.decode(-1764485695, byteArrayOf(), 1113433550, -1641296259, 1172807536, false),
                StringDecoder.decode(-987624609, -2125955001, -1146186101, byteArrayOf(), 1849477932, false),
                StringDecoder.decode(-827101209, byteArrayOf(), -664371053, -533056211, -1861162600, false),
            )
            val result = loginWithTestCiUseCase(trusted)
            val isSuccess = when (result) {
                is LoginResultModel.Success -> true
                is LoginResultModel.InvalidCredential -> {
                    // InvalidCredential carries no throwable, so its display message is wrapped in
                    // a NotImplementedError to go through the same handleException path.
                    handleException(NotImplementedError(result.displayMessage))
                    false
                }
                is LoginResultModel.Exception -> {
                    handleException(result.error)
                    false
                }
            }
            // Runs after the result is handled whatever the outcome, so a record whose login
            // failed is saved as well.
            saveTestCiUseCase(trusted.testCi)
            isSuccess
        }
    }

    fun onItemClick(model: TestCiModel) {
        viewModelScope.launch {
            // Only selectedModel changes here and the field flows keep their values, so login()
            // still uses them unless onLoginModelSelected is also called.
            _selectedModel.update { model.toSPlusLoginUiModel() }
        }
    }

    /**
     * Splits records by ci. A ci such as "ABC" with no underscore goes to the first group, while
     * "DEV_1" or a null ci goes to the second, because null?.contains gives null and not false.
     * Each group is sorted by recentLoginDate, newest first, and the first group is listed before
     * the second.
     */
    private fun List<TestCiModel>.toDisplayItems(): List<ViewItem> = buildViewItems {
        val (actual, developer) = this@toDisplayItems.partition { it.ci?.contains("_") == false }
        val sorted = actual.sortedByDescending { it.recentLoginDate } +
                developer.sortedByDescending { it.recentLoginDate }
        sorted.forEachIndexed { index, model ->
            val arrowId = if (model.recentLoginDate == "") R.drawable.ic_arrow_right
            else {
                when (model.type) {
                    0 -> R.drawable.ic_blue_arrow_right
                    3 -> R.drawable.ic_red_arrow_right
                    else -> R.drawable.ic_arrow_right_cln
                }
            }
            // The row shows the keyword and keeps the whole model, so a click can hand it to
            // onItemClick.
            add(
                CIInfoViewItemUi(
                    ciInfoUi = CIInfoUi(
                        model.keyword,
                        arrowId
                    ),
                    testCiModel = model
                )
            )
            // Dividers go only between rows, so three records give row, line, row, line, row (five
            // items), and one record gives no line.
            if (index < sorted.lastIndex) {
                add(LineUi())
            }
        }
    }

    /**
     * Copies the record's own fields but fills member, memberStatus, loginDt and journal with
     * fixed decoded values, because TestCiModel supplies none of them; it builds the same
     * LoginUiModel as toUiModel.
     */
    private fun TestCiModel.toSPlusLoginUiModel(): LoginUiModel = LoginUiModel(
        type = type,
        name = name,
        ci = ci,
        keyword = keyword,
        deviceId = deviceId,
        agree = agree,
        gcn = gcn,
        rsn = rsn,
        member = StringDecoder.decode(964428122, -1798715872, byteArrayOf(), -1177287750, -821088862, false),
        memberStatus = StringDecoder.decode(byteArrayOf(), -554914893, -2054727575, 233677883, 1152492042, false),
        loginDt = StringDecoder.decode(-559377974, -1421858578, byteArrayOf(), -1961844289, -484218349, false),
        journal = StringDecoder.decode(420929182, 1123103387, 1091940398, -127848795, byteArrayOf(), false),
        cn = cn,
        hasAccount = hasAccount,
        bankUser = bankUser,
        hasPin = hasPin,
        phoneNumber = phoneNumber,
        recentLoginDate = recentLoginDate,
        scm = scm,
        deviceSerial = deviceSerial,
        sms = sms,
        deviceKbn = deviceKbn,
        deviceToken = deviceToken,
        journalNum = journalNum,
        journalDate = journalDate,
        description = description,
    )

    /**
     * Used by init for the remembered record, with the same four fixed decoded fields as
     * toSPlusLoginUiModel.
     */
    private fun TestCiModel.toUiModel(): LoginUiModel = LoginUiModel(
        type = type,
        name = name,
        ci = ci,
        keyword = keyword,
        deviceId = deviceId,
        agree = agree,
        gcn = gcn,
        rsn = rsn,
        member = StringDecoder.decode(964428122, -1798715872, byteArrayOf(), -1177287750, -821088862, false),
        memberStatus = StringDecoder.decode(byteArrayOf(), -554914893, -2054727575, 233677883, 1152492042, false),
        loginDt = StringDecoder.decode(-559377974, -1421858578, byteArrayOf(), -1961844289, -484218349, false),
        journal = StringDecoder.decode(420929182, 1123103387, 1091940398, -127848795, byteArrayOf(), false),
        cn = cn,
        hasAccount = hasAccount,
        bankUser = bankUser,
        hasPin = hasPin,
        phoneNumber = phoneNumber,
        recentLoginDate = recentLoginDate,
        scm = scm,
        deviceSerial = deviceSerial,
        sms = sms,
        deviceKbn = deviceKbn,
        deviceToken = deviceToken,
        journalNum = journalNum,
        journalDate = journalDate,
        description = description,
    )

    fun checkServerType() {
        viewModelScope.launch {
            // DEV and DEV_DISTRIBUTED both map to DevelopServer, and STG and DISTRIBUTED both map
            // to TestServer, each with its own label; any other type emits nothing.
            when (ServerSettings.serverType) {
                ServerType.DEV -> _serverTypeEvent.emit(ServerVariant.DevelopServer(textResource(R.string.develop_server)))
                ServerType.PROD -> _serverTypeEvent.emit(ServerVariant.ProdServer(textResource(R.string.prod_server)))
                ServerType.STG -> _serverTypeEvent.emit(ServerVariant.TestServer(textResource(R.string.test_server)))
                ServerType.DEV_DISTRIBUTED -> _serverTypeEvent.emit(ServerVariant.DevelopServer(textResource(R.string.develop_distributed_server)))
                ServerType.DISTRIBUTED -> _serverTypeEvent.emit(ServerVariant.TestServer(textResource(R.string.test_distributed_server)))
                else -> {}
            }
        }
    }

    /** S+ CI selection goes on at once; the others log the current user out, log in with the test CI, then go on. */
    fun emitLoginUiEvent(event: DevCiLoginUiEvent) {
        // SelectSPCi skips the logout and login and is emitted at once.
        viewModelScope.launch {
            if (event is DevCiLoginUiEvent.SelectSPCi) {
                _uiEvent.emit(event)
                return@launch
            }
            // login() runs only inside requestLogout's completion callback, so the test CI login
            // starts after the logout finishes.
            requestLogout(onComplete = {
                showLoading()
                if (login()) {
                    // On a failed login the event is dropped and the user sees only what
                    // handleException shows; loading is hidden in both cases.
                    _uiEvent.emit(event)
                }
                hideLoading()
            })
        }
    }

    /**
     * The three id defaults use the same decode call as the defaultUser strings, so callers that
     * pass only loginType send that shared value for each id.
     */
    fun fetchCiForAffiliates(
        loginType: Int,
        srcId: String = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        tgtId: String = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false),
        affNo: String = StringDecoder.decode(-1476472436, ByteArray(0), -1810624736, 1280641761, false)
    ) {
        viewModelScope.launch {
            showLoading()
            val ciList = getTestCIsUseCase(loginType, srcId, tgtId, affNo)
            // The list shown and the list kept for search are updated one after the other with the
            // same fetch result.
            _cis.update { ciList?.toDisplayItems() }
            originalCis = ciList ?: emptyList()
            hideLoading()
        }
    }

    /**
     * Copies the model into selectedModel and into every field flow that exists. member,
     * memberStatus, loginDt and journal have no flow, so login() never sends them.
     */
    fun onLoginModelSelected(model: LoginUiModel) {
        viewModelScope.launch {
            _selectedModel.update { model }
            type.update { model.type }
            name.update { model.name }
            ci.update { model.ci }
            keyword.update { model.keyword }
            agree.update { model.agree }
            gcn.update { model.gcn }
            rsn.update { model.rsn }
            cn.update { model.cn }
            deviceId.update { model.deviceId }
            hasAccount.update { model.hasAccount }
            bankUser.update { model.bankUser }
            hasPin.update { model.hasPin }
            phoneNumber.update { model.phoneNumber }
            recentLoginDate.update { model.recentLoginDate }
            scm.update { model.scm }
            deviceSerial.update { model.deviceSerial }
            sms.update { model.sms }
            deviceKbn.update { model.deviceKbn }
            deviceToken.update { model.deviceToken }
            journalNum.update { model.journalNum }
            journalDate.update { model.journalDate }
            description.update { model.description }
        }
    }

    fun onSearchClick(searchKeyword: String) {
        // Runs synchronously and always starts from originalCis, so each search replaces the last
        // one and does not narrow it further.
        _cis.update {
            // An empty keyword restores the full list, which turns a null cis from a failed fetch
            // into an empty list.
            if (searchKeyword.isEmpty()) {
                originalCis.toDisplayItems()
            } else {
                // Matching is a case-sensitive substring test on five fields, and a record is kept
                // when any one of them matches. For example, "01" keeps a record whose deviceId is
                // "D01". The kept records are grouped and sorted again by toDisplayItems.
                originalCis.filter { cisList ->
                    listOf(
                        cisList.name,
                        cisList.ci,
                        cisList.deviceId,
                        cisList.keyword,
                        cisList.description
                    ).any { it.contains(searchKeyword) }
                }.toDisplayItems()
            }
        }
    }
}
