/*
 * Device-level helpers behind a lazily created singleton. They open URLs in the system browser or
 * in the platform's SPNV_WEB_BROWSER menu. They check whether an external app is installed using
 * the package details that SHSPNavigator holds for an app key, and build a per-user storage key
 * from the GCN. The class also holds a device-log flag that other code can switch on or off.
 */
package com.selrilia.shared_platform.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSStringUtil;

import java.util.Formatter;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public class SHSPDevice {
    private static volatile SHSPDevice __instance = null;

    public static SHSPDevice instance() {
        if(__instance == null) {
            synchronized (SHSPDevice.class) {
                if(__instance == null) {
                    __instance = new SHSPDevice();
                }
            }
        }

        return __instance;
    }

    /**
     * Starts true; only stored here and read back through deviceLogEnabled.
     */
    private boolean _deviceLog = true;
    public void setDeviceLogEnabled(boolean flag) {
        this._deviceLog = flag;
    }

    public boolean deviceLogEnabled() {
        return _deviceLog;
    }

    /**
     * 단말기에 설정된 브라우저를 열고 지정된 페이지를 띄운다.
     *
     * @param	context	Activity
     * @param	url  		열고자 하는 URL
     */
    public void openBrowser(Context context, String url) {
        Uri u = Uri.parse(url);

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(u);
        // NEW_TASK lets this start the browser even when the context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * 플랫폼에서의 내부 브라우저를 열고 지정된 페이지를 띄운다.
     *
     * @param	context	Activity
     * @param	title  		제목
     * @param	url  		열고자 하는 URL
     */
    public void openInternalBrowser(Context context, String title, String url) {
        try {
            JSONObject param = new JSONObject();
            param.putOpt( "title", title);
            param.putOpt( "url", url);
            // Hands title and url to the navigator's web-browser menu; any failure is only traced.
            SHSPNavigator.instance().open(context, "SPNV_WEB_BROWSER", SHSPNavigator.Style.DEFAULT, param);
        }catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * 설치된 app 여부 판별
     *
     * @param	context
     * @param	appKey			외부 앱 정보 키
     */
    public boolean isAppInstalled(Context context, String appKey) {
        boolean isPackage = false;
        try {
            // A missing entry or any exception ends in the catch, leaving the result false.
            JSONObject appJson = SHSPNavigator.instance().getExternalAppJson(appKey);

            String packageName = appJson.optString("android", "");
            String pUrl        = appJson.optString("androidStore", "");

            if(packageName.indexOf("://") != -1) {
                Uri u = Uri.parse(pUrl);
                String scheme = u.getScheme();
                String host = u.getHost();
                if(scheme == null || !scheme.equals("market") || host == null || !host.equals("details" )) {
                    return false;
                }

                packageName = null;
                Set<String> params = u.getQueryParameterNames();

                Iterator<String> it = params.iterator();
                while(it.hasNext()) {
                    String key = it.next();
                    String value = u.getQueryParameter(key).replace("'", "");

                    if(key != null && key.equals("id")) {
                        packageName = value;
                        break;
                    }
                }
            }

            // If no id parameter was found, the app is reported as not installed.
            if(packageName == null) {
                return false;
            }
            else {
                // Reports the app's enabled flag; an unknown package throws, which is caught
                // below, and the result stays false.
                isPackage = context.getPackageManager().getApplicationInfo(packageName,0).enabled;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        return isPackage;
    }

    /**
     * 현재 프로퍼티 값 가져오기
     */
    public String getProperty() {
        return SHSharedPlatform.instance().getPropertyPlugin();
    }

    /**
     * Returns key, a dot, then the hex of the GCN's bytes, so key "k" with GCN "AB" gives
     * "k.4142". An empty key or GCN gives "".
     */
    public String getEncSavedDataKey(String key) {
        String resultKey = "";
        String gcn = SHSPUser.instance().getString("GCN");

        if(SHSStringUtil.isEmptyString(key) || SHSStringUtil.isEmptyString(gcn)) {
            return resultKey;
        }
        else {
            String tempSting = hexToString(gcn.getBytes());
            resultKey = key+"."+tempSting;
        }
        return resultKey;
    }

    /**
     * Writes each byte as two lowercase hex digits; a negative byte such as -1 prints as "ff", so
     * the output is always twice the input length.
     */
    public String hexToString(byte[] data) {
        Formatter formatter = new Formatter();
        for(byte b: data) {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }
}
