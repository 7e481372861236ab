/*
 * Central event sink. request wraps the caller's detail JSON with per-call default user and
 * channel data. It can then append that envelope to a dated log file, send in/out calls to MINT
 * through SHSPActionNavigator, and pass events that name a menu to SHSPAnalytics and Google
 * Analytics. defaultData has to run before printDetailLog because it refreshes currTime, the
 * shared timestamp that heads each log entry. Google events are skipped when the user has no GCN,
 * and they carry the SHA256 result of the GCN as uid instead of the raw value.
 */
package com.selrilia.shared_platform.core;

import android.text.TextUtils;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPFileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPActivator {
    /**
     * Put in front of both the menu and the code in every MINT call, so MENU "M01" becomes
     * "SHSP_M01".
     */
    public static final String MINT_PRIFIX_STR = "SHSP_";

    public static final String ACTIVATOR_KEY_SUCCESS   = "SUCCESS";
    public static final String ACTIVATOR_KEY_MESSAGE   = "MESSAGE";
    public static final String ACTIVATOR_KEY_MENU      = "MENU";
    public static final String ACTIVATOR_KEY_PREV      = "PREV";
    public static final String ACTIVATOR_KEY_PARAMETER = "PAREMETER";
    public static final String ACTIVATOR_KEY_INTERVAL  = "INTERVAL";
    public static final String ACTIVATOR_KEY_STYLE     = "STYLE";
    public static final String ACTIVATOR_KEY_CODE      = "CODE";
    public static final String ACTIVATOR_KEY_ID        = "ID";
    public static final String ACTIVATOR_KEY_INFO      = "INFO";
    public static final String ACTIVATOR_KEY_RESULT    = "RESULT";
    public static final String ACTIVATOR_KEY_IGNORE_SAVE = "IGNORE_SAVE";

    public static final String GOOGLE_ANALYTICS_KEY_CATEGORY = "GOOGLE_ANALYTICS_CATEGORY";
    public static final String GOOGLE_ANALYTICS_KEY_ACTION   = "GOOGLE_ANALYTICS__ACTION";
    public static final String GOOGLE_ANALYTICS_KEY_LABEL    = "GOOGLE_ANALYTICS__LABEL";

    /**
     * volatile so that the double-checked lock in instance() gives other threads a fully built
     * object.
     */
    private static volatile SHSPActivator __instance = null;

    public static SHSPActivator instance() {
        // The outer check avoids locking once the object exists, and the inner check stops two
        // threads that both passed the outer check from each creating one.
        if(__instance == null) {
            synchronized (SHSPActivator.class) {
                if(__instance == null) {
                    __instance = new SHSPActivator();
                }
            }
        }

        return __instance;
    }

    /**
     * Written by defaultData on each request and read by printDetailLog as the header of the log
     * entry.
     */
    private String currTime = "";

    public enum Action {
        SAML_REQUEST,
        SAML_RESPONSE,
        ACCESS_TOKEN_REQUEST,
        ACCESS_TOKEN_RESPONSE,
        NAVIGATE,
        NAVIGATE_BACK,
        API_REQUEST,
        API_RESPONSE,
        SCRAPING_REQUEST,
        SCRAPING_RESPONSE,
        TRIGGER,
        GOOGLE_TRIGGER,
        GOOGLE_CUSTOM,
        ANALYTICS_SET,
        TRIGGER_NEW
    }

    public void request(Action action, JSONObject detailData) {

        JSONObject data = new JSONObject();
        try {
            // defaultData is called here first, so currTime is fresh before printDetailLog reads
            // it below; a JSON error is only logged and may leave the envelope partial.
            data.put("DEFAULT", defaultData());
            data.put("DETAIL" , detailData);
        }catch (JSONException e) {
            SHSPLog.e("", e.getMessage());
        }

        // 파일로그
        if(SHSharedPlatform.instance().booleanProperty("fileLogging")) {
            String log = printDetailLog(action,data);
            // Named by yyyyMMdd, so every request on the same day appends to one file.
            String file = "SHSPActivator_"+getCurrentFormatTime("yyyyMMdd")+".log";
            try {
                // A write failure is printed and does not stop the MINT and analytics steps that
                // follow.
                SHSPFileUtil.saveSDcard(file,log);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // MINT로그
        switch (action) {
            // Request actions call splunkMintIn; a missing MENU or CODE still sends the bare
            // prefix "SHSP_".
            case SAML_REQUEST:
            case ACCESS_TOKEN_REQUEST:
            case SCRAPING_REQUEST:
                new SHSPActionNavigator().splunkMintIn(MINT_PRIFIX_STR+detailData.optString(ACTIVATOR_KEY_MENU,"")
                                                     ,MINT_PRIFIX_STR+detailData.optString(ACTIVATOR_KEY_CODE,""));
                break;
            case SAML_RESPONSE:
            case ACCESS_TOKEN_RESPONSE:
            case SCRAPING_RESPONSE:
                // A missing SUCCESS counts as failure, so the result code is "ERROR" unless
                // SUCCESS is true, in which case it is "00000". Other actions skip MINT entirely.
                boolean success = detailData.optBoolean(ACTIVATOR_KEY_SUCCESS,false);
                new SHSPActionNavigator().splunkMintOut(MINT_PRIFIX_STR+detailData.optString(ACTIVATOR_KEY_MENU,"")
                                                     ,MINT_PRIFIX_STR+detailData.optString(ACTIVATOR_KEY_CODE,"")
                                                     ,detailData.optString(ACTIVATOR_KEY_ID,"")
                                                     ,success?"00000":"ERROR"
                                                     ,detailData.optString(ACTIVATOR_KEY_MESSAGE,""));
                break;
        }

        // Analytics run only when IGNORE_SAVE is false or absent and MENU is non-empty. A
        // SCRAPING_REQUEST without MENU is file- and MINT-logged but not sent to analytics.
        if(detailData.optBoolean(ACTIVATOR_KEY_IGNORE_SAVE, false) == false && TextUtils.isEmpty(detailData.optString(ACTIVATOR_KEY_MENU, "")) == false) {
            SHSPAnalytics.instance().request(action, detailData);
            try {
                googleAnalytics(action, detailData);
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }

    // 구글애널리틱스
    private void googleAnalytics(Action action, JSONObject detailData) throws Exception {
        String gcn = SHSPUser.instance().getString("GCN");
        // Without a GCN, no Google event is sent.
        if(TextUtils.isEmpty(gcn)) {
            return;
        }

        String encrypedGcn = SHSPCommonUtil.SHA256(gcn);

        String appName = SHSharedPlatform.instance().stringProperty("appName");
        // Outside the real environment, the name gets a suffix, so "app" becomes "app_TEST".
        appName = SHSPConstants.isReal() ? appName : appName+"_TEST";

        JSONObject dimension = new JSONObject();
        dimension.put("appName", appName );
        dimension.put("uid"    , encrypedGcn);

        switch (action) {
            case NAVIGATE        :
            case NAVIGATE_BACK   :
                String menuID = detailData.optString(ACTIVATOR_KEY_MENU, "");

                // Screen events need a menu definition; an unknown menu id returns without sending
                // anything.
                JSONObject menuJson = SHSPNavigator.instance().menuJson(menuID);
                if(menuJson == null) {
                    return;
                }

                // Screen label is "[id] ga_title", for example "[M01] Home"; ga_title falls back
                // to "" when absent.
                dimension.put("screen", String.format("[%s] %s", menuID, menuJson.optString("ga_title", "")));
                // Copies the eight keys param3 to param10, filling in "" for missing ones, so
                // every screen event carries all eight.
                for(int i=3; i<=10; i++) {
                    dimension.put("param" + i, menuJson.optString("param" + i, ""));
                }
                new SHSPActionNavigator().googleAnalyticsScreen(dimension);
                break;
            case GOOGLE_CUSTOM:

                // Unlike NAVIGATE, the title and params come from the caller's detail, not from
                // the menu definition.
                dimension.put("screen", String.format("[%s] %s", detailData.optString(ACTIVATOR_KEY_MENU, ""), detailData.optString("title","")));
                for(int i=3; i<=10; i++) {
                    dimension.put("param" + i, detailData.optString("param" + i, ""));
                }
                new SHSPActionNavigator().googleAnalyticsScreen(dimension);
                break;
            // Sends an event rather than a screen; missing category, action or label become "".
            // Actions not listed here send nothing.
            case GOOGLE_TRIGGER    :
                dimension.put("category", detailData.optString(GOOGLE_ANALYTICS_KEY_CATEGORY, ""));
                dimension.put("action"  , detailData.optString(GOOGLE_ANALYTICS_KEY_ACTION  , ""));
                dimension.put("label"   , detailData.optString(GOOGLE_ANALYTICS_KEY_LABEL   , ""));
                new SHSPActionNavigator().googleAnalyticsEvent(dimension);
                break;
        }
    }

    private String printDetailLog(Action action, JSONObject data) {
        StringBuffer buffer = new StringBuffer();

        try {
            buffer.append(currTime + " <"+action+">\n");
            buffer.append("-------------------------------------------------------------------------------------------------------------------------\n");

            // Pretty-prints with an indent of 6 and splits into lines so each is written with its
            // own newline.
            String [] tempData = data.toString(6).split("\\n");

            for(int i=0;i<tempData.length;i++) {
                buffer.append(tempData[i]+"\n");
            }

            buffer.append("-------------------------------------------------------------------------------------------------------------------------\n\n");

        } catch (JSONException e) {
            SHSPLog.e("", e.getMessage());
        }

        return buffer.toString();
    }

    private JSONObject defaultData() {
        // Also updates the shared currTime that printDetailLog later uses as its header.
        currTime = getCurrentFormatTime("yyyy-MM-dd HH:mm:ss.SSS");

        String CI = SHSPUser.instance().getString("CI");
        String NAME = SHSPUser.instance().getString("NAME");
        String CHANNEL = SHSharedPlatform.instance().stringProperty("subChannel");

        JSONObject defaults = new JSONObject();
        try {
            defaults.put("CI", CI);
            defaults.put("TIME", currTime);
            defaults.put("NAME", NAME);
            defaults.put("CHANNEL", CHANNEL);
        }catch (JSONException e) {
            SHSPLog.e("", e.getMessage());
        }

        return  defaults;
    }

    //날짜/시간 포맷
    private String getCurrentFormatTime(String mFormat){
        String mResult="";
        try{
            // Locale.US keeps the digits and format fixed whatever the device locale is; any
            // failure returns "".
            SimpleDateFormat mSdFormat = new SimpleDateFormat(mFormat, java.util. Locale.US);
            mResult = mSdFormat.format(new Date( System.currentTimeMillis()));
        }catch(Exception e) {}
        return mResult;
    }
}
