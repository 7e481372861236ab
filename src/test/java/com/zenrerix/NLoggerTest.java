package com.zenrerix;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.zenrerix.nlogger.NLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Usage events carry the app's execution count and the ad-inflow cookies. */
@RunWith(RobolectricTestRunner.class)
public class NLoggerTest {

    @Test
    public void eventCarriesExecutionCountAndCookies() {
        Context context = ApplicationProvider.getApplicationContext();
        NLogger.configure(context);
        NLogger.configure(context);
        NLogger.updateAdInflow(Collections.singletonMap("utm_source", "push"));
        NLogger.event("native.LOGIN", Collections.singletonMap("menu", "login"));

        List<Map<String, String>> events = NLogger.queued();
        Map<String, String> last = events.get(events.size() - 1);
        assertEquals("2", last.get("nth_exec_cnt"));
        assertEquals("push", last.get("utm_source"));
        assertEquals("native.LOGIN", last.get("nth_event"));
        assertEquals("login", last.get("menu"));
    }
}
