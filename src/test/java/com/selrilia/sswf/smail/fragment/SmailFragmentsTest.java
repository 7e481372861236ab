package com.selrilia.sswf.smail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.Util.SearchBar;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragment.MainTab.MemoFragment;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxAcntDetailFragment;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxAgreeDocWebViewFragment;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxInvestDetailFragment;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxLifeDetailFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.EnvListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Fragments of the main screen's menus, shown in a smail fragment screen (created and started). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SmailFragmentsTest {

    private static void show(Fragment fragment) {
        SmailBaseFragmentActivity host = Robolectric.buildActivity(SmailBaseFragmentActivity.class).create().start().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** As show, on a screen that still waits for its permission check, so the fragment makes no view. */
    private static void showWhilePermissionCheckIsNeeded(Fragment fragment) throws Exception {
        SmailBaseFragmentActivity host = Robolectric.buildActivity(SmailBaseFragmentActivity.class).create().start().get();
        Field need = BaseFragmentActivity.class.getDeclaredField("isNeedRequestPermissionCheck");
        need.setAccessible(true);
        need.set(host, true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void envListRowsShowTheirTitlesAndTakeClicks() {
        EnvListFragment env = new EnvListFragment();
        show(env);

        View row = env.getView().findViewById(R.id.Setting_BG);
        assertTrue(row.hasOnClickListeners());
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0);
        assertEquals(env.getString(R.string.title_bg), title.getText().toString());
        assertEquals(View.GONE, env.getView().findViewById(R.id.Setting_Set_Version)
                .findViewById(R.id.ImageView_Update).getVisibility());
    }

    /** The search bar finds its views, then stops on the hidden text colour of its period buttons. */
    @Test
    public void memoSearchBarFindsItsViewsThenStopsOnAHiddenColour() {
        MemoFragment memo = new MemoFragment();

        RuntimeException stop = assertThrows(RuntimeException.class, () -> show(memo));

        assertNotNull(memo.getView().findViewById(R.id.EditText_Keyword).getOnFocusChangeListener());
        StackTraceElement top = null;
        for (StackTraceElement e : stop.getStackTrace()) {
            if (e.getClassName().equals(SearchBar.class.getName())) { top = e; break; }
        }
        assertEquals("setTerm", top.getMethodName());
    }

    /** The terms page makes no web view while the permission check is needed, and its creation ends without one. */
    @Test
    public void agreeDocPageWaitsForThePermissionCheckWithoutAWebView() throws Exception {
        MsgBoxAgreeDocWebViewFragment doc = new MsgBoxAgreeDocWebViewFragment();
        showWhilePermissionCheckIsNeeded(doc);

        assertNull(doc.getView());
    }

    /** The same for the invest message's detail page. */
    @Test
    public void investDetailPageWaitsForThePermissionCheckWithoutAWebView() throws Exception {
        MsgBoxInvestDetailFragment detail = new MsgBoxInvestDetailFragment();
        showWhilePermissionCheckIsNeeded(detail);

        assertNull(detail.getView());
    }

    /** The same for the life message's detail page. */
    @Test
    public void lifeDetailPageWaitsForThePermissionCheckWithoutAWebView() throws Exception {
        MsgBoxLifeDetailFragment detail = new MsgBoxLifeDetailFragment();
        showWhilePermissionCheckIsNeeded(detail);

        assertNull(detail.getView());
    }

    /** The same for the account message's detail page. */
    @Test
    public void acntDetailPageWaitsForThePermissionCheckWithoutAWebView() throws Exception {
        MsgBoxAcntDetailFragment detail = new MsgBoxAcntDetailFragment();
        showWhilePermissionCheckIsNeeded(detail);

        assertNull(detail.getView());
    }
}
