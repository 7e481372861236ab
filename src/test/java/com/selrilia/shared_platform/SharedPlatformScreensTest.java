package com.selrilia.shared_platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;
import com.selrilia.shared_platform.core.SHSPHybridWebViewActivity;
import com.selrilia.shared_platform.core.SHSPMultiWebViewActivity;
import com.selrilia.shared_platform.core.SHSPWebView;
import com.selrilia.shared_platform.core.SHSPWebViewActivity;
import com.selrilia.shared_platform.core.action.extra.SHSPInvestmentAcctAuthActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridView;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMainActivity;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridTransparentActivity;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;
import com.selrilia.shared_platform.presentation.payment.PcPaymentActivity;
import com.selrilia.shared_platform.presentation.view.SHSPPdfActivity;
import com.selrilia.shared_platform.presentation.view.bridge.SHPBridgeActivity;
import com.selrilia.shared_platform.presentation.view.join.SHPJoinTelTermsActivity;
import com.selrilia.shared_platform.view.SHSPHiddenMenuActivity;
import com.selrilia.shared_platform.view.allplus.SHSHybridTradingPensionActivity;
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEventView;
import com.selrilia.shared_platform.view.allplus.SHSPHybridExpiredActivity;
import com.selrilia.shared_platform.view.allplus.SHSPHybridTradingNoShadowActivity;
import com.selrilia.shared_platform.view.allplus.camera.SHSPCameraActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarNoDataActivity;
import com.selrilia.shared_platform.view.allplus.main.panel.finance.SHSPMainFinanceFragment;
import com.selrilia.shared_platform.view.allplus.main.panel.finance.section.SHSPFinanceWelcomeSection;
import com.selrilia.shared_platform.view.allplus.main.panel.membership.SHSPMainMembershipFragment.AssetType;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPMainAssetPopupFragment;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset.SHSPMainAssetPopupMemberView;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.view.asset.SHSPMainAssetPopupNonMemberView;
import com.selrilia.shared_platform.view.allplus.menu.activity.SHSPMenuSearchActivity;
import com.selrilia.shared_platform.view.allplus.setting.SHSPSettingProfilerActivity;
import com.selrilia.shared_platform.view.talk.SPMCCardCategoryActivity;
import com.selrilia.shared_platform.view.talk.SPMCSubMainActivity;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCounselorMsg;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCustomerMsg;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.view.SHSPIntroActivity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.components.DragSortListView.DragSortListView;
import com.selrilia.shared_platform.core.SHSPNoticeActivity;
import com.selrilia.shared_platform.core.action.extra.SHSPBankAcctAuthActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuActivity;
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuSearchActivity;
import com.selrilia.shared_platform.presentation.view.SHSPTermsActivity;
import com.selrilia.shared_platform.presentation.view.join.SHPJoinTermsActivity;
import com.selrilia.shared_platform.view.allplus.SHSPAccountEditActivity;
import com.selrilia.shared_platform.view.allplus.SHSPAssetOrderActivity;
import com.selrilia.shared_platform.view.allplus.SHSPHybridStepActivity;
import com.selrilia.shared_platform.view.allplus.SHSPHybridTradingActivity;
import com.selrilia.shared_platform.view.allplus.SHSPHybridTradingETFActivity;
import com.selrilia.shared_platform.view.allplus.SHSPMainActivity;
import com.selrilia.shared_platform.view.allplus.SHSPSmartReportActivity;
import com.selrilia.shared_platform.view.allplus.SHSPSettingActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarShareActivity;
import com.selrilia.shared_platform.view.allplus.setting.SHSPSettingAlarmActivity;
import com.selrilia.shared_platform.view.talk.SPMCCommonNodeActivity;
import com.selrilia.shared_platform.view.talk.SPMCMainActivity;
import com.selrilia.shared_platform.view.talk.SPMCTalkActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The shared platform's screens, each started from its own intent, come up with the views that
 * their code looks up (layouts in src/main/res).
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPlatformScreensTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void initialize() throws Exception {
        SHSharedPlatform.instance().initialize(app, new SHSPProperty());
    }

    private <T extends Activity> T open(Class<T> screen, Class<? extends View> type, int id) {
        return open(new Intent(app, screen), screen, type, id);
    }

    private <T extends Activity> T open(Intent intent, Class<T> screen, Class<? extends View> type, int id) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        assertTrue(screen.getSimpleName(), type.isInstance(activity.findViewById(id)));
        return activity;
    }

    @Test
    public void menuScreensOpenThroughTheirDataBindingLayouts() {
        open(SHPMenuActivity.class, RecyclerView.class, R.id.shp_menu_all_menu);
        open(SHPMenuSearchActivity.class, View.class, R.id.shp_menu_search_input);
        open(SHPJoinTermsActivity.class, View.class, R.id.join_terms_view_pager);
    }

    @Test
    public void settingScreensOpenWithTheirNavigationBar() {
        open(SHSPSettingActivity.class, SHSPNavigationBar.class, R.id.shsp_navigation_bar);
        open(SHSPSettingAlarmActivity.class, SHSPNavigationBar.class, R.id.shsp_navigation_bar);
        open(SHSPNoticeActivity.class, View.class, R.id.shsp_webview);
    }

    @Test
    public void accountScreensOpenWithTheirLists() {
        open(SHSPAccountEditActivity.class, DragSortListView.class, R.id.shsp_account_drag_listview);
        open(SHSPAssetOrderActivity.class, DragSortListView.class, R.id.shsp_account_drag_listview);
        open(SHSPBankAcctAuthActivity.class, View.class, R.id.shsp_btn_ok);
    }

    @Test
    public void scrapingTestScreenOpensWithItsForm() {
        open(com.selrilia.shared_platform.core.scraping.SHSPScrapingTestActivity.class, android.widget.EditText.class, R.id.name);
    }

    @Test
    public void calendarHybridStepAndTalkScreensOpen() {
        open(SHSPCalendarActivity.class, SHSPNavigationBar.class, R.id.shsp_navigation_bar);
        open(SHSPCalendarShareActivity.class, View.class, R.id.shsp_calendar_popup_share);
        open(SHSPHybridStepActivity.class, View.class, R.id.shsp_step_container);
        open(SPMCMainActivity.class, View.class, R.id.viewpager_main);
    }

    @Test
    public void allPlusMainOpensWithTheHostsMainPageList() throws Exception {
        SHSPProperty property = new SHSPProperty();
        property.mainPageList = new JSONArray();
        SHSharedPlatform.instance().initialize(app, property);
        open(SHSPMainActivity.class, View.class, R.id.shsp_main_viewpager);
    }

    /** Without the host's mainPageList (a process restored from memory) the all-plus main screen still resumes (it restarts the app). */
    @Test
    public void allPlusMainWithoutAMainPageListResumes() throws Exception {
        java.lang.reflect.Field property = SHSharedPlatform.class.getDeclaredField("_property"); // an earlier test's list stays
        property.setAccessible(true);
        ((JSONObject) property.get(null)).remove("mainPageList");
        SHSPMainActivity main = Robolectric.buildActivity(SHSPMainActivity.class).setup().get();
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
    }

    /** Opened while the schedules are still loading, the calendar waits for them: none found moves to its no-data screen. */
    @Test
    public void calendarOpenedWhileSchedulesLoadMovesToNoDataWhenNoneCome() {
        com.selrilia.shared_platform.core.calendar.SHSPCalendarLoadManager loads = com.selrilia.shared_platform.core.calendar.SHSPCalendarLoadManager.instance();
        loads.setCalendarLoadStatus(com.selrilia.shared_platform.core.calendar.SHSPCalendarLoadManager.CALENDAR_LOAD_STATUS.DOING);
        try {
            SHSPCalendarActivity calendar = Robolectric.buildActivity(SHSPCalendarActivity.class).setup().get();
            loads.finishedLoadingCalendarSchedule();
            assertEquals(SHSPCalendarNoDataActivity.class.getName(), shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
        } finally {
            loads.setCalendarLoadStatus(com.selrilia.shared_platform.core.calendar.SHSPCalendarLoadManager.CALENDAR_LOAD_STATUS.NONE);
        }
    }

    /** As SHSPNavigator starts a menu's class: its id and the menu's and caller's parameters as a JSON object. */
    private <T extends Activity> void openAsNavigator(Class<T> screen, Class<? extends View> type, int id) {
        open(new Intent(app, screen).putExtra("id", screen.getSimpleName()).putExtra("parameter", new JSONObject().toString()),
                screen, type, id);
    }

    @Test
    public void screensReadingTheNavigatorsParameterOpen() {
        openAsNavigator(SHSPTermsActivity.class, View.class, R.id.shsp_terms_title);
        openAsNavigator(SHSPSmartReportActivity.class, View.class, R.id.shsp_webview);
        openAsNavigator(SPMCTalkActivity.class, View.class, R.id.spmc_drawer_layout);
        openAsNavigator(SPMCCommonNodeActivity.class, View.class, R.id.exlv_common_node);
    }

    /** The smart report opened with no parameter extra still comes up with its web view. */
    @Test
    public void smartReportWithoutAParameterOpens() {
        open(new Intent(app, SHSPSmartReportActivity.class).putExtra("id", "SMART_REPORT"), SHSPSmartReportActivity.class, View.class, R.id.shsp_webview);
    }

    @Test
    public void allPlusTermsShowTheCallersListAsOneTabATermAndLoadTheFirst() throws Exception {
        JSONObject parameter = new JSONObject().put("title", "Terms").put("list", new JSONArray()
                .put(new JSONObject().put("title", "A").put("content", "https://a.example/a"))
                .put(new JSONObject().put("title", "B").put("content", "https://a.example/b")));
        com.selrilia.shared_platform.view.allplus.SHSPTermsActivity terms = open(new Intent(app, com.selrilia.shared_platform.view.allplus.SHSPTermsActivity.class)
                .putExtra("id", "TERMS").putExtra("parameter", parameter.toString()),
                com.selrilia.shared_platform.view.allplus.SHSPTermsActivity.class, ViewGroup.class, R.id.shsp_terms_container);
        ShadowLooper.idleMainLooper();

        assertEquals(2, ((ViewGroup) terms.findViewById(R.id.shsp_terms_container)).getChildCount());
        assertEquals("https://a.example/a", shadowOf((WebView) terms.findViewById(R.id.shsp_terms_webview)).getLastLoadedUrl());
    }

    /** As SHSPNavigator starts a hybrid menu: its id, style, category (the contents domain), url, imageTitle and parameter. */
    private <T extends Activity> void openAsHybridMenu(Class<T> screen, Class<? extends View> type, int id) {
        open(new Intent(app, screen).putExtra("id", screen.getSimpleName()).putExtra("style", "DEFAULT")
                .putExtra("category", "ONE").putExtra("url", "page.html").putExtra("imageTitle", "").putExtra("parameter", "{}"),
                screen, type, id);
    }

    @Test
    public void oldHybridContainersAndTradingScreensOpenAsTheNavigatorStartsAHybridMenu() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SHSPHybridActivity.class, SHSPHybridTradingActivity.class,
                SHSPHybridTradingETFActivity.class, SHSPHybridTradingNoShadowActivity.class, SHSHybridTradingPensionActivity.class,
                SHSPHybridExpiredActivity.class, SHSPHybridWebViewActivity.class)) {
            openAsHybridMenu(screen, SHSPNavigationBar.class, R.id.shsp_navigation_bar);
        }
        openAsHybridMenu(SHSPMultiWebViewActivity.class, FrameLayout.class, R.id.shsp_container2);
        openAsHybridMenu(SHSPWebViewActivity.class, SHSPWebView.class, R.id.shsp_webview);
        openAsHybridMenu(SHSPSettingProfilerActivity.class, SHSPHybridView.class, R.id.shsp_profiler_hybridview);
    }

    /** A menu opened in the CLEAR history mode over a trading page opened without a menu id adds its page. */
    @Test
    public void tradingScreensOpenAClearedMenuOverAPageWithoutAMenuId() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SHSPHybridTradingActivity.class, SHSPHybridTradingETFActivity.class)) {
            Intent first = new Intent(app, screen).putExtra("style", "DEFAULT").putExtra("category", "ONE")
                    .putExtra("url", "page.html").putExtra("imageTitle", "").putExtra("parameter", "{}");
            org.robolectric.android.controller.ActivityController<? extends Activity> trading = Robolectric.buildActivity(screen, first).setup();
            ShadowLooper.idleMainLooper();
            trading.newIntent(new Intent(first).putExtra("id", "PAGE").putExtra("HISTORY", "CLEAR"));
            ShadowLooper.idleMainLooper();
            assertEquals(screen.getSimpleName(), 2,
                    ((androidx.fragment.app.FragmentActivity) trading.get()).getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    /** A layer popup on screen survives the screen's recreation (a rotation) with its page and close key. */
    @Test
    public void layerPopupSurvivesTheScreensRecreation() {
        org.robolectric.android.controller.ActivityController<SHSPSettingActivity> setting = Robolectric.buildActivity(SHSPSettingActivity.class).setup();
        setting.get().showLayerPopup("https://a.example/popup.html", "POPUP_CLOSED", "");
        ShadowLooper.idleMainLooper();
        setting.recreate();
        ShadowLooper.idleMainLooper();
        com.selrilia.shared_platform.view.allplus.SHSPOneLayerPopupFragment popup = (com.selrilia.shared_platform.view.allplus.SHSPOneLayerPopupFragment)
                setting.get().getSupportFragmentManager().findFragmentByTag("one_layer_popup_dialog");
        popup.closeEventPopup();
        assertEquals(14, new com.selrilia.shared_platform.utils.SHSPPreference(app).getString("SHARED_COMMON_SETTING", "POPUP_CLOSED").length());
    }

    /** The navigator passes a menu's missing image title as null: the hybrid screen shows its text title. */
    @Test
    public void hybridMenuWithoutAnImageTitleOpensWithItsTextTitle() {
        open(new Intent(app, SHSPHybridActivity.class).putExtra("id", "PAGE").putExtra("style", "DEFAULT").putExtra("category", "ONE")
                .putExtra("url", "page.html").putExtra("title", "Page").putExtra("parameter", "{}"),
                SHSPHybridActivity.class, SHSPNavigationBar.class, R.id.shsp_navigation_bar);
    }

    /** A tel: link on a device with no dialler (a tablet) leaves the screen open. */
    @Test
    public void telLinkWithNoAppForItLeavesTheScreenOpen() {
        SHSPSettingActivity screen = open(SHSPSettingActivity.class, SHSPNavigationBar.class, R.id.shsp_navigation_bar);
        shadowOf(app).checkActivities(true);
        screen.onShspScheme("tel:0000-0001");
        assertFalse(screen.isFinishing());
    }

    /** A page of the new container is asked for at its category's contents domain, joined to its url by one "/". */
    @Test
    public void newHybridContainerAsksForThePageUnderItsCategorysContentsDomain() {
        com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity screen = Robolectric.buildActivity(
                com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity.class, new Intent(app,
                        com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity.class).putExtra("id", "PAGE")
                        .putExtra("category", "BANK").putExtra("url", "page.html").putExtra("status", "{}").putExtra("parameter", "{}"))
                .setup().get();
        ShadowLooper.idleMainLooper();

        SHPHybridView page = (SHPHybridView) screen.findViewById(R.id.shp_hybridview);
        assertEquals(System.getProperty("shsp.server") + "/dev/contents/bank/page.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The setting rows and the trading tool bars' buttons reach their screen's click handler (a layout's onClick). */
    @Test
    public void settingRowAndEtfToolBarButtonReachTheirHandlers() {
        SHSharedPlatform.instance().setResponder(null);
        open(SHSPSettingActivity.class, View.class, R.id.shsp_one_setting_cache).findViewById(R.id.shsp_one_setting_cache).performClick();
        assertEquals("화면 캐시 정보를 삭제 하시겠습니까?", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        Activity etf = open(new Intent(app, SHSPHybridTradingETFActivity.class).putExtra("id", "ETF").putExtra("category", "ONE").putExtra("imageTitle", "")
                .putExtra("url", "page.html").putExtra("parameter", "{}"), SHSPHybridTradingETFActivity.class, View.class, R.id.btn_etf_trade);
        SHSharedPlatform.instance().setLastClickTime(0);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        etf.findViewById(R.id.btn_etf_trade).performClick();
        // Trading needs an ETF account (the "ETF_ACCOUNT" storage value): without one the button only explains.
        assertEquals("해당 서비스는 ETF 서비스 신규 후 이용이 가능합니다.", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void newHybridContainersShowTheirPageInAHybridView() {
        openAsHybridMenu(SHPHybridMainActivity.class, SHPHybridView.class, R.id.shp_hybridview);
        openAsHybridMenu(SHPHybridMultiActivity.class, SHPHybridView.class, R.id.shsp_hybridview);
        openAsHybridMenu(SHPHybridTransparentActivity.class, SHPHybridView.class, R.id.shp_hybridview);
    }

    /** A section given as "{key=value, ...}" text keeps a url with a query whole. */
    @Test
    public void multiContainerKeepsTheWholeUrlOfASectionGivenAsKeyValueText() {
        Activity multi = open(new Intent(app, SHPHybridMultiActivity.class).putExtra("id", "MULTI").putExtra("style", "DEFAULT")
                .putExtra("category", "ONE").putExtra("parameter", "{top:'{url=https://a.example/top?x=1}',bottom:'{url=https://a.example/bottom}'}"),
                SHPHybridMultiActivity.class, SHPHybridView.class, R.id.shsp_hybridview);
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment top = ((androidx.fragment.app.FragmentActivity) multi).getSupportFragmentManager().findFragmentById(R.id.shp_hybrid_container1);
        assertEquals("https://a.example/top?x=1", ((com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiFragment) top).getMUrl());
    }

    /** On a fresh install (no recent menus stored) the first opened menu starts the recent-menu history. */
    @Test
    public void firstOpenedMenuStartsTheRecentMenuHistory() throws Exception {
        SHPMenuActivity menu = open(SHPMenuActivity.class, RecyclerView.class, R.id.shp_menu_all_menu);
        java.lang.reflect.Method save = SHPMenuActivity.class.getDeclaredMethod("saveHistoryMenu", SHPMenuActivity.RecentlyUseMenu.class);
        save.setAccessible(true);
        save.invoke(menu, new SHPMenuActivity.RecentlyUseMenu("A", "MENU_A", "MENU_A"));
        JSONArray history = new JSONArray(new com.selrilia.shared_platform.utils.SHSPPreference(app).getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY"));
        assertEquals(1, history.length());
        assertEquals("MENU_A", history.getJSONObject(0).getString("url"));
    }

    /** Search text matching a bracket in a menu path lists that menu. */
    @Test
    public void menuSearchListsAMenuWhosePathHoldsTheSearchedBracket() throws Exception {
        com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem card = new com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem();
        card.setPath("카드 ▸ 카드(신용)");
        SHPMenuSearchActivity search = open(SHPMenuSearchActivity.class, View.class, R.id.shp_menu_search_input);
        SHSPNavigator.instance().setSearchMenuList(new java.util.ArrayList<>(java.util.Collections.singletonList(card)));
        ((TextView) search.findViewById(R.id.shp_menu_search_input)).setText("(");
        TextView count = search.findViewById(R.id.shp_menu_search_result_count);
        for (int i = 0; i < 50 && !"1".contentEquals(count.getText()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        SHSPNavigator.instance().setSearchMenuList(null);
        assertEquals("1", count.getText().toString());
    }

    /** The finance panel's welcome pager shows a list shorter than a page, from its first item. */
    @Test
    public void financeWelcomePagerShowsAShortListFromItsFirstItem() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SHSPFinanceWelcomeSection welcome = new SHSPFinanceWelcomeSection(host, new SHSPMainFinanceFragment());
        welcome.getContentsData().add(new JSONObject().put("sraFstCotTt", "first"));
        welcome.draw();

        ViewPager pager = welcome.findViewById(R.id.shsp_finance_welcome_contents);
        assertEquals(1, pager.getAdapter().getCount());
        View page = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("first", ((TextView) page.findViewById(R.id.shsp_finance_welcome_contents_text)).getText().toString());
    }

    /** A member answer for a tab that opened as non-member brings that tab's member page into the asset popup's pager. */
    @Test
    public void assetPopupPagerShowsTheMemberPageOnceAMemberAnswerComes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SHSPMainAssetPopupFragment.SHSPAssetPopupViewPagerAdapter pages = new SHSPMainAssetPopupFragment.SHSPAssetPopupViewPagerAdapter();
        SHSPMainAssetPopupMemberView member = new SHSPMainAssetPopupMemberView(host, null);
        pages.addView(AssetType.POINT, member, new SHSPMainAssetPopupNonMemberView(host));
        pages.setIsMember(AssetType.POINT, false);
        ViewPager pager = new ViewPager(host);
        host.setContentView(pager);
        pager.setAdapter(pages);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);

        pages.setIsMember(AssetType.POINT, true);
        assertSame(pager, member.getParent());
    }

    /** The card talk page asks to hide the link bar from the web view's bridge thread: the bar hides and the screen stays. */
    @Test
    public void cardCategoryHidesItsLinkBarWhenItsPageAsksFromTheBridgeThread() throws Exception {
        SPMCCardCategoryActivity screen = open(new Intent(app, SPMCCardCategoryActivity.class).putExtra("id", "SPMCCardCategoryActivity")
                .putExtra("parameter", "{}"), SPMCCardCategoryActivity.class, View.class, R.id.spmc_hybrid_link_menu);
        screen.callFromHybrid("{type:showLink,isShow:1}");
        ShadowLooper.idleMainLooper();

        java.util.concurrent.atomic.AtomicReference<Throwable> failed = new java.util.concurrent.atomic.AtomicReference<>();
        Thread bridge = new Thread(() -> {
            try {
                screen.callFromHybrid("{type:showLink,isShow:0}");
            } catch (Throwable e) {
                failed.set(e);
            }
        });
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper();
        assertNull(String.valueOf(failed.get()), failed.get());
        assertEquals(View.GONE, screen.findViewById(R.id.spmc_hybrid_link_menu).getVisibility());
    }

    @Test
    public void bridgeJoinTermsAndPdfScreensOpen() {
        openAsNavigator(SHPBridgeActivity.class, View.class, R.id.imgMascot);
        openAsNavigator(SHPJoinTelTermsActivity.class, ViewPager.class, R.id.join_tel_terms_view_pager);
        openAsNavigator(SHSPPdfActivity.class, RecyclerView.class, R.id.shsp_pdf_recyclerview);
        // The payment screen's layout, activity_pc_payment, is also the super app's PC-payment screen's, whose binding
        // the app's mapper gives first: the screen's initView stops on it.
        assertThrows(ClassCastException.class, () -> openAsNavigator(PcPaymentActivity.class, View.class, R.id.dbv_scanner));
    }

    @Test
    public void authCameraCalendarMenuSearchAndTalkScreensOpen() {
        openAsNavigator(SHSPInvestmentAcctAuthActivity.class, View.class, R.id.shsp_btn_ok);
        openAsNavigator(SHSPCameraActivity.class, SurfaceView.class, R.id.surfaceView);
        openAsNavigator(SHSPCalendarNoDataActivity.class, View.class, R.id.shsp_calendar_today);
        openAsNavigator(SHSPMenuSearchActivity.class, FrameLayout.class, R.id.shsp_menu_search_fragment);
        openAsNavigator(SHSPHiddenMenuActivity.class, RadioGroup.class, R.id.rgServer);
        openAsNavigator(SPMCCardCategoryActivity.class, View.class, R.id.spmc_drawer_layout);
        openAsNavigator(SPMCSubMainActivity.class, View.class, R.id.btn_submain_bank_button);
    }

    /** The hidden menu's grid lists its switches and buttons. */
    @Test
    public void hiddenMenuGridListsItsActions() {
        SHSPHiddenMenuActivity menu = open(SHSPHiddenMenuActivity.class, RecyclerView.class, R.id.rcView);
        assertTrue(((RecyclerView) menu.findViewById(R.id.rcView)).getAdapter().getItemCount() > 0);
    }

    /** A launch-event box hidden in its seventh bounce (the tenth of frames a second apart) is not shown again. */
    @Test
    public void launchEventBoxHiddenInItsLastBounceIsNotShownAgain() {
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        SHSPLaunchEventView event = new SHSPLaunchEventView(app) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                shown.add(visibility);
            }
        };
        event.showBox(null);
        for (long frame = 0; frame <= 9000; frame += 1000) {
            event.getChildAt(0).getAnimation().getTransformation(frame, new android.view.animation.Transformation());
        }
        event.hideBox();
        shown.clear();
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(shown.contains(View.VISIBLE));
    }

    /** A popular-menu row's title is 10dp in pixels, on a screen of density two as on one of density one. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi")
    public void searchPopularViewTitleIsTenDp() {
        com.selrilia.shared_platform.view.allplus.menu.view.SHSPSearchPopularView row = new com.selrilia.shared_platform.view.allplus.menu.view.SHSPSearchPopularView(app,
                new com.google.gson.Gson().fromJson("{\"title\": \"Menu\"}", com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem.class));
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_10dp), ((TextView) row.getChildAt(0)).getTextSize(), 0f);
    }

    @Test
    public void deepLinkAndLocalBroadcastScreensHandOnTheirTargetAndFinish() {
        com.selrilia.shared_platform.view.SHSPDeepLinkActivity link = Robolectric.buildActivity(com.selrilia.shared_platform.view.SHSPDeepLinkActivity.class,
                new Intent(app, com.selrilia.shared_platform.view.SHSPDeepLinkActivity.class).putExtra("SHSP_TARGET_URL", "https://a.example/app")).setup().get();
        assertTrue(link.isFinishing());
        assertEquals("https://a.example/app", shadowOf(link).getNextStartedActivity().getDataString());

        java.util.List<Intent> heard = new java.util.ArrayList<>();
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                heard.add(intent);
            }
        }, new android.content.IntentFilter("shared_platform_action"));
        com.selrilia.shared_platform.view.SHSPLocalBRActivity relay = Robolectric.buildActivity(com.selrilia.shared_platform.view.SHSPLocalBRActivity.class,
                new Intent(app, com.selrilia.shared_platform.view.SHSPLocalBRActivity.class).putExtra("SHSP_MENU_ID", "MAIN").putExtra("SHSP_PARAM", "{}")).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(relay.isFinishing());
        assertEquals("MAIN", heard.get(0).getStringExtra("SHSP_MENU_ID"));
    }

    /** The navigator's lifecycle callback is registered only with "logging" (develop builds); then it follows each screen. */
    @Test
    public void theNavigatorFollowsTheScreensThatOpenMainStartsOnlyWithLogging() {
        SHSPNavigator.instance().set_lifecycleCallback(null); // an earlier test's application held it
        SHSharedPlatform.instance().setResponder(null);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        SHSharedPlatform.instance().openMainActivity(login, null);
        Intent started = shadowOf(login).getNextStartedActivity();
        // Without it a screen started with ACTION_MAIN opens no default menu (INTRO, which no meta holds): no alert.
        Robolectric.buildActivity(SHSPSettingActivity.class, new Intent(app, SHSPSettingActivity.class).setAction(Intent.ACTION_MAIN)).setup();
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());

        SHSharedPlatform.instance().setProperty("logging", true);
        SHSharedPlatform.instance().openMainActivity(login, null);
        SHSPIntroActivity intro = Robolectric.buildActivity(SHSPIntroActivity.class, started).create().get();
        assertSame(intro, SHSPNavigator.instance().currentActivity);
    }

    @Test
    public void receivedCustomerAndCounselorMessagesEachBindInTheirOwnRow() throws Exception {
        SPMCTalkActivity talk = Robolectric.buildActivity(SPMCTalkActivity.class, new Intent(app, SPMCTalkActivity.class)
                .putExtra("id", "SPMC_TALK").putExtra("parameter", "{}")).setup().get();
        java.lang.reflect.Method receive = SPMCTalkActivity.class.getDeclaredMethod("parseTalkReceive", JSONObject.class);
        receive.setAccessible(true);
        receive.invoke(talk, new JSONObject("{messages:[{seq:1,type:MSG,msg:question,cdate:'20240101120000',flag:C},"
                + "{seq:2,type:MSG,msg:answer,cdate:'20240101120100',flag:A}]}"));
        RecyclerView chat = talk.findViewById(R.id.recyclerview_spmc_chat);
        chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder customer = chat.findViewHolderForAdapterPosition(0), counselor = chat.findViewHolderForAdapterPosition(1);
        assertTrue(customer instanceof ViewHolderCustomerMsg);
        assertEquals("question", ((TextView) customer.itemView.findViewById(R.id.tv_chat_msg)).getText().toString());
        assertTrue(counselor instanceof ViewHolderCounselorMsg);
        assertEquals("answer", ((TextView) counselor.itemView.findViewById(R.id.tv_chat_msg)).getText().toString());
    }

    @Test
    public void waitingNoticeAndThreeAccountListBindWithTheirSpanAndPageCount() throws Exception {
        org.robolectric.android.controller.ActivityController<SPMCTalkActivity> screen = Robolectric.buildActivity(SPMCTalkActivity.class,
                new Intent(app, SPMCTalkActivity.class).putExtra("id", "SPMC_TALK").putExtra("parameter", "{}")).setup();
        SPMCTalkActivity talk = screen.get();
        java.lang.reflect.Method start = SPMCTalkActivity.class.getDeclaredMethod("parseTalkStart", JSONObject.class);
        java.lang.reflect.Method accounts = SPMCTalkActivity.class.getDeclaredMethod("parseBankAcntList", JSONObject.class);
        start.setAccessible(true);
        accounts.setAccessible(true);
        start.invoke(talk, new JSONObject("{messages:[{seq:1,talkId:T1}],templateMessage:'현재 대기 3명'}"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < 3; i++) {
            list.put(new JSONObject().put("예금종류", 1).put("신계좌변환여부", 1).put("계좌번호", "11000000000" + i).put("계좌번호_MASK", "110-***-" + i)
                    .put("상품코드", "P" + i).put("과목명", "A" + i).put("잔액", "100").put("잔액_MASK", "100"));
        }
        accounts.invoke(talk, new JSONObject().put("반복횟수", 3).put("예금내역", list));
        RecyclerView chat = talk.findViewById(R.id.recyclerview_spmc_chat);
        chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 1080, 1920);
        screen.pause(); // stops the polling that the start began

        android.text.Spanned notice = (android.text.Spanned) ((TextView) chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_chat_msg)).getText();
        android.text.style.ForegroundColorSpan[] spans = notice.getSpans(0, notice.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(0xff6e81f2, spans[0].getForegroundColor());
        assertEquals(3, notice.getSpanStart(spans[0]));
        View row = chat.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_curr_page)).getText().toString());
        assertEquals("/ 2", ((TextView) row.findViewById(R.id.tv_total_page)).getText().toString());
    }

    @Test
    public void pushEntryWithoutLoginClosesTheTalkWithoutStartingOne() {
        com.selrilia.shared_platform.core.SHSPUser.instance().put("LOGIN", false);
        SPMCTalkActivity talk = Robolectric.buildActivity(SPMCTalkActivity.class, new Intent(app, SPMCTalkActivity.class)
                .putExtra("id", "SPMC_TALK").putExtra("parameter", "{mo:'1',cs:'b',ta:'T1'}")).setup().get();
        assertTrue(talk.isFinishing());
        assertNull(org.robolectric.util.ReflectionHelpers.getField(talk, "mTask"));
    }

    @Test
    public void exchangeRateRowReboundToAnUnlinkedItemShowsItsFlagAndReportsNoClick() {
        java.util.List<Object> clicked = new java.util.ArrayList<>();
        com.selrilia.shared_platform.view.talk.adapter.SPMCBankExchangeRateRecyclerAdapter adapter =
                new com.selrilia.shared_platform.view.talk.adapter.SPMCBankExchangeRateRecyclerAdapter(app, clicked::add);
        com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem linked =
                new com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem(), plain =
                new com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem();
        linked.linkMenuId = "M1";
        plain.flagImgResId = R.drawable.spmc_chat_rolling_selected;
        adapter.setItemList(new java.util.ArrayList<>(java.util.Arrays.asList(linked, plain)));
        com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankExchangeRate row =
                (com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankExchangeRate) adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        row.getLinearAccountInfo().performClick();
        assertTrue(clicked.isEmpty());
        assertEquals(View.VISIBLE, row.getFlagImageView().getVisibility());
    }

    @Test
    public void selectListWithNoRowsGetsNoHeight() {
        android.widget.ListView list = new android.widget.ListView(app);
        list.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        list.setAdapter(new android.widget.ArrayAdapter<String>(app, android.R.layout.simple_list_item_1));
        list.setDividerHeight(2);
        com.selrilia.shared_platform.view.talk.util.SPMCUtil.getTotalHeightOfListView(list);
        assertEquals(0, list.getLayoutParams().height);
    }

    /** With no colours set by a caller, the asset bar draws its own opaque colours. */
    @Test
    public void assetProgressDrawsOpaqueWithItsOwnColours() {
        java.util.List<Integer> alphas = new java.util.ArrayList<>();
        android.graphics.Canvas canvas = new android.graphics.Canvas() {
            @Override
            public void drawRect(float l, float t, float r, float b, android.graphics.Paint paint) {
                alphas.add(paint.getColor() >>> 24);
            }
        };
        com.selrilia.shared_platform.components.SHSPAssetProgress bar = new com.selrilia.shared_platform.components.SHSPAssetProgress(app);
        bar.layout(0, 0, 300, 24);
        bar.draw(canvas);
        assertEquals(java.util.Arrays.asList(255, 255), alphas);
    }

    /** An account list that the view model sends after the dialog's list is laid out shows in its rows. */
    @Test
    public void accountListDialogShowsAListSentAfterItsRowsAreLaidOut() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.selrilia.shared_platform.presentation.action.extra.view.SHSPAcctListDialog dialog =
                new com.selrilia.shared_platform.presentation.action.extra.view.SHSPAcctListDialog();
        dialog.show(host.getSupportFragmentManager(), "acct");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        dialog.setAccountList(new java.util.ArrayList<>(java.util.Arrays.asList(new JSONObject().put("one_title", "A"))));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecyclerView list = dialog.requireView().findViewById(R.id.shsp_account_listview);
        assertEquals(1, list.getChildCount());
        assertTrue(((ViewGroup) list.getChildAt(0)).getChildAt(0) instanceof TextView);
        assertEquals("A", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
