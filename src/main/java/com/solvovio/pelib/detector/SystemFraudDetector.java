/*
 * Detects installed UI test automation packages, records them under detection category "P004" and
 * can mark an activity window as secure against capture. detect probes each known Appium server
 * package for a registered instrumentation, then either adds high-severity results for the
 * packages it finds or removes stale Appium entries. The merged map is saved through the
 * preference store, which reports back via SystemDetectionCallback, and PhishingEyesCallback is
 * notified separately when a framework is found.
 */
package com.solvovio.pelib.detector;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.solvovio.pelib.callback.PhishingEyesCallback;
import com.solvovio.pelib.callback.SystemDetectionCallback;
import com.solvovio.pelib.common.AppDetector;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.common.UiConstants;
import com.solvovio.pelib.model.DetectionResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SystemFraudDetector extends BaseDetector {

    /**
     * Lazily created singleton holding the Context from the first getInstance call.
     */
    private static SystemFraudDetector systemFraudDetector;
    private PeLibPreferenceStore dataStorage;

    private SystemFraudDetector(Context c) {
        super(c);
        this.dataStorage = PeLibPreferenceStore.getInstance(c);
    }

    public static SystemFraudDetector getInstance(Context c) {
        if (systemFraudDetector == null) {
            systemFraudDetector = new SystemFraudDetector(c);
        }
        return systemFraudDetector;
    }

    public void deinitialize() {

    }

    public void detect(PhishingEyesCallback peCallback, SystemDetectionCallback systemCallback) {
        try {
            MyLog.d("Detect System Fraud...");
            // Starts from the stored "P004" list; a HashSet merges new detections and drops
            // duplicates as far as DetectionResult.equals allows.
            final Map<String, List<DetectionResult>> result = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
            List<DetectionResult> appiumApps = result.get("P004");
            if (appiumApps == null) {
                appiumApps = new ArrayList<>();
            }
            final Set<DetectionResult> newItems = new HashSet<>(appiumApps);
            final List<String> activeFramework = checkUiFrameworkActive();
            boolean isCategoryDetected = !activeFramework.isEmpty();
            if (isCategoryDetected) {
                for (String app : activeFramework) {
                    // Results for which AppDetector cannot build an entry (null) are left out.
                    DetectionResult temp = AppDetector.buildDetectionResult(mContext, app, "high", dataStorage.getInstalledSources());
                    if (temp != null) {
                        newItems.add(temp);
                    }
                }
            } else {
                // Remove UI framework detections that are no longer active
                newItems.clear();
                for (DetectionResult item : appiumApps) {
                    if (UiConstants.appiumServerPackages.contains(item.getAppId())) {
                        continue;
                    }
                    newItems.add(item);
                }
            }
            result.put("P004", new ArrayList<>(newItems));
            // The UI-framework callback is invoked after the save is requested, not after the save
            // has finished.
            dataStorage.setDetectionResultsWithCallback(result, systemCallback::onResult);
            if (isCategoryDetected) {
                peCallback.onPhishingEyesUiFrameworkDetected();
            }
        } catch (Exception e) {
            MyLog.e(e);
            systemCallback.onResult();
        }
    }

    public void initialize() {
        MyLog.d("SystemFraudDetector -> init");
    }

    private List<String> checkUiFrameworkActive() {
        MyLog.d("Scanning UI Testing Framework ...");
        final PackageManager pm = mContext.getPackageManager();
        final List<String> result = new ArrayList<>();
        for (String appium : UiConstants.appiumServerPackages) {
            try {
                // Probes for an instrumentation component with the AndroidJUnitRunner class in
                // each package; PackageManager throws NameNotFoundException when it is absent,
                // which the catch treats as "not active".
                final InstrumentationInfo appiumApk = pm.getInstrumentationInfo(new ComponentName(appium, "androidx.test.runner.AndroidJUnitRunner"), 0);
                MyLog.d("[APPIUM] Found appium: " + appiumApk.name);
                MyLog.d("[APPIUM] Found appium: " + appiumApk.packageName);
                MyLog.d("[APPIUM] Found appium: " + appiumApk.targetPackage);
                result.add(appiumApk.packageName);
            } catch (Exception e) {
                MyLog.w("Appium app=" + appium + " is not active");
            }
        }
        return result;
    }

    /**
     * Runs only when content protection is enabled. FLAG_SECURE blocks screenshots and display on
     * non-secure outputs, and the flag is set on the UI thread because window changes must happen
     * there.
     */
    public void preventMirroring(final Activity activity) {
        if (!dataStorage.isProtectContentEnabled()) {
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } catch (Exception e) {
                MyLog.e(e);
            }
        });
    }


}
