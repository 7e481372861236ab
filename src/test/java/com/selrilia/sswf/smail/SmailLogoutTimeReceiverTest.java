package com.selrilia.sswf.smail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selrilia.sswf.module.timer.LogoutTimeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The automatic logout timer of the smail program (SmailApplication sets it, this receiver handles it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SmailLogoutTimeReceiverTest {

    @Test
    public void inTheBackgroundTheLogoutTimeIsKeptForTheNextStart() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        long before = System.currentTimeMillis();

        new SmailLogoutTimeReceiver().onReceive(app, new Intent(LogoutTimeReceiver.ACTION_LOGOUT));

        assertTrue(app.getLogoutTime() >= before);
    }

    @Test
    public void anotherActionChangesNothing() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        long unset = app.getLogoutTime();

        new SmailLogoutTimeReceiver().onReceive(app, new Intent("other"));

        assertEquals(unset, app.getLogoutTime());
    }
}
