package com.selrilia.sswf.smail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.selrilia.sswf.smail.activity.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The smail program's start: SmailApplication.onCreate, then RootActivity. The application is the real
 * SmailApplication of src/smail/AndroidManifest.xml; its onCreate runs inside the test so that where it stops can
 * be seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class SmailStartTest {

    /** SmailApplication whose onCreate the test calls, instead of the sandbox before the test. */
    public static class StartInTest extends SmailApplication {
        @Override
        public void onCreate() {
        }

        void start() {
            super.onCreate();
        }
    }

    @Test
    public void startRunsOnCreateThenRootActivityStopsOnTheHiddenNotificationServiceName() {
        StartInTest app = (StartInTest) RuntimeEnvironment.getApplication();
        app.start();
        System.out.println("SmailApplication.onCreate returned");

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RootActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<RootActivity> root = Robolectric.buildActivity(RootActivity.class, launcher).create().start();

        NullPointerException stop = assertThrows(NullPointerException.class, root::resume);

        System.out.println("RootActivity stopped: " + stop + " in " + stop.getStackTrace()[0].getMethodName());
        assertEquals("removeBadge", stop.getStackTrace()[0].getMethodName());
    }

    /** The system creates each receiver of the manifest by its no-argument constructor. */
    @Test
    public void everyManifestReceiverCanBeCreatedByTheSystem() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_RECEIVERS);
        for (ActivityInfo receiver : info.receivers) {
            Class.forName(receiver.name).getDeclaredConstructor().newInstance();
        }
    }
}
