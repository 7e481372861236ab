/*
 * Reads and writes the library's stored endpoint and Firebase settings through the shared
 * PeLibPreferenceStore. applyVerifyConfig copies values from a verification JSON response into
 * that store. isTestBuild and isInitializeVerify only inspect what is stored, so their answers can
 * change after a successful apply. The host app's version name is read from the package manager
 * and saved alongside the applied settings.
 */
package com.solvovio.pelib.service;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseService {
    private final Context context;
    private final PeLibPreferenceStore dataStorage;
    /**
     * Returns the empty string if the package lookup throws; versionName itself may be null when
     * the manifest declares none.
     */
    private String getAppVersion() {
        String appVersion = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (Exception ex) {
            MyLog.e("Failed to read mother app version", ex);
        }
        return appVersion;
    }
    public LicenseService(Context context) {
        this.context = context;
        this.dataStorage = PeLibPreferenceStore.getInstance(context);
    }
    /**
     * True when either stored address is empty or either contains ".testgru", so an unconfigured
     * store also counts as a test build.
     */
    public boolean isTestBuild() {
        String homeApiAddress = dataStorage.getHomeApiAddress();
        String apiAddress = dataStorage.getApiAddress();
        if (apiAddress.isEmpty() || homeApiAddress.isEmpty() || homeApiAddress.contains(".testgru") || apiAddress.contains(".testgru"))
            return true;
        return false;
    }

    /**
     * True when any of the seven stored values is empty; it returns false only once all of them
     * hold text.
     */
    public boolean isInitializeVerify() {
        String homeApiAddress = dataStorage.getHomeApiAddress();
        String apiAddress = dataStorage.getApiAddress();
        String firebaseProjectId = dataStorage.getFirebaseProjectId();
        String firebaseApiKey = dataStorage.getFirebaseApiKey();
        String firebaseApplicationId = dataStorage.getFirebaseApplicationId();
        String firebaseSenderId = dataStorage.getFirebaseSenderId();
        String firebaseAppName = dataStorage.getFirebaseAppName();
        if(homeApiAddress.isEmpty() ||apiAddress.isEmpty() ||firebaseProjectId.isEmpty() ||firebaseApiKey.isEmpty() ||firebaseApplicationId.isEmpty() ||firebaseSenderId.isEmpty() ||firebaseAppName.isEmpty()) {
            return true;
        }
        return false;
    }
    /**
     * Returns false only when the response lacks "verify"; a non-integer "verify" makes getInt
     * throw JSONException to the caller.
     */
    public boolean applyVerifyConfig(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.has("verify")) {
            MyLog.e("verify api is fail");
            return false;
        }
        // Only verify == 1 writes anything, and keys absent from the response leave the stored
        // value unchanged; any other verify value returns true without changes.
        if (jsonObject.getInt("verify") == 1) {
            if (jsonObject.has("homeApiAddress"))
                dataStorage.setHomeApiAddress(jsonObject.getString("homeApiAddress"));
            if (jsonObject.has("apiAddress"))
                dataStorage.setApiAddress(jsonObject.getString("apiAddress"));
            if (jsonObject.has("FIREBASE_PROJECT_ID"))
                dataStorage.setFirebaseProjectId(jsonObject.getString("FIREBASE_PROJECT_ID"));
            if (jsonObject.has("FIREBASE_API_KEY"))
                dataStorage.setFirebaseApiKey(jsonObject.getString("FIREBASE_API_KEY"));
            if (jsonObject.has("FIREBASE_APPLICATION_ID"))
                dataStorage.setFirebaseApplicationId(jsonObject.getString("FIREBASE_APPLICATION_ID"));
            if (jsonObject.has("FIREBASE_GCM_SENDER_ID"))
                dataStorage.setFirebaseSenderId(jsonObject.getString("FIREBASE_GCM_SENDER_ID"));
            if (jsonObject.has("FIREBASE_APP_NAME"))
                dataStorage.setFirebaseAppName(jsonObject.getString("FIREBASE_APP_NAME"));
            // Recorded on every accepted response, even one carrying no other keys.
            dataStorage.setHostAppVersion(this.getAppVersion());
        }
        return true;
    }

}
