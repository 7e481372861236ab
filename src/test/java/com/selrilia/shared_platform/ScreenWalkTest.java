package com.selrilia.shared_platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrilia.shared_platform.view.SHSPIntroActivity;
import com.selrilia.shared_platform.view.allplus.SHSPMainActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens on a phone of 360 x 740 dp, drawn with native graphics, walked by touch from the shared platform's start
 * (openMainActivity: its intro, the meta update, the MAIN menu) through the main screen's tabs. Each shown control must
 * have a size, lie on the screen (or in a scrolling parent) and take the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void walkFromTheStartByTouchFindsEveryShownControlUsable() throws Exception {
        MockWebServer server = SharedPlatformJobsTest.platformServer(SharedPlatformJobsTest.META);
        try {
            SHSPProperty property = new SHSPProperty();
            property.setSubChannel("03");
            property.mainPageList = new JSONArray();
            SHSharedPlatform.instance().initialize(app, property);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SHSharedPlatform.instance().openMainActivity(host, new SharedPlatformJobsTest.Responder());
            Activity intro = Robolectric.buildActivity(SHSPIntroActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            List<String> faults = new ArrayList<>(check(intro));
            Intent main = SharedPlatformJobsTest.nextStarted(app);
            assertEquals(SHSPMainActivity.class.getName(), main.getComponent().getClassName());
            SHSPMainActivity screen = Robolectric.buildActivity(SHSPMainActivity.class, main).setup().get();
            ShadowLooper.idleMainLooper();

            TabLayout tabs = screen.findViewById(R.id.shsp_main_tab);
            ViewPager pager = screen.findViewById(R.id.shsp_main_viewpager);
            for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
                tap(screen, tabs.getTabAt(i).view);
                ShadowLooper.idleMainLooper();
                if (pager.getCurrentItem() != i) faults.add("tab " + i + " not reached by a touch");
                faults.addAll(check(screen));
            }
            assertEquals(new ArrayList<String>(), faults);
        } finally {
            server.shutdown();
        }
    }

    private static void tap(Activity screen, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Each shown control (a clickable view with an id or a word) that lies on the screen or in a scrolling parent. */
    private static List<String> check(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        List<String> faults = new ArrayList<>();
        check(screen.getClass().getSimpleName(), root, root, false, faults);
        return faults;
    }

    private static void check(String screen, View root, View v, boolean scrolled, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        boolean onScreen = at[0] < root.getWidth() && at[1] < root.getHeight() && at[0] + v.getWidth() > 0 && at[1] + v.getHeight() > 0;
        if (scrolled && !onScreen) return; // reached by scrolling, or a page of a pager that is not shown
        boolean control = v.isClickable() && (v.getId() != View.NO_ID || v instanceof TextView)
                && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0 && v.getHeight() == 0);
        boolean whole = at[0] >= -1 && at[1] >= -1 && at[0] + v.getWidth() <= root.getWidth() + 1 && at[1] + v.getHeight() <= root.getHeight() + 1;
        if (control && (whole || !scrolled)) { // a control cut by a scrolling parent's edge is reached by scrolling
            String name = screen + " " + (v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId()));
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!whole) faults.add(name + " is off the screen");
            else if (!within(hit(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2), v)) faults.add(name + " is not reached by a touch");
        }
        if (v instanceof ViewGroup) {
            boolean scroller = v instanceof ScrollView || v instanceof AbsListView || v instanceof ViewPager
                    || v instanceof android.widget.HorizontalScrollView || v.getClass().getName().endsWith("RecyclerView");
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(screen, root, ((ViewGroup) v).getChildAt(i), scrolled || scroller, faults);
        }
    }

    private static boolean within(View hit, View control) {
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == control) return true;
        return false;
    }

    /** The view that a touch at window point x, y reaches: the topmost clickable one, as dispatchTouchEvent finds it. */
    private static View hit(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        return v.isClickable() ? v : null;
    }
}
