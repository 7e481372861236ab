package com.selrilia.sswf.smail.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Handler;
import android.os.Looper;

import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;
import com.telsarix.enginesdk.RootChecker;
import com.telsarix.enginesdk.rc.RootCheckCallback;
import com.telsarix.enginesdk.rc.RootCheckElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The security engines that the smail program loads, checks with and unloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmailStartTest.StartInTest.class)
public class RootingCodeSnippetTest {

    /** Once the unload has completed, the engine manager can be asked for again. */
    @Test
    public void afterTheEnginesAreUnloadedTheManagerCanBeAskedForAgain() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getMSDKManager());

        RootingCodeSnippet.stopEngineSDK(app, new Handler(Looper.getMainLooper()));

        assertNotNull(app.getMSDKManager());
    }

    /** A one-shot check whose start the engine refuses leaves the next one-shot check free to start. */
    @Test
    @Config(shadows = RefusingRootChecker.class, instrumentedPackages = "com.telsarix.enginesdk")
    public void aRefusedCheckDoesNotKeepTheNextCheckFromStarting() {
        SmailApplication app = (SmailApplication) RuntimeEnvironment.getApplication();
        final List<Integer> errors = new ArrayList<>();

        RootingCodeSnippet.scanDeviceVulnerabilityOneShot(null, app, null, errors::add);
        RootingCodeSnippet.scanDeviceVulnerabilityOneShot(null, app, null, errors::add);

        assertEquals(Arrays.asList(-99, -99), errors);
    }

    /** A root-check engine that refuses every start request. */
    @Implements(value = RootChecker.class, isInAndroidSdk = false)
    public static class RefusingRootChecker {
        @Implementation
        protected int startCheck(RootCheckElement element, RootCheckCallback callback) {
            return 1;
        }
    }
}
