/*
 * Static helpers for the push library: device and app identity, manifest meta-data lookups,
 * running task and process queries, and an image download. Package name and base URL first take
 * the static values on SafeOnFcmListenerService when non-empty, and otherwise come from the app
 * itself. The meta-data readers go through getPackageName, so they follow the same override. Many
 * lookups catch failures and return an empty string, zero, false or null instead of throwing.
 */
package com.veltania.pushlib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.veltania.pushlib.SafeOnFcmListenerService;
import com.veltania.pushlib.SafeOnLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.UUID;

public class SystemUtil {

    private static final String INTERNATIONAL_CODE = "+82";
    private static String API_KEY = "";
    private static final String TAG = SystemUtil.class.getSimpleName();

    /**
     * Swaps the +82 prefix for 0, so +8210 becomes 010; numbers without that prefix are returned
     * unchanged. phoneNumber must be non-null.
     */
    public static String getLocalPhoneNumber(String phoneNumber) {
        String result = phoneNumber;

        if (phoneNumber.startsWith(INTERNATIONAL_CODE)) {
            result = phoneNumber.replace(INTERNATIONAL_CODE, "0");
        }
        return result;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    /**
     * Scans at most runningTaskCount tasks and returns the index of the first whose top activity
     * class name contains classname, or -1 if none does; index 0 is the first task getRunningTasks
     * lists.
     */
    public static int getAppRunningOrder(Context context, String classname, int runningTaskCount) {
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        runningTaskInfoList = manager.getRunningTasks(runningTaskCount);

        for(int i = 0; i < runningTaskInfoList.size(); i++) {
            String activityName = runningTaskInfoList.get(i).topActivity.getClassName();
            if ( activityName.contains(classname) ) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Kills the first listed process whose name starts with com.veltania and returns true at once;
     * returns false if no listed process matches.
     */
    public static boolean finishRunningApp(Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = manager.getRunningAppProcesses();

        for ( int i = 0; i < appList.size(); i++ ) {
            String processName = appList.get(i).processName;
            if ( processName.startsWith("com.veltania") ) {
                Process.killProcess(appList.get(i).pid);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the top activity class name of the first task containing the package name from
     * getPackageName, or an empty string if none does.
     */
    public static String getTopActivityName(Context context, int runningTaskCount) {

        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        runningTaskInfoList = manager.getRunningTasks(runningTaskCount);

        for(int i = 0; i < runningTaskInfoList.size(); i++) {
            String activityName = runningTaskInfoList.get(i).topActivity.getClassName();
            if ( activityName.contains(getPackageName(context)) ) {
                return activityName;
            }
        }
        return "";
    }

    /**
     * A missing baseURL key yields null from Bundle.getString, while a failure such as absent
     * meta-data throws and yields an empty string.
     */
    public static String getBaseURL(Context context) {

        String baseUrl = null;
        if (SafeOnFcmListenerService.BASE_URL != null && SafeOnFcmListenerService.BASE_URL.length() > 0)
            baseUrl = SafeOnFcmListenerService.BASE_URL;
        else {
            try {
                baseUrl = context.getApplicationContext().getPackageManager()
                        .getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA)
                        .metaData.getString("baseURL");
            } catch (Exception e) {
                SafeOnLog.e(TAG, "getBaseURL:" + e.getMessage(), e);
                baseUrl = "";
            }
        }

        return baseUrl;
    }

    public static String getLocalPushAction(Context context) {

        String localPushAction;

        try {
            localPushAction = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA)
                    .metaData.getString("localPushAction");
        } catch (Exception e) {

            SafeOnLog.e(TAG, "getLocalPushAction:" + e.getMessage(), e);
            localPushAction = "";
        }
        return localPushAction;
    }

    /**
     * A pushIcon value of res/drawable/icon.png is split on slashes to icon.png, then on the first
     * dot to icon, and looked up as a drawable. getIdentifier gives 0 when no such drawable
     * exists, and any exception also leaves 0.
     */
    public static int getPushIconId(Context context) {

        int id = 0;
        try {
            String drawable = (String)context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA)
                    .metaData.get("pushIcon");
            String[] array = drawable.split("/");
            String drawableName = array[array.length-1].split("\\.")[0];
            id = context.getResources().getIdentifier(drawableName, "drawable", getPackageName(context));

        } catch (Exception e) {

            SafeOnLog.e(TAG, "getPushIconId:" + e.getMessage(), e);
        }

        return id;
    }

    public static String getGCMIntentServiceName(Context context) {

        String serviceName;

        try {
            serviceName = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA)
                    .metaData.getString("GCMIntentService");
        } catch (Exception e) {

            SafeOnLog.e(TAG, "getGCMIntentServiceName:" + e.getMessage(), e);
            serviceName = "";
        }
        return serviceName;
    }

    /**
     * Blocking download on the calling thread with a 10 KB read buffer; returns null when the URL
     * is malformed, an I/O error occurs or the stream cannot be decoded.
     */
    public static Bitmap downloadBitmapImage(String url) {

        Bitmap bitmap = null;
        try {
            URL url1 = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) url1.openConnection();

            BufferedInputStream bis = new BufferedInputStream(conn.getInputStream(), 10240);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (MalformedURLException e) {

            SafeOnLog.e(TAG, "downloadBitmapImage:" + e.getMessage(), e);
        } catch (IOException e) {

            SafeOnLog.e(TAG, "downloadBitmapImage:" + e.getMessage(), e);
        }

        return bitmap;
    }

    /**
     * An empty string results only when the lookup throws; a meta-data bundle without the
     * BigTextYn key gives null.
     */
    public static String getBigTextYn(Context context) {

        String bigTextYn = "";
        try {
            bigTextYn = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA)
                    .metaData.getString("BigTextYn");
        } catch (Exception e) {

            SafeOnLog.e(TAG, "getBigTextYn:" + e.getMessage(), e);
        }

        return bigTextYn;
    }

    /**
     * Reads versionName for the package from getPackageName; an unknown package prints the trace
     * and returns an empty string.
     */
    public static String getAppVersion(Context context) {

        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    getPackageName(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * From Android Q on, returns ANDROID_ID; earlier versions ask TelephonyManager. Any exception,
     * for example from a missing phone-state permission, gives an empty string.
     */
    public static String getDeviceId(Context context) {

        String deviceId = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }else{
                TelephonyManager tmanager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tmanager.getDeviceId();
            }
        } catch (Exception e) {
            deviceId = "";
        }

        return deviceId;
    }


    /**
     * Below Q the UUID takes ANDROID_ID's hashCode as its high half and the device ID and SIM
     * serial hashes as its low half. An unavailable device ID or serial stays empty and hashes to
     * 0, and a null ANDROID_ID throws and gives an empty string.
     */
    public static String GetDeviceUUID(Context context) {

        String uuid = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uuid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }else{
                TelephonyManager mobile = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                String Device_ID = "";
                String Serial_ID = "";

                try {
                    if ((mobile.getDeviceId() != null) && (!TextUtils.isEmpty(mobile.getDeviceId())))
                        Device_ID = mobile.getDeviceId();
                } catch (Exception localException1) {
                }
                try {
                    if ((mobile.getSimSerialNumber() != null) && (!TextUtils.isEmpty(mobile.getSimSerialNumber()))) {
                        Serial_ID = mobile.getSimSerialNumber();
                    }

                } catch (Exception localException2) {

                }
                String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                uuid = new UUID(ANDROID_ID.hashCode(), (Device_ID.hashCode() << 32) | Serial_ID.hashCode()).toString();
            }

        } catch (Exception e) {
            uuid = "";
        }

        return uuid;
    }

    /**
     * True only for the exact value Y; a missing key, any other value or a failed lookup all give
     * false.
     */
    public static boolean isEncryptEnabled(Context context) {

        boolean isEnableEncrypt = false;
        try {
            String EnableEncryptYn = context.getApplicationContext().getPackageManager()
                    .getApplicationInfo(getPackageName(context), PackageManager.GET_META_DATA)
                    .metaData.getString("EnableEncryptYn");

            isEnableEncrypt = "Y".equals(EnableEncryptYn);
        } catch (Exception e) {
            SafeOnLog.e(TAG, "EnableEncryptYn:" + e.getMessage(), e);
        }
        return isEnableEncrypt;
    }

    /**
     * A non-empty PACKAGE_NAME on SafeOnFcmListenerService overrides the app's own name, which
     * also redirects every meta-data lookup in this class.
     */
    public static String getPackageName(Context context) {

        String packageName = null;
        if (SafeOnFcmListenerService.PACKAGE_NAME != null && SafeOnFcmListenerService.PACKAGE_NAME.length() > 0)
            packageName = SafeOnFcmListenerService.PACKAGE_NAME;
        else
            try {
                packageName = context.getApplicationContext().getPackageName();
            } catch (Exception e) {
                SafeOnLog.e(TAG, "getPakageName:" + e.getMessage(), e);
                packageName = "";
            }
        return packageName;
    }

    /**
     * Returns the static API_KEY held on SafeOnFcmListenerService.
     */
    public static String getApiKey() {
        return SafeOnFcmListenerService.API_KEY;
    }

}
