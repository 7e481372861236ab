package com.selrilia.shared_platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.components.DragSortListView.DragSortListView;
import com.selrilia.shared_platform.core.SHSPNoticeActivity;
import com.selrilia.shared_platform.core.action.extra.SHSPBankAcctAuthActivity;
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuActivity;
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuSearchActivity;
import com.selrilia.shared_platform.presentation.view.join.SHPJoinTermsActivity;
import com.selrilia.shared_platform.view.allplus.SHSPAccountEditActivity;
import com.selrilia.shared_platform.view.allplus.SHSPAssetOrderActivity;
import com.selrilia.shared_platform.view.allplus.SHSPHybridStepActivity;
import com.selrilia.shared_platform.view.allplus.SHSPSettingActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarShareActivity;
import com.selrilia.shared_platform.view.allplus.setting.SHSPSettingAlarmActivity;
import com.selrilia.shared_platform.view.talk.SPMCMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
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
    public void calendarHybridStepAndTalkScreensOpen() {
        open(SHSPCalendarActivity.class, SHSPNavigationBar.class, R.id.shsp_navigation_bar);
        open(SHSPCalendarShareActivity.class, View.class, R.id.shsp_calendar_popup_share);
        open(SHSPHybridStepActivity.class, View.class, R.id.shsp_step_container);
        open(SPMCMainActivity.class, View.class, R.id.viewpager_main);
    }
}
