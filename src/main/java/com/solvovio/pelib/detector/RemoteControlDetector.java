/*
 * Detects remote-control sessions by probing the services listed for each configured RcApp and
 * storing the outcome under the "P004" key of the stored detection-result map. detect is the entry
 * point. It builds a "high"-severity DetectionResult for each active, installed app, then either
 * merges those results into the stored list or prunes stale "high" entries. The caller's callback
 * is passed on to the store, so it fires once the save completes. The class is a lazily created
 * singleton that keeps the first context it receives. It also has helpers that list user apps
 * requesting a remote-control permission and check an app against the ignore list.
 */
package com.solvovio.pelib.detector;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;

import com.solvovio.pelib.callback.IDataSavedCallback;
import com.solvovio.pelib.callback.RemoteControlDetectionCallback;
import com.solvovio.pelib.common.AppPackageUtils;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.common.UiConstants;
import com.solvovio.pelib.model.DetectionResult;
import com.solvovio.pelib.model.PhishingEyesAppResult;
import com.solvovio.pelib.model.PhishingEyesExceptApp;
import com.solvovio.pelib.model.RcApp;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class RemoteControlDetector extends BaseDetector {
    private static RemoteControlDetector remoteControlDetector;

    private static final String AIRDROID = "com.sand.airdroid";

    private static final String ISL_REMOTE_DESKTOP = "com.islonline.isllight.mobile.android";

    private final Map<String, List<String>> packageServiceMappings = new HashMap<>();

    private final PeLibPreferenceStore dataStorage;

    private RemoteControlDetector(Context context) {
        super(context);
        this.dataStorage = PeLibPreferenceStore.getInstance(context);
    }

    /**
     * Lazily creates the single instance; the context given on the first call is kept, and context
     * arguments on later calls are ignored.
     */
    public static RemoteControlDetector getInstance(Context context) {
        if (remoteControlDetector == null) {
            remoteControlDetector = new RemoteControlDetector(context);
        }
        return remoteControlDetector;
    }

    /**
     * Returns true as soon as one listed service reports active, leaving the remaining services
     * unprobed; because isServiceActive calls stopService, each probe that finds a running service
     * also stops it.
     */
    private boolean hasActiveForegroundServices(RcApp rcApp) {
        for (String service : rcApp.getServices()) {
            if (isServiceActive(rcApp.getAppId(), service)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used when no configured app is active. Rewrites the "P004" list without its "high" entries,
     * except those whose app id is in UiConstants.appiumServerPackages, and keeps every entry of
     * other severity. An empty outcome removes the key rather than storing an empty list. The
     * store runs the callback after saving; with nothing stored, the callback runs at once.
     */
    private void removeInactiveRCApps(IDataSavedCallback callback) {
        try {
            ConcurrentMap<String, List<DetectionResult>> results = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
            List<DetectionResult> currentRcApps = results.get("P004");
            if (currentRcApps == null || currentRcApps.isEmpty()) {
                callback.onFinished();
                return;
            }

            Set<DetectionResult> detectedRcApps = new HashSet<>();
            for (DetectionResult rc : currentRcApps) {
                if ("high".equals(rc.getSeverity()) && !UiConstants.appiumServerPackages.contains(rc.getAppId())) {
                    MyLog.d("Removing active app=" + rc.getAppId());
                } else {
                    detectedRcApps.add(rc);
                }
            }
            MyLog.d("updated RC list: " + detectedRcApps);
            if (detectedRcApps.isEmpty()) {
                results.remove("P004");
            } else {
                results.put("P004", new ArrayList<>(detectedRcApps));
            }
            dataStorage.setDetectionResultsWithCallback(results, callback);
        } catch (Exception e) {
            MyLog.w("Failed to remove in-active RC apps", e);
        }
    }

    /**
     * Merges the fresh results into the stored "P004" list, then drops any "high" entry not in
     * rcActiveApps, so only currently active high entries survive alongside all other severities.
     * Example: stored {A high, B low} plus active {C high} gives {B, C}. The HashSet removes
     * duplicates through DetectionResult's equals and hashCode and does not keep order.
     */
    private void updateActiveRCApps(List<DetectionResult> rcActiveApps, IDataSavedCallback callback) {
        try {
            if (rcActiveApps == null || rcActiveApps.isEmpty()) {
                MyLog.w("No active RC apps");
                callback.onFinished();
                return;
            }

            ConcurrentMap<String, List<DetectionResult>> results = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
            List<DetectionResult> currentRcApps = results.get("P004");
            // With no stored list a fresh one is started, so the result is just the active apps.
            if (currentRcApps == null) currentRcApps = new ArrayList<>();

            currentRcApps.addAll(rcActiveApps);
            Set<DetectionResult> detectedRcApps = new HashSet<>();
            for (DetectionResult rc : currentRcApps) {
                if ("high".equals(rc.getSeverity()) && !rcActiveApps.contains(rc)) {
                    MyLog.d(rc + " is not active");
                } else {
                    detectedRcApps.add(rc);
                }
            }
            MyLog.d("updated RC list: " + detectedRcApps);
            results.put("P004", new ArrayList<>(detectedRcApps));
            dataStorage.setDetectionResultsWithCallback(results, callback);
        } catch (Exception e) {
            MyLog.w("Failed to update active rc apps: " + rcActiveApps, e);
            // The callback is still invoked on failure, so the caller is not left waiting for a
            // save that never happens.
            callback.onFinished();
        }
    }

    /**
     * Looks up Display.getOwnerPackageName by reflection only to log the owner. The value handed
     * back is the empty string on every path, and lookup failures are logged and swallowed.
     */
    private String getOwnerPackage(Display display) {
        try {
            Method method = Display.class.getMethod("getOwnerPackageName");
            method.setAccessible(true);
            String ownerPackage = (String) method.invoke(display);
            MyLog.d("[VirtualDisplay] display=" + display.getDisplayId() + " owner=" + ownerPackage);
        } catch (Exception e) {
            MyLog.w("Method not found", e);
        }
        return "";
    }

    /**
     * Probes a service by asking the system to stop it: stopService returns true when a matching
     * service was running and is now stopped, and false otherwise. Any exception, such as a
     * SecurityException when stopping another app's service is refused, is counted as the service
     * being active.
     */
    private boolean isServiceActive(String packageName, String serviceName) {
        try {
            Intent intent = new Intent().setClassName(packageName, serviceName);
            return mContext.stopService(intent);
        } catch (Exception e) {
            MyLog.w("Service " + serviceName + " is active");
            return true;
        }
    }

    /**
     * Returns the class names of the package's declared services that pass the filter below, or an
     * empty list when it declares none or is not installed.
     */
    private List<String> readAppForegroundServices(String packageName) {
        List<String> services = new ArrayList<>();
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES);
            ServiceInfo[] arr = packageInfo.services;
            if (arr == null || arr.length == 0) return services;

            // getForegroundServiceType exists only from Android Q onwards, so the SDK check comes
            // first and short-circuits that call on older releases.
            for (ServiceInfo serviceInfo : arr) {
                // keep only foreground services, except below Android Q and for ISL Light
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ||
                        ISL_REMOTE_DESKTOP.equals(packageName) ||
                        serviceInfo.getForegroundServiceType() != ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE) {
                    services.add(serviceInfo.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.w("Skip app=" + packageName + " as it's not installed");
        }
        return services;
    }

    /**
     * Returns null for a null, empty or case-insensitive "unknown" name, or when the package is
     * not installed. Otherwise it builds the result from package metadata with severity "high",
     * which is the severity the pruning in removeInactiveRCApps and updateActiveRCApps acts on.
     */
    public DetectionResult createDetectionResult(String packageName) {
        if (packageName == null || packageName.isEmpty() || packageName.equalsIgnoreCase("unknown")) return null;

        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo = getInstalledPackage(packageName, packageManager);
        if (packageInfo == null) {
            MyLog.w("Package " + packageName + " is not installed");
            return null;
        }

        return new DetectionResult.Builder()
                .withAppId(packageName)
                .withAppName(AppPackageUtils.getAppLabel(packageManager, packageInfo))
                .withInstalledTime(packageInfo.firstInstallTime)
                .withUpdatedTime(packageInfo.lastUpdateTime)
                .withDigest(AppPackageUtils.getApkSha256(packageManager, packageName))
                .withSeverity("high")
                .build();
    }

    /**
     * Fills a PhishingEyesAppResult with app type 1, an empty rule id, the installer package and
     * the given mirroring window, under the same null rules as the other overload. A null or
     * failing label becomes "(Unknown)".
     */
    public PhishingEyesAppResult createDetectionResult(String packageName, Long mirroringStart, Long mirroringEnd) {
        if (packageName == null || packageName.isEmpty() || packageName.equalsIgnoreCase("unknown")) return null;

        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo = getInstalledPackage(packageName, packageManager);
        if (packageInfo == null) {
            MyLog.w("Package " + packageName + " is not installed");
            return null;
        }

        PhishingEyesAppResult appInfo = new PhishingEyesAppResult();

        appInfo.appId = packageName;
        appInfo.appType = 1;
        appInfo.installedDate = packageInfo.firstInstallTime;
        String installer = packageManager.getInstallerPackageName(packageName);
        appInfo.setInstallSource(installer);
        appInfo.setRuleId("");
        appInfo.setLastUpdateTime(packageInfo.lastUpdateTime);
        appInfo.setMirroringStart(mirroringStart);
        appInfo.setMirroringEnd(mirroringEnd);
        try {
            CharSequence appName = packageManager.getApplicationLabel(packageInfo.applicationInfo);
            appInfo.appName = (appName == null) ? "(Unknown)" : appName.toString();
        } catch (Exception e) {
            MyLog.e(e);
            appInfo.appName = "(Unknown)";
        }

        return appInfo;
    }

    /**
     * Returns null unless both arguments are non-null, the name is non-empty and not exactly
     * "unknown", and the lookup succeeds. Any lookup exception, including for an uninstalled
     * package, is logged and gives null.
     */
    private PackageInfo getInstalledPackage(String packageName, PackageManager packageManager) {
        PackageInfo packageInfo = null;
        if (packageManager != null && packageName != null) {
            try {
                if (!packageName.isEmpty() && !packageName.equals("unknown")) {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                }
            } catch (Exception e) {
                MyLog.e(e);
            }
        }
        return packageInfo;
    }

    public void initialize() {
        MyLog.d("RCDetector -> init");
    }

    /**
     * Runs one detection pass, and returns without calling completedCallback when detection is
     * disabled in the store. Probed-active apps that can no longer be resolved as installed are
     * dropped, which can leave the list empty.
     */
    public void detect(RemoteControlDetectionCallback completedCallback) {
        try {
            if (!dataStorage.isDetectRcEnabled()) {
                MyLog.w("Remote Control Session Detection is disabled");
                return;
            }

            List<String> ongoingApps = new ArrayList<>();
            List<RcApp> rcApps = dataStorage.getRcApps();
            MyLog.d("Loaded RC apps: " + rcApps);
            for (RcApp rc : rcApps) {
                if (hasActiveForegroundServices(rc)) {
                    ongoingApps.add(rc.getAppId());
                }
            }

            List<DetectionResult> ongoingRCResultList = new ArrayList<>();
            for (String ongoingRc : ongoingApps) {
                DetectionResult ongoingResult = createDetectionResult(ongoingRc);
                if (ongoingResult != null) {
                    ongoingRCResultList.add(ongoingResult);
                }
            }
            MyLog.d("[RCDetector] saved RC List: " + ongoingRCResultList);

            // An empty list goes to pruning and a non-empty one to merging. onResult is adapted
            // into the IDataSavedCallback, so it runs when the store finishes saving.
            if (ongoingRCResultList.isEmpty()) {
                removeInactiveRCApps(completedCallback::onResult);
            } else {
                updateActiveRCApps(ongoingRCResultList, completedCallback::onResult);
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    public void deInitialize() {
    }

    /**
     * Returns installed user apps whose comma-joined requested permissions contain
     * "REMOTE_CONTROL" as a substring, so a name such as "x.REMOTE_CONTROL_FOO" also matches. Each
     * user app is fetched again with GET_PERMISSIONS because the first listing asks for no flags.
     * Any exception ends the scan and returns the names gathered so far.
     */
    public List<String> getInstalledRcApps() {
        List<String> rsp = new ArrayList<>();
        try {
            PackageManager packageManager = mContext.getPackageManager();
            List<PackageInfo> packageList = packageManager.getInstalledPackages(0);

            for (PackageInfo packageInfo : packageList) {
                if (!isUserApp(packageInfo.applicationInfo)) continue;

                packageInfo = packageManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);

                String[] requestedPermissions = packageInfo.requestedPermissions;
                if (requestedPermissions == null || requestedPermissions.length == 0) {
                    continue;
                }

                String permissions = TextUtils.join(",", requestedPermissions);
                if (permissions.contains("REMOTE_CONTROL")) {
                    rsp.add(packageInfo.packageName);
                }
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
        return rsp;
    }

    /**
     * True only when neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set, so an updated
     * preinstalled app still counts as a system app.
     */
    public boolean isUserApp(ApplicationInfo applicationInfo) {
        return ((applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) == 0);
    }

    /**
     * Returns false when any ignore-list entry of type 1 has the same app id as appInfo, ignoring
     * case. Every entry is checked, and an empty list gives true.
     */
    public boolean exceptCheck(PhishingEyesAppResult appInfo) {
        boolean flag = true;
        List<PhishingEyesExceptApp> exceptAppList = dataStorage.getIgnoreApps();
        if (!exceptAppList.isEmpty()) {
            for (PhishingEyesExceptApp wAppInfo : exceptAppList) {
                if ((wAppInfo.getType()) == 1) {
                    if (wAppInfo.getAppId().equalsIgnoreCase(appInfo.getAppId())) {
                        // WhitelistApp exist, ignore log
                        flag = false;
                    }
                }
            }
        }
        MyLog.i("exceptCheck " + flag);
        return flag;
    }
}
