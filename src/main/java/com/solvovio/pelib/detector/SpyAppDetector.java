/*
 * Keeps a persisted history of user-installed apps, reports new and removed apps and heartbeats to
 * the collector API, and maintains the stored detection results grouped by category key.
 * collectInstalledApps drives one pass: it sends a heartbeat, diffs the package list against the
 * stored AppLog history, adds unidentified installs to category "P009", strips removed apps from
 * every category and then posts the changes synchronously. refreshDetectionResult and
 * updateUninstalledApps rewrite the same detection-result map that buildUnidentifiedApps fills,
 * each working on a ConcurrentHashMap copy that is written back through the preference store.
 */
package com.solvovio.pelib.detector;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solvovio.pelib.PeLibraryMain;
import com.solvovio.pelib.api.dto.v2.SendAppChangeRequest;
import com.solvovio.pelib.api.dto.v2.SendHeartBeatRequest;
import com.solvovio.pelib.api.v2.CollectorApiV2Service;
import com.solvovio.pelib.callback.IDataSavedCallback;
import com.solvovio.pelib.callback.SpyAppDetectionCallback;
import com.solvovio.pelib.common.AppPackageUtils;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.model.AppInstallLog;
import com.solvovio.pelib.model.AppLog;
import com.solvovio.pelib.model.DetectionResult;
import com.solvovio.pelib.model.UserDevice;
import com.solvovio.pelib.service.MasterService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpyAppDetector extends BaseDetector {

    /**
     * Lazily created singleton; the Context passed on the first getInstance call is the one kept
     * for the process.
     */
    private static SpyAppDetector spyDetector;

    /**
     * Cleared by deInitialize; nothing in this class adds to it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private PeLibPreferenceStore dataStorage;

    private final Context context;

    private SpyAppDetector(Context c) {
        super(c);
        this.context = c;
        this.dataStorage = PeLibPreferenceStore.getInstance(c);
    }

    public static SpyAppDetector getInstance(Context c) {
        if (spyDetector == null) {
            spyDetector = new SpyAppDetector(c);
        }
        return spyDetector;
    }

    public void collectInstalledAppOpen() {
        MyLog.d("COLLECTION_TYPE_OPEN");
        collectInstalledApps("O");
    }

    public void collectInstalledAppScheduler() {
        MyLog.d("COLLECTION_TYPE_SCHEDULER");
        collectInstalledApps("S");
    }

    @SuppressWarnings("deprecation")
    public void collectInstalledApps(String type) {
        try {
            sendHeartbeat(type);
            // The stored "sent installed apps" flag works as an in-progress marker: it is set
            // before the work and cleared in the finally block, which also runs on this early
            // return.
            if (!isCollectActive() || dataStorage.isSentInstalledApps()) {
                MyLog.d("collector active:" + isCollectActive() + " sentInstalledApp: " + dataStorage.isSentInstalledApps());
                return;
            }
            dataStorage.setSentInstalledApps(true);
            // Indexes the stored history by package name; a later duplicate appId overwrites an
            // earlier one.
            final List<AppLog> appHistory = dataStorage.getAppHistory();
            Map<String, AppLog> logCache = new HashMap<>();
            for (AppLog appLog : appHistory) {
                logCache.put(appLog.getAppId(), appLog);
            }
            // Collects every non-empty package name, including system apps, so that removal
            // detection does not flag system packages that were never logged.
            Set<String> currentApps = new HashSet<>();

            PackageManager pm = mContext.getPackageManager();
            for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
                if (packageInfo.packageName != null && !packageInfo.packageName.isEmpty()) {
                    currentApps.add(packageInfo.packageName);
                    // Only user apps get AppLog entries; updateAt 0 marks "not yet reported" and
                    // removedAt -1 marks "present".
                    if (AppPackageUtils.isUserApp(packageInfo.applicationInfo)) {
                        AppLog log = logCache.get(packageInfo.packageName);
                        // A package is treated as new when it has no log or was installed after
                        // its last report, e.g. updateAt 1000 and firstInstallTime 2000 means it
                        // was reinstalled, so a fresh log replaces the old one.
                        if (log == null || packageInfo.firstInstallTime > log.getUpdateAt()) {
                            MyLog.d("Found new installed app=" + packageInfo.packageName);
                            AppLog newLog = new AppLog();
                            newLog.setAppId(packageInfo.packageName);
                            newLog.setUpdateAt(0L);
                            newLog.setRemovedAt(-1L);
                            // If the install details cannot be built, the log is still stored with
                            // only appId and the markers, so it is reported with empty fields.
                            AppInstallLog temp = AppPackageUtils.buildInstallLog(mContext, packageInfo.packageName);
                            if (temp != null) {
                                newLog.setAppName(temp.getAppName());
                                newLog.setSignature(temp.getSignature());
                                newLog.setInstalledSource(temp.getInstalledSource());
                                newLog.setVersionCode(temp.getVersionCode());
                                newLog.setVersionName(temp.getVersionName());
                                newLog.setPermissions(temp.getPermissions());
                                newLog.setInstalledAt(temp.getInstalledAt());
                            }
                            logCache.put(packageInfo.packageName, newLog);
                        }
                    }
                }
            }

            for (Map.Entry<String, AppLog> entry : logCache.entrySet()) {
                String appId = entry.getKey();
                AppLog value = entry.getValue();
                // Only entries still marked present (-1) are flagged; 0 means "removed, not yet
                // reported", and a positive value is the time the removal was reported, so already
                // reported removals are not repeated.
                if (!currentApps.contains(appId) && value.getRemovedAt() == -1L) {
                    MyLog.d("found new removed app=" + appId);
                    value.setRemovedAt(0L);
                    entry.setValue(value);
                }
            }

            List<AppLog> logs = new ArrayList<>(logCache.values());
            // Persists the history while the pending markers (updateAt 0, removedAt 0) are still
            // in place, before the loop below stamps them with the current time.
            dataStorage.setAppHistory(logs);

            List<AppInstallLog> newApps = new ArrayList<>();
            List<String> removeApps = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Map.Entry<String, AppLog> entry : logCache.entrySet()) {
                AppLog value = entry.getValue();
                // Turns each pending removal into a report entry and stamps it, so after a
                // successful send the removal is not reported again.
                if (value.getRemovedAt() == 0L) {
                    removeApps.add(value.getAppId());
                    value.setRemovedAt(now);
                }
                // Each log still at updateAt 0 becomes an AppInstallLog carrying the stored
                // details plus a Base64 icon and the collection type ("O" or "S").
                if (value.getUpdateAt() == 0L) {
                    AppInstallLog log = new AppInstallLog();
                    log.setAppId(value.getAppId());
                    log.setAppName(value.getAppName());
                    log.setSignature(value.getSignature());
                    log.setInstalledSource(value.getInstalledSource());
                    log.setVersionCode(value.getVersionCode());
                    log.setVersionName(value.getVersionName());
                    log.setPermissions(value.getPermissions());
                    log.setInstalledAt(value.getInstalledAt());
                    log.setAppIcon(AppPackageUtils.getAppIconBase64(mContext.getPackageManager(), value.getAppId()));
                    log.setCollectionType(type);
                    newApps.add(log);
                    value.setUpdateAt(now);
                }
                entry.setValue(value);
            }
            MyLog.d("Collect app install newApps=" + newApps + " removeApps=" + removeApps);
            if (newApps.isEmpty() && removeApps.isEmpty()) {
                MyLog.d("No new apps found and no apps to remove");
                return;
            }

            // The local detection results are updated before the send, so they reflect the new
            // installs and removals even when the request fails.
            if (!newApps.isEmpty()) {
                buildUnidentifiedApps(newApps);
            }
            if (!removeApps.isEmpty()) {
                updateUninstalledApps(removeApps, null);
            }
            // The server request carries only the install logs that MasterService keeps, while the
            // removals are sent in full.
            final List<AppInstallLog> appChanges = new MasterService(mContext).filterInstallLogs(newApps);
            final SendAppChangeRequest request = new SendAppChangeRequest(appChanges, removeApps);
            Response<Completable> response = CollectorApiV2Service.getInstance(context, dataStorage.getApiAddress())
                .sendAppChanges(dataStorage.getPartnerCode(), request)
                .execute();
            // Only a successful response saves the stamped history; on failure the history saved
            // earlier, with pending markers, is left in place.
            if (response.isSuccessful()) {
                MyLog.d("Sent app changes successfully");
                ArrayList<AppLog> updatedAppHistory = new ArrayList<>(logCache.values());
                MyLog.d("Update sent app history:" + updatedAppHistory);
                dataStorage.setAppHistory(updatedAppHistory);
                return;
            }
            MyLog.e("Failed to send app changes to server. Reason: " + response.message());
        } catch (Exception e) {
            MyLog.e(e);
        } finally {
            dataStorage.setSentInstalledApps(false);
        }
    }

    /**
     * Maps the internal collection codes to the request values: "O" gives "open", "S" gives
     * "schedule", and any other code gives an empty string.
     */
    public String collectionTypeToReq(String collectionType) {
        switch (collectionType) {
            case "O":
                return "open";
            case "S":
                return "schedule";
            default:
                return "";
        }
    }

    public void deInitialize() {
        disposable.clear();
    }

    /**
     * The callback fires after the refreshed results are saved, or straight away if an exception
     * is thrown; when the feature is disabled it returns without calling the callback.
     */
    public synchronized void detect(SpyAppDetectionCallback appCallback) {
        try {
            MyLog.d("Detect Spy Apps...");
            if (!dataStorage.isDetectMaliciousAppEnabled()) {
                MyLog.w("DetectSpyApp feature is not enabled");
                return;
            }
            refreshDetectionResult(() -> {
                MyLog.d("refreshDetectionResult completed");
                appCallback.onResult();
            });
        } catch (Exception e) {
            MyLog.e(e);
            appCallback.onResult();
        }
    }

    public void initialize() {
        MyLog.d("SpyAppDetector -> init");
    }

    /**
     * Collection runs only when the collect-app setting is on and the main library reports itself
     * active; any exception counts as inactive.
     */
    public boolean isCollectActive() {
        try {
            if (!dataStorage.isCollectAppEnabled()) {
                MyLog.d("Collect app feature is disabled");
                return false;
            }
            if (!PeLibraryMain.getInstance(mContext).isPhishingEyesActive()) {
                MyLog.d("PhishingEyes is not active");
                return false;
            }
            return true;
        } catch (Exception e) {
            MyLog.e(e);
            return false;
        }
    }

    /**
     * Keeps a "P009" entry only if it has a non-zero install time, is not already in another
     * category (allAppIds) and is not whitelisted. For example, an app listed under another key
     * and also in P009 is dropped from P009, so it is reported once.
     */
    private List<DetectionResult> filterP009Result(List<DetectionResult> result, Set<String> allAppIds) {
        if (result == null || result.isEmpty()) {
            return new ArrayList<>();
        }
        final Set<String> whitelistApps = dataStorage.getWhitelistApps();
        final List<DetectionResult> needReportResults = new ArrayList<>();
        for (DetectionResult item : result) {
            final String itemAppId = item.getAppId();
            if (item.getInstalledTime() == 0L) {
                MyLog.d("app=" + itemAppId + " has no install time");
                continue;
            }
            if (allAppIds.contains(itemAppId)) {
                MyLog.d("app=" + itemAppId + " is in detection result");
                continue;
            }
            if (whitelistApps.contains(itemAppId)) {
                MyLog.d("app=" + itemAppId + " is in whitelist");
                continue;
            }
            needReportResults.add(item);
        }
        return needReportResults;
    }

    /**
     * Returns the first entry matching both appId and severity exactly, or null for empty inputs
     * or no match; item fields must be non-null or equals throws.
     */
    private DetectionResult findResult(List<DetectionResult> results, String appId, String severity) {
        if (results == null || results.isEmpty() || appId == null || appId.isEmpty()) {
            return null;
        }

        for (DetectionResult item : results) {
            if (item.getAppId().equals(appId) && item.getSeverity().equals(severity)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Builds "P009" entries for newly seen apps that did not come from a trusted install source,
     * were not preinstalled (installedAt 0) and are not whitelisted.
     */
    private void buildUnidentifiedApps(List<AppInstallLog> newApps) {
        MyLog.d("buildUnidentifiedApps()");
        if (newApps == null || newApps.isEmpty()) {
            return;
        }
        final Set<String> whitelistApps = dataStorage.getWhitelistApps();
        MyLog.d("whitelist apps: " + whitelistApps);
        final Set<String> trustedSource = dataStorage.getInstalledSources();
        MyLog.d("Trusted sources: " + trustedSource);
        final Set<DetectionResult> unIdentifiedApps = new HashSet<>();
        for (AppInstallLog log : newApps) {
            if (trustedSource.contains(log.getInstalledSource())) {
                continue;
            }
            if (log.getInstalledAt() == 0L) {
                MyLog.d("app=" + log.getAppId() + " is shipped with the phone");
                continue;
            }
            if (whitelistApps.contains(log.getAppId())) {
                MyLog.d("app=" + log.getAppId() + " is in whitelist");
                continue;
            }
            unIdentifiedApps.add(new DetectionResult.Builder()
                .withAppId(log.getAppId())
                .withAppName(log.getAppName())
                .withInstalledTime(log.getInstalledAt())
                .withUpdatedTime(log.getLastUpdateTime())
                .withDigest(AppPackageUtils.getApkSha256(mContext.getPackageManager(), log.getAppId()))
                .withSeverity("none")
                .withPermissions(Arrays.asList(log.getPermissions().split(",")))
                .build()
            );
        }

        if (unIdentifiedApps.isEmpty()) {
            return;
        }
        // Merges the new entries with those already stored under "P009". The new ones are added to
        // the set first, so when a stored entry is equal by DetectionResult.equals, the new entry
        // is the one kept.
        final Map<String, List<DetectionResult>> result = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
        List<DetectionResult> storedUnIdentifiedApps = result.get("P009");
        if (storedUnIdentifiedApps == null) {
            storedUnIdentifiedApps = new ArrayList<>();
        }
        unIdentifiedApps.addAll(storedUnIdentifiedApps);
        MyLog.d("UnidentifiedApps: " + unIdentifiedApps);
        result.put("P009", new ArrayList<>(unIdentifiedApps));
        dataStorage.setDetectionResults(result);
    }

    /**
     * Prunes the stored detection results to installed apps and writes them back, with the
     * callback invoked by the store after saving, or directly if anything throws.
     */
    public synchronized void refreshDetectionResult(IDataSavedCallback callback) {
        MyLog.d("refreshDetectionResult");
        try {
            // Copies into a ConcurrentHashMap because entries are removed and replaced while
            // iterating, which this map's weakly consistent iterator tolerates.
            final Map<String, List<DetectionResult>> result = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
            Set<String> allAppIds = new HashSet<>();
            for (Map.Entry<String, List<DetectionResult>> entry : result.entrySet()) {
                String key = entry.getKey();
                // "P009" is skipped here and filtered afterwards against the ids gathered from
                // every other category.
                if ("P009".equals(key)) {
                    continue;
                }
                List<DetectionResult> items = entry.getValue();
                if (items == null || items.isEmpty()) {
                    result.remove(key);
                    continue;
                }
                final List<DetectionResult> needToSave = new ArrayList<>();
                // The HashSet drops duplicate entries, so the rebuilt list loses its original
                // order.
                Set<DetectionResult> newItems = new HashSet<>(items);
                for (DetectionResult newItem : newItems) {
                    if (!AppPackageUtils.isAppInstalled(mContext, newItem.getAppId())) {
                        continue;
                    }
                    allAppIds.add(newItem.getAppId());
                    needToSave.add(newItem);
                }
                // A category whose apps are all uninstalled is removed instead of being saved as
                // an empty list.
                if (needToSave.isEmpty()) {
                    result.remove(key);
                    continue;
                }
                result.put(key, needToSave);
            }
            final List<DetectionResult> p009Result = filterP009Result(result.get("P009"), allAppIds);
            if (p009Result.isEmpty()){
                result.remove("P009");
            } else {
                result.put("P009", p009Result);
            }
            dataStorage.setDetectionResultsWithCallback(result, callback);
        } catch (Exception e) {
            MyLog.e("Failed to refresh detection ", e);
            callback.onFinished();
        }

    }

    /**
     * Heartbeats are throttled separately per collection type: "S" uses the overlay timestamp and
     * interval, and any other type uses the app-open ones.
     */
    public void sendHeartbeat(final String collectionType) {
        boolean isOverlay = "S".equalsIgnoreCase(collectionType);
        long lastSent = isOverlay ? dataStorage.getAppOverlayLastSentInMili() : dataStorage.getAppOpenedLastSentInMili();
        long collectInterval = isOverlay? dataStorage.getAppOverlayCollectInterval() : dataStorage.getAppOpenCollectInterval();
        if (!shouldSync(lastSent, collectInterval)) {
            return;
        }
        UserDevice userDevice = new UserDevice();
        final String userIntegrationType = dataStorage.getUserType();
        if ("1".equals(userIntegrationType)) {
            userDevice.setPartnerClientId(dataStorage.getPartnerUid());
        }
        if ("2".equals(userIntegrationType) || "0".equals(userIntegrationType)) {
            userDevice.setPhoneNumber(dataStorage.getPhoneNumber());
            userDevice.setBirthdayInfo(dataStorage.getDobInfo());
        }
        // An unknown collection type is sent as an empty string (see collectionTypeToReq).
        SendHeartBeatRequest request = new SendHeartBeatRequest(collectionTypeToReq(collectionType));
        try {
            Response<Completable> response = CollectorApiV2Service.getInstance(context, dataStorage.getApiAddress())
                    .sendHeartBeat(dataStorage.getPartnerCode(), request)
                    .execute();
            // The last-sent time is updated only on success, so a failed heartbeat is retried on
            // the next call; only IOException is caught here, so other exceptions reach the
            // caller.
            if (!response.isSuccessful()) {
                MyLog.e("Failed to send heartbeat. Reason: " + response.message());
                return;
            }
            MyLog.d("Sent heartbeat with collectionType=" + collectionType);
            if ("S".equalsIgnoreCase(collectionType)) {
                dataStorage.setAppOverlayLastSentInMili(System.currentTimeMillis());
            } else {
                dataStorage.setAppOpenedLastSentInMili(System.currentTimeMillis());
            }
        } catch (IOException e) {
            MyLog.e("Failed to send heartbeat. Reason: " + e);
        }
    }

    /**
     * A last time of 0 always syncs; otherwise the elapsed time must reach the interval. For
     * example, last=1000 and interval=500 skips at now=1400 (spent 400) and syncs at now=1600. If
     * the clock moves backwards, spent is negative and nothing syncs until it catches up.
     */
    private boolean shouldSync(long lastSyncTime, long stateInterval) {
        long now = System.currentTimeMillis();
        long spent = now - lastSyncTime;
        return lastSyncTime == 0 || spent >= stateInterval;
    }

    /**
     * Sends the removals asynchronously, with no installs in the request; synchronized covers only
     * the enqueue, not the response callback.
     */
    public synchronized void submitUninstallApps(final List<String> uninstallApps) {
        if (uninstallApps == null || uninstallApps.isEmpty()) {
            MyLog.d("nothing to uninstall");
            return;
        }
        final SendAppChangeRequest req = new SendAppChangeRequest(new ArrayList<>(), uninstallApps);
        CollectorApiV2Service.getInstance(context, dataStorage.getApiAddress()).sendAppChanges(dataStorage.getPartnerCode(), req).enqueue(new Callback<Completable>() {
            @Override
            public void onResponse(Call<Completable> call, Response<Completable> response) {
                if (!response.isSuccessful()) {
                    MyLog.e("Failed to send app changes to server. Reason: " + response.message());
                    return;
                }
                MyLog.d("Sent app changes for app=" + uninstallApps);
                try {
                    final List<AppLog> appHistory = dataStorage.getAppHistory();
                    Map<String, AppLog> logCache = new HashMap<>();
                    for (AppLog appLog : appHistory) {
                        logCache.put(appLog.getAppId(), appLog);
                    }
                    for (Map.Entry<String, AppLog> entry : logCache.entrySet()) {
                        AppLog value = entry.getValue();
                        // Stamps every pending removal (removedAt 0) in the history, not only the
                        // apps in uninstallApps.
                        if (value.getRemovedAt() == 0L) {
                            value.setRemovedAt(System.currentTimeMillis());
                        }
                        entry.setValue(value);
                    }
                    dataStorage.setAppHistory(new ArrayList<>(logCache.values()));
                } catch (Exception e) {
                    MyLog.e("Failed to update app history", e);
                }
            }

            @Override
            public void onFailure(Call<Completable> call, Throwable t) {
                MyLog.e("Failed to send app changes to server. Reason: " + t);
            }

        });
    }

    /**
     * Strips the removed app ids from every category and saves the map; categories can be left as
     * empty lists, which refreshDetectionResult later drops. A null or empty list finishes
     * straight away, calling the callback if one is given.
     */
    public void updateUninstalledApps(List<String> removedApps, IDataSavedCallback callback) {
        if (removedApps == null || removedApps.isEmpty()) {
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        final Map<String, List<DetectionResult>> result = new ConcurrentHashMap<>(dataStorage.getDetectionResults());
        for (Map.Entry<String, List<DetectionResult>> entry : result.entrySet()) {
            String categoryId = entry.getKey();
            List<DetectionResult> items = entry.getValue();
            List<DetectionResult> tmp = new ArrayList<>();
            for (DetectionResult item : items) {
                final String appId = item.getAppId();
                if (removedApps.contains(appId)) {
                    MyLog.d("Remove uninstalled app=" + appId + " out of category=" + categoryId);
                    continue;
                }
                tmp.add(item);
            }
            result.put(categoryId, tmp);
        }
        MyLog.d("updated detection result=" + result);
        dataStorage.setDetectionResultsWithCallback(result, callback);
    }
}
