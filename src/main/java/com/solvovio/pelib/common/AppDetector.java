/*
 * Builds detection records for installed apps from PackageManager data and groups them for output.
 * buildDetectionResult fills one DetectionResult with the app label, install and update times, an
 * APK digest and, for apps whose installer is outside the given store set, the requested
 * permissions. toDetectionDataList wraps each map entry's key and result list into one
 * DetectionData.
 */
package com.solvovio.pelib.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solvovio.pelib.model.DetectionData;
import com.solvovio.pelib.model.DetectionResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AppDetector {
    /**
     * The status argument is stored as the severity, while the status field is always set to
     * "installed". Returns null when the package is not installed, so callers must check for null.
     */
    public static DetectionResult buildDetectionResult(
            Context context, String packageName, String status, Set<String> appstoreNames) {
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            final DetectionResult result = new DetectionResult();
            result.setAppId(packageName);
            result.setAppName(AppPackageUtils.getAppLabel(packageManager, packageInfo));
            result.setStatus("installed");
            result.setSeverity(status);
            result.setInstalledTime(packageInfo.firstInstallTime);
            result.setUpdatedTime(packageInfo.lastUpdateTime);
            result.setDigest(AppPackageUtils.getApkSha256(packageManager, packageName));

            // 설치한 스토어가 목록에 있으면 권한 목록은 채우지 않는다.
            final String installer = AppPackageUtils.getInstallerPackage(packageManager, packageName);
            // Set.contains matches exact installer package names; an app from a listed store
            // returns with its permissions left at the DetectionResult default.
            if (appstoreNames.contains(installer))
                return result;

            final String[] permissions = AppPackageUtils.getRequestedPermissions(packageManager, packageName);
            // Arrays.asList gives a fixed-size list backed by the permissions array.
            result.setPermissions(Arrays.asList(permissions));

            return result;
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.w("App=" + packageName + " not found");
            return null;
        }
    }

    public static List<DetectionData> toDetectionDataList(Map<String, List<DetectionResult>> results) {
        // A null map yields null, while an empty map yields an empty list.
        if (results == null) return null;

        final List<DetectionData> ret = new ArrayList<>();
        // Output order follows the map's iteration order, e.g. insertion order for a
        // LinkedHashMap.
        for (Map.Entry<String, List<DetectionResult>> item : results.entrySet()) {
            final DetectionData data = new DetectionData(item.getKey(), item.getValue());
            ret.add(data);
        }
        return ret;
    }
}
