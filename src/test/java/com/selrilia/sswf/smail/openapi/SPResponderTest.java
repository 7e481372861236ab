package com.selrilia.sswf.smail.openapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selrilia.shared_platform.core.action.SHSPActionResponder;
import com.selrilia.sswf.smail.SmailStartTest;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The shared platform's actions as the smail program answers them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SPResponderTest {

    /** An incoming action is logged by its name and keys; a certificate password it carries stays out of the log. */
    @Test
    public void receivedActionIsLoggedWithoutItsPassword() {
        HashMap<String, Object> action = new HashMap<String, Object>();
        action.put(SHSPActionResponder.KEY_ACTION, "certSign");
        action.put("password", "cert-pw-1234");

        new SPResponder(RuntimeEnvironment.getApplication()).onReceive(action);

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains("cert-pw-1234"));
            logged |= String.valueOf(item.msg).contains("certSign");
        }
        assertTrue(logged);
    }
}
