package com.solvovio.pelib;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.solvovio.pelib.callback.PhishingEyesCallback;
import com.solvovio.pelib.common.DetectingState;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.model.DetectionResult;
import com.solvovio.pelib.model.ShinhanBankDetectionData;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The library keeps one instance of its store, detectors and clients per process: each test starts without them. */
final class PeLibTestSupport {
    private static final String[][] SINGLETONS = {
            {"com.solvovio.pelib.PeLibraryMain", "peLibraryMain"},
            {"com.solvovio.pelib.UserManager", "instance"},
            {"com.solvovio.pelib.common.PeLibPreferenceStore", "instance"},
            {"com.solvovio.pelib.detector.SpyAppDetector", "spyDetector"},
            {"com.solvovio.pelib.detector.RemoteControlDetector", "remoteControlDetector"},
            {"com.solvovio.pelib.detector.SystemFraudDetector", "systemFraudDetector"},
            {"com.solvovio.pelib.api.v2.CollectorApiV2Service", "INSTANCE"},
            {"com.solvovio.pelib.api.v2.ApiV2Service", "INSTANCE"},
            {"com.solvovio.pelib.api.v2.LicenseServiceV2", "INSTANCE"},
            {"com.solvovio.pelib.api.CacheProvider", "INSTANCE"},
            {"com.solvovio.pelib.ui.BlankActivity", "instance"},
    };

    static void resetSingletons() throws Exception {
        for (String[] s : SINGLETONS) {
            Field field = Class.forName(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Store writes and their callbacks are asynchronous: waits (idling the main looper) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Installs a user app, as if from an unknown source. */
    static PackageInfo installUserApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.firstInstallTime = 1_700_000_000_000L;
        info.lastUpdateTime = info.firstInstallTime;
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).installPackage(info);
        return info;
    }

    @SuppressWarnings("unchecked")
    static List<DetectionResult> results(PeLibPreferenceStore store, String category) {
        return ((Map<String, List<DetectionResult>>) store.getDetectionResults()).get(category);
    }

    /** A host callback that records what the library reports. */
    static class RecordingCallback implements PhishingEyesCallback {
        final List<DetectingState> states = new CopyOnWriteArrayList<>();
        final List<ShinhanBankDetectionData> results = new CopyOnWriteArrayList<>();
        volatile boolean uiFrameworkDetected;

        @Override public void onPhishingEyesReady() { }
        @Override public void onPhishingEyesUiFrameworkDetected() { uiFrameworkDetected = true; }
        @Override public void onPhishingEyesInitializationFailed() { }
        @Override public void onPhishingEyesDetectingStateChanged(DetectingState state) { states.add(state); }
        @Override public void onPhishingEyesDetectionResults(ShinhanBankDetectionData data) { results.add(data); }
    }
}
