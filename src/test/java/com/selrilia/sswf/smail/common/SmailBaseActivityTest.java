package com.selrilia.sswf.smail.common;

import static org.junit.Assert.assertEquals;

import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.smail.SmailStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Smail screens' base: the rooting check's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SmailBaseActivityTest {

    /** An application that already knows the device is rooted (rule 7). */
    public static class RootedApp extends SmailStartTest.StartInTest {
        @Override
        public int checkRooting(RootingCheckListener listener) {
            return 7;
        }
    }

    /** A screen that counts its kill alerts (their dialog's layout service is a hidden name here). */
    public static class CountingScreen extends SmailBaseActivity {
        int killAlerts;
        {
            alert = new AlertUtil(this) {
                @Override
                public void showSystemKillAlert(String msg) {
                    killAlerts++;
                }
            };
        }
    }

    /** A rooted device is shown once, by one kill alert. */
    @Test
    @Config(application = RootedApp.class)
    public void aRootedDeviceIsShownByOneKillAlert() {
        CountingScreen screen = Robolectric.buildActivity(CountingScreen.class).create().get();

        screen.checkRooting();

        assertEquals(1, screen.killAlerts);
    }
}
