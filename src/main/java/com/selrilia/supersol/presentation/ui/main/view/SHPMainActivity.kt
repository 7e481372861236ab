package com.selrilia.supersol.presentation.ui.main.view

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.selrilia.shared_platform.core.SHSPActivator
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.supersol.common.splunk.SplunkEventKey
import com.selrilia.supersol.common.splunk.SplunkMint
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.ui.main.model.BankData
import com.selrilia.supersol.presentation.ui.main.model.BannerData
import com.selrilia.supersol.presentation.ui.main.model.CardData
import com.selrilia.supersol.presentation.ui.main.model.HomeContentType
import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import com.selrilia.supersol.presentation.ui.main.navigation.MainTabItem
import com.selrilia.supersol.presentation.ui.main.ui.theme.CommonTheme
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * The super app's main screen (home, finance, benefit, stock and menu tabs), opened by MainModuleSPlusBridge. The
 * screen itself is [Content]; the tabs are the destinations of [MainTabDestinations]. Members taking a Composer are
 * called from the compiled Compose parts of this screen, the others from its source parts and its actions.
 */
@AndroidEntryPoint
class SHPMainActivity : Hilt_SHPMainActivity() {

    @get:JvmName("mainViewModel")
    val viewModel: SHPMainViewModel by viewModels()

    fun getViewModel(): SHPMainViewModel = viewModel

    lateinit var navController: NavHostController

    var cddScreenOpened = false
    var signPreloadPosted = false
    var signPreloadWebView: WebView? = null
    var wasAtTop = true

    /** Where the home tab's content starts below the top bar, in dp, when a logged-in user comes back to it. */
    var homeScrollOffsetDp = 0

    private val bankExpiredNotice = mutableStateOf<Triple<BankData, String, String>?>(null)
    private val bankExpiredMessage = mutableStateOf<String?>(null)
    private val showOverlay = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = BackPressHandler(this@SHPMainActivity)()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContent {
            navController = rememberNavController()
            val backStackEntry = navController.currentBackStackEntryAsState()
            CommonTheme {
                Content(
                    this,
                    backStackEntry,
                    viewModel.visibleEditBottomSheet,
                    viewModel.visibleShortcutGroup,
                    bankExpiredNotice,
                    bankExpiredMessage,
                    showOverlay,
                    viewModel.showEventPopup,
                    viewModel.showNoticePopup
                )
            }
        }
    }

    override fun setCollector() {
        fetchHomeContents(true)
    }

    fun isLogin(): Boolean = SHSPUser.instance().isLogin()

    /** Loads every section of the home screen again. */
    fun fetchHomeContents(showLoading: Boolean) {
        viewModel.fetchHomeAdminData(showLoading)
        if (isLogin()) {
            viewModel.fetchMyPoint(showLoading)
            viewModel.fetchHomeBankData(showLoading)
            viewModel.fetchAppCard(showLoading)
            viewModel.fetchHomeStockData(showLoading)
            viewModel.fetchHomeInsuranceData(showLoading)
        }
    }

    /** Opens an S+ screen by its menu id. */
    fun openScreen(screenId: String, onNavigated: (() -> Unit)? = null, params: JSONObject? = null) {
        Navigator(this).navigateToSPlus(screenId, params, onNavigated)
    }

    /** Opens the menu a banner, nudge or shortcut links to; without a link, the current menu again. */
    fun gotoAppMenu(linkValue: String? = null, paramData: JSONObject? = null) {
        val menuId = linkValue?.takeIf { it.isNotBlank() } ?: SHSPNavigator.instance().currentMenuId ?: return
        openScreen(menuId, null, paramData)
    }

    fun openAccountTransactionDetail(bankData: BankData) {
        openScreen(
            bankData.accountType, null,
            JSONObject().put("companyCode", bankData.companyCode).put("accountNumber", bankData.accountNumber)
        )
    }

    /** Hands a user action to the analytics engine, as the hybrid screens' analyticsTrigger does. */
    fun analyticsTrigger(scenarioCode: String?, itemCode: String?, stepCode: String?, from: String?) {
        val param = JSONObject()
            .put("MENU", SHSPNavigator.instance().currentMenuId)
            .put("PREV", SHSPNavigator.instance().prevMenuId)
            .put("CODE", stepCode)
            .put("ANALYTICS_SCENARIO_CODE", scenarioCode)
            .put("ANALYTICS_ITEM_CODE", itemCode)
            .put("ANALYTICS_FROM", from)
        SHSPActivator.instance().request(SHSPActivator.Action.TRIGGER, param)
    }

    fun sendSplunkMintLog(name: String, idValue: String) {
        SplunkMint.event(name, mapOf(SplunkEventKey.KEY_ACTION_ID to idValue))
    }

    fun mainTabNavigate(item: MainTabItem, argName: String? = null) {
        navController.navigate(item.title) {
            launchSingleTop = true
            restoreState = argName == null
        }
    }

    /** Runs a tab or item action unless the shortcut list is being edited. */
    fun clickNotEditMode(action: () -> Unit) {
        if (!viewModel.isEditModeShortcut.value) action()
    }

    fun restartMain() {
        startActivity(
            Intent(this, SHPMainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
        finish()
    }

    /** A simple-sign user is asked to become a full member. */
    fun showMemberConversion() = gotoAppMenu(viewModel.transitionAuthBannerData.value.second?.link)

    fun goShortcutEditor(index: Int) {
        viewModel.setShortcutEditMode(true)
        viewModel.shortcutItemList.getOrNull(index)?.let { viewModel.showEditBottomSheet(true) }
    }

    fun goShortcutSelect(index: Int) {
        viewModel.shortcutItemList.getOrNull(index)?.let { gotoAppMenu(it.link) }
    }

    // Compiled-form members: the Compose code that calls them passes its composer.

    fun TopBar(composer: Composer, changed: Int) =
        composableLambda(composer, TOP_BAR_KEY, true) @Composable { TopBarView() }.invoke(composer, changed)

    fun BottomBar(composer: Composer, changed: Int) =
        composableLambda(composer, BOTTOM_BAR_KEY, true) @Composable { BottomBarView() }.invoke(composer, changed)

    fun MainContent(values: PaddingValues, composer: Composer, changed: Int) =
        composableLambda(composer, MAIN_CONTENT_KEY, true) @Composable {
            NavHost(navController, MainTabItem.Home.title, Modifier.padding(values), builder = MainTabDestinations(0, this))
        }.invoke(composer, changed)

    fun MenuContent(composer: Composer, changed: Int) =
        LoadHybridWebView(MainTabItem.Menu.ordinal, MainTabItem.Menu.name, null, composer, changed)

    fun LoadHybridWebView(tabId: Int, path: String, param: JSONObject?, composer: Composer, changed: Int) =
        composableLambda(composer, HYBRID_KEY, true) @Composable {
            AndroidView(factory = { context -> WebView(context).apply { id = tabId } }, update = {
                if (it.url == null) it.loadUrl(path + (param?.let { p -> "?" + p } ?: ""))
            })
        }.invoke(composer, changed)

    /** A banner's background colour as its data gives it ("#RRGGBB" or "#AARRGGBB"). */
    fun parseColor(colorText: String): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(colorText))

    /** The image model for a banner or menu icon's URL: coil's painter takes the URL itself (coil-base's
     *  ImageRequest is not on the class path). */
    fun imageRequester(url: String): Any = url

    fun HomeContent(
        contents: List<HomeContentType>,
        scrollState: ScrollState,
        isLoading: Boolean,
        isEditMode: Boolean,
        composer: Composer,
        changed: Int
    ) = composableLambda(composer, HOME_CONTENT_KEY, true) @Composable {
        Column(Modifier.verticalScroll(scrollState, enabled = !isEditMode)) {
            contents.forEach { HomeSection(it) }
            if (isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
        }
    }.invoke(composer, changed)

    fun ShortcutItem(shortcut: ShortcutData, isEditMode: Boolean, composer: Composer, changed: Int) =
        composableLambda(composer, SHORTCUT_KEY, true) @Composable {
            Text(
                shortcut.title,
                Modifier.padding(8.dp).clickable(enabled = isEditMode || shortcut.link.isNotEmpty()) {
                    if (isEditMode) viewModel.removeItem(shortcut.id) else gotoAppMenu(shortcut.link)
                }
            )
        }.invoke(composer, changed)

    // Source-form members.

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun TopBarView() {
        val isNewPush by viewModel.isNewPushMsg.collectAsState()
        TopAppBar(
            title = { Text(MainTabItem.Home.title) },
            actions = { TextButton(onClick = TopBarPushAction(this@SHPMainActivity)) { Text(if (isNewPush) "N" else "") } }
        )
    }

    @Composable
    private fun BottomBarView() {
        val entry by navController.currentBackStackEntryAsState()
        NavigationBar { BottomBarItemsContent(entry?.destination?.route, this@SHPMainActivity)(this) }
    }

    @Composable
    private fun HomeSection(type: HomeContentType) {
        when (type) {
            HomeContentType.BANK -> {
                val bank by viewModel.bankDataList.collectAsState()
                bank.second?.forEach { if (it.isMoneyBox) BankMoneyBoxItem(it) else BankContentItem(it) }
                BankContentMenuItem()
            }
            HomeContentType.CARD -> {
                val cards by viewModel.cardDataList.collectAsState()
                cards.second?.forEach { CardContentItem(it) }
                CardContentMenuItem()
            }
            HomeContentType.BANNER -> {
                val banners by viewModel.bannerData.collectAsState()
                banners.second?.forEach { if (it.isInput) BannerInputContentItem(it) else BannerImageContent(it) }
            }
            else -> Text(type.name, Modifier.padding(16.dp))
        }
    }

    @Composable
    fun BankContentItem(bankData: BankData) {
        Card(Modifier.fillMaxWidth().padding(8.dp).clickable { openAccountTransactionDetail(bankData) }) {
            Column(Modifier.padding(16.dp)) {
                Text(bankData.accountTitle)
                Text(bankData.accountNumber)
                Text(if (viewModel.isHideAmount.value) "" else bankData.accountBalance)
            }
        }
    }

    @Composable
    fun BankMoneyBoxItem(bankData: BankData) {
        Card(Modifier.fillMaxWidth().padding(8.dp).clickable(onClick = BankMoneyBoxClick(this, bankData))) {
            Column(Modifier.padding(16.dp)) {
                Text(bankData.accountTitle)
                Text(if (viewModel.isHideAmount.value) "" else bankData.accountMoneyBox)
            }
        }
    }

    @Composable
    fun BankContentMenuItem() {
        TextButton(onClick = OpenBankMenu(this)) { Text(MainTabItem.Finance.title) }
    }

    @Composable
    fun CardContentItem(card: CardData) {
        Card(Modifier.fillMaxWidth().padding(8.dp).clickable { openScreen(card.number) }) {
            Text(card.number, Modifier.padding(16.dp))
        }
    }

    @Composable
    fun CardContentMenuItem() {
        TextButton(onClick = { mainTabNavigate(MainTabItem.Finance) }) { Text(MainTabItem.Finance.title) }
    }

    @Composable
    fun BannerImageContent(item: BannerData) {
        Text(
            item.title,
            Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = BannerImageContentClickAction(this, item))
        )
    }

    @Composable
    fun BannerInputContentItem(item: BannerData) {
        var input by remember { mutableStateOf("") }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(item.title)
            BasicTextField(input, { input = it })
            Button(onClick = BannerInputSubmit(this@SHPMainActivity, input, item) { input = it }) { Text(item.subTitle) }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EditMenuBottomSheet() {
        val state = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        ModalBottomSheet({ viewModel.showEditBottomSheet(false) }, sheetState = state) {
            with(EditMenuBottomSheetContent(scope, state, this@SHPMainActivity)) { EditMenuContent() }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShortcutGroupContents() {
        val groups by viewModel.shortcutGroupData.collectAsState()
        val items = groups.second.orEmpty().groupBy { it.type }.map { (type, list) -> type to list as List<Any?> }
        ModalBottomSheet({ viewModel.showShortcutGroup(false) }) {
            LazyColumn {
                itemsIndexed(items) { index, _ -> ShortcutGroupItemRow(items, this@SHPMainActivity).renderGroupItem(this, index) }
            }
        }
    }

    @Composable
    fun ShortcutGroupItemContent(title: String, items: List<Any?>) {
        Column(Modifier.padding(8.dp)) {
            Text(title)
            items.filterIsInstance<ShortcutData>().forEach { item ->
                Text(item.title, Modifier.clickable { viewModel.addShortcutGroupEditList(item) })
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OpenBankingExpiredNearNoticeBottomSheet(notice: Triple<BankData, String, String>) {
        val state = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        ModalBottomSheet({ bankExpiredNotice.value = null }, sheetState = state) {
            OpenBankingExpiredNearNoticeBottomSheetContent(scope, this@SHPMainActivity, notice.first, state, notice.second, notice.third)
                .NoticeContent(this)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OpenBankingExpiredBottomSheet(message: String) {
        val state = rememberModalBottomSheetState()
        val scope = rememberCoroutineScope()
        ModalBottomSheet({ bankExpiredMessage.value = null }, sheetState = state) {
            with(OpenBankingExpiredSheetContent(scope, this@SHPMainActivity, state, message)) { content() }
        }
    }

    @Composable
    fun ShowEventPopup() {
        Text(MainTabItem.Benefit.title, Modifier.background(androidx.compose.ui.graphics.Color.White).padding(16.dp)
            .clickable { viewModel.showEventPopup(false) })
    }

    @Composable
    fun ShowNoticePopup() {
        Text(MainTabItem.Home.title, Modifier.background(androidx.compose.ui.graphics.Color.White).padding(16.dp)
            .clickable { viewModel.showNoticePopup(false) })
    }

    companion object {
        private const val TOP_BAR_KEY = 0x5350_0001
        private const val BOTTOM_BAR_KEY = 0x5350_0002
        private const val MAIN_CONTENT_KEY = 0x5350_0003
        private const val HYBRID_KEY = 0x5350_0004
        private const val HOME_CONTENT_KEY = 0x5350_0005
        private const val SHORTCUT_KEY = 0x5350_0006

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun homeContentsState(state: MutableState<*>?): List<HomeContentType> =
            (state?.value as? List<HomeContentType>).orEmpty()

        @JvmStatic
        fun loadingState(state: MutableState<Boolean>): Boolean = state.value

        @JvmStatic
        fun editModeShortcutState(state: MutableState<Boolean>): Boolean = state.value

        @JvmStatic
        fun homeContentTopPosition(state: MutableIntState): Int = state.intValue

        @JvmStatic
        fun setHomeContentTopPosition(state: MutableIntState, top: Int) {
            state.intValue = top
        }
    }
}
