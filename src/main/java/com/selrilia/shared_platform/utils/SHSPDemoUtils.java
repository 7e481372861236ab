/*
 * Reads development switches from the SHSP_PROPERTY preferences and the platform's boolean
 * properties. isUseRealTerm returns true for two service codes, and only when a stored REAL_TERM
 * flag and the debugging and logging properties are all on. isDevHost and isTestHost report stored
 * string flags. Each method opens a new SHSPPreference from the application context on every call.
 */
package com.selrilia.shared_platform.utils;

import android.text.TextUtils;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.presentation.utils.Heungsoo;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil;

import org.json.JSONObject;

public class SHSPDemoUtils {

    private static final String DEMO_PACKAGE = "com.selrilia.sharedplatformdemo";


    public static boolean isUseRealTerm(JSONObject evtMap){
        try {
            SHSPPreference pref = new SHSPPreference(SHSharedPlatform.instance().getApplicationContext());
            boolean isReal = pref.getBoolean("SHSP_PROPERTY","REAL_TERM" );
            boolean isDebugging = SHSharedPlatform.instance().booleanProperty("debugging");
            boolean isLoggging = SHSharedPlatform.instance().booleanProperty("logging");
            String packageName = SHSharedPlatform.instance().getApplicationContext().getPackageName();
            String serviceCode = "";
            // All three flags must be true. Otherwise the JSON is never read and the result is
            // false.
            if(isReal && isDebugging && isLoggging) {
                // A missing "dataBody" throws JSONException, which is caught below and gives
                // false. A missing serviceCode gives "" through optString, which matches neither
                // code.
                serviceCode = evtMap.getJSONObject("dataBody").optString("serviceCode");
                if(serviceCode.equals("T0210") || serviceCode.equals("T0215")){
                    Heungsoo.INSTANCE.logcat("개발 및 테스트 환경에서 운영 약관 보기로 설정됨.");
                    String toastMsg = "개발 및 테스트 환경에서 운영 약관 보기로 설정됨.";
                    // Shows the notice both in the log and as a throttled toast before returning
                    // true.
                    SHSPMainUtil.instance().throttleFirstToast(toastMsg, true);
                    return true;
                }
            }
        } catch (Exception e) {
            SHSPLog.d("DKLog", "[SHSPCommonUtil] isUseRealTerm: error "+e.getMessage());
        }

        return false;
    }

    public static boolean isDevHost(){
        SHSPPreference pref = new SHSPPreference(SHSharedPlatform.instance().getApplicationContext());
        String devHost = pref.getString("SHSP_PROPERTY","DEV_HOST" );
        // Only the exact string "true" counts, so an unset value or "TRUE" returns false.
        if(!TextUtils.isEmpty(devHost) && devHost.equals("true")){
            return true;
        }
        return false;
    }

    public static boolean isTestHost(){
        SHSPPreference pref = new SHSPPreference(SHSharedPlatform.instance().getApplicationContext());
        String devHost = pref.getString("SHSP_PROPERTY","TEST_HOST" );
        // Applies the same exact "true" check as isDevHost, to the TEST_HOST preference.
        if(!TextUtils.isEmpty(devHost) && devHost.equals("true")){
            return true;
        }
        return false;
    }



}
