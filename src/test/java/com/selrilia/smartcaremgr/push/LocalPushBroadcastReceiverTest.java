package com.selrilia.smartcaremgr.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.package_.JsonKeyLookup2;
import com.selrilia.sswf.smail.SmailStartTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A local push is kept in a file until its alarm fires; the alarm hands it to the notification (whose service name is
 * hidden, so none is posted here) and drops the file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class LocalPushBroadcastReceiverTest {

    @Test
    public void theAlarmDropsTheStoredPush() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonKeyLookup2 push = new JsonKeyLookup2();
        push.setId("local1");
        push.setAlert("due today");
        LocalPushBroadcastReceiver.storePush(context, push);
        assertTrue(Arrays.asList(context.fileList()).contains("local1"));

        new LocalPushBroadcastReceiver().onReceive(context,
                new Intent(LocalPushBroadcastReceiver.ALARM_ACTION).putExtra("pushInfo", push));

        assertFalse(Arrays.asList(context.fileList()).contains("local1"));
    }
}
