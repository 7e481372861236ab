package com.selrilia.sswf.smail.common;

import static org.junit.Assert.assertNotNull;

import android.os.Handler;
import android.os.Looper;

import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
}
