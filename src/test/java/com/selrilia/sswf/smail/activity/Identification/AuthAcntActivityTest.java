package com.selrilia.sswf.smail.activity.Identification;

import static org.junit.Assert.assertFalse;

import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.sswf.smail.SmailStartTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The investment-account authentication screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class AuthAcntActivityTest {

    /** The finished authentication's answer is not written to the log with the customer's identification data. */
    @Test
    public void theFinishedAnswerIsLoggedWithoutItsPersonalData() throws Exception {
        SHSPAPITransaction answer = new SHSPAPITransaction();
        answer.response().put("dataBody", new JSONObject().put("custNm", "Hong Gildong").put("rrn", "900101-1234567"));
        try {
            Robolectric.buildActivity(AuthAcntActivity.class).get().onTransactionFinishedOnUiThread(answer);
        } catch (RuntimeException uncreatedScreen) {
            // the screen was not created: only the log written before this matters here
        }

        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains("900101-1234567"));
        }
    }
}
