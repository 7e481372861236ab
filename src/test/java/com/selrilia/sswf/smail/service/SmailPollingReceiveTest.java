package com.selrilia.sswf.smail.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import com.selrilia.sswf.smail.SmailStartTest;
import com.selrilia.sswf.smail.Util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SmailPollingReceiveTest {

    /**
     * The polling alarm's version check asks Firebase for the push token (no Firebase app here: the request fails
     * inside its catch) and goes on to its daily check, which stops at the local token alarm's hidden service name.
     */
    @Test
    public void versionCheckGetsPastTheTokenRequestToTheHiddenAlarmServiceName() {
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> new SmailPollingReceive().onReceive(RuntimeEnvironment.getApplication(), new Intent()));

        assertEquals(Utils.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("removeLocalTokenAlarmService", stop.getStackTrace()[0].getMethodName());
    }
}
