package com.solvovio.pelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ApplicationPackageManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.detector.RemoteControlDetector;
import com.solvovio.pelib.detector.SystemFraudDetector;
import com.solvovio.pelib.model.DetectionResult;
import com.solvovio.pelib.model.RcApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteAppDetectionTest.InstrumentationShadow.class)
public class RemoteAppDetectionTest {
    /** Robolectric's package manager knows no instrumentation: this one answers for the runners a test declares. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class InstrumentationShadow extends ShadowApplicationPackageManager {
        static InstrumentationInfo runner;

        @Implementation
        @Override
        protected InstrumentationInfo getInstrumentationInfo(ComponentName component, int flags)
                throws PackageManager.NameNotFoundException {
            if (runner == null || !component.equals(new ComponentName(runner.packageName, runner.name))) {
                throw new PackageManager.NameNotFoundException(component.toString());
            }
            return runner;
        }
    }

    private Context context;
    private PeLibPreferenceStore store;

    @Before
    public void setUp() throws Exception {
        PeLibTestSupport.resetSingletons();
        context = ApplicationProvider.getApplicationContext();
        store = PeLibPreferenceStore.getInstance(context);
    }

    /** A listed remote-control app is reported while its service runs, and dropped once it no longer runs. */
    @Test
    public void runningRemoteControlAppIsDetected() throws Exception {
        PeLibTestSupport.installUserApp("com.example.remote");
        List<RcApp> rcApps = new Gson().fromJson(
                "[{\"appId\":\"com.example.remote\",\"services\":[\"com.example.remote.ShareService\"]}]",
                new TypeToken<List<RcApp>>() {}.getType());
        store.setRcApps(rcApps);
        PeLibTestSupport.await(() -> !store.getRcApps().isEmpty());
        context.startService(new Intent().setClassName("com.example.remote", "com.example.remote.ShareService"));

        AtomicInteger done = new AtomicInteger();
        RemoteControlDetector detector = RemoteControlDetector.getInstance(context);
        detector.detect(done::incrementAndGet);
        PeLibTestSupport.await(() -> done.get() == 1);
        List<DetectionResult> remote = PeLibTestSupport.results(store, "P004");
        assertEquals("com.example.remote", remote.get(0).getAppId());
        assertEquals("high", remote.get(0).getSeverity());

        shadowOf((Application) context).clearStartedServices(); // the remote session ends
        detector.detect(done::incrementAndGet);
        PeLibTestSupport.await(() -> done.get() == 2);
        assertFalse(store.getDetectionResults().containsKey("P004"));
    }

    /** A listed app whose service answers but that is not installed does not stop the running one being reported. */
    @Test
    public void runningAppIsDetectedBesideAnUninstalledOne() throws Exception {
        PeLibTestSupport.installUserApp("com.example.remote");
        List<RcApp> rcApps = new Gson().fromJson(
                "[{\"appId\":\"com.example.gone\",\"services\":[\"com.example.gone.ShareService\"]},"
                        + "{\"appId\":\"com.example.remote\",\"services\":[\"com.example.remote.ShareService\"]}]",
                new TypeToken<List<RcApp>>() {}.getType());
        store.setRcApps(rcApps);
        PeLibTestSupport.await(() -> store.getRcApps().size() == 2);
        context.startService(new Intent().setClassName("com.example.gone", "com.example.gone.ShareService"));
        context.startService(new Intent().setClassName("com.example.remote", "com.example.remote.ShareService"));

        AtomicInteger done = new AtomicInteger();
        RemoteControlDetector.getInstance(context).detect(done::incrementAndGet);
        PeLibTestSupport.await(() -> done.get() == 1);
        List<DetectionResult> remote = PeLibTestSupport.results(store, "P004");
        assertEquals(1, remote.size());
        assertEquals("com.example.remote", remote.get(0).getAppId());
    }

    /** An active UI automation server (Appium) is reported to the host and listed with the remote apps. */
    @Test
    public void activeAutomationServerIsDetected() throws Exception {
        PeLibTestSupport.installUserApp("io.appium.uiautomator2.server.test");
        InstrumentationInfo runner = new InstrumentationInfo();
        runner.packageName = "io.appium.uiautomator2.server.test";
        runner.name = "androidx.test.runner.AndroidJUnitRunner";
        runner.targetPackage = "io.appium.uiautomator2.server";
        InstrumentationShadow.runner = runner;

        PeLibTestSupport.RecordingCallback host = new PeLibTestSupport.RecordingCallback();
        AtomicInteger done = new AtomicInteger();
        SystemFraudDetector.getInstance(context).detect(host, done::incrementAndGet);
        PeLibTestSupport.await(() -> done.get() == 1);

        assertTrue(host.uiFrameworkDetected);
        assertEquals("io.appium.uiautomator2.server.test", PeLibTestSupport.results(store, "P004").get(0).getAppId());
    }
}
