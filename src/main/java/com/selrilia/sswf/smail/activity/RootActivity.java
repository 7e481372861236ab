/*
 * Acts as the launch activity. onCreate sets USIM certificate use by SDK level and, once no
 * permission request is pending, runs onCreate_init, which loads USIM certificates or installs
 * MultiDex and then calls init. init configures crash reporting, resets application globals,
 * optionally runs the rooting update, schedules a delayed toast, and either opens
 * TotalMainActivity when logged in or initializes the shared platform. When that platform refresh
 * finishes or fails, the launch intent is tried first as an SSO request, then through
 * handleIntent, and IntroActivity opens only when both leave it unhandled. onNewIntent follows the
 * same SSO-then-intent order and falls back to auto-login or normal processing.
 */
package com.selrilia.sswf.smail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.package_.JsonKeyLookup2;
import com.package_.PushTokenStore;
import com.package_.PushListener;
import com.selrilia.shared_platform.SHSPProperty;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.ExpiredException;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMRaonCertManager;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.module.timer.LogoutTimeReceiver;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.sso.ExecuteAppLinker;
import com.selrilia.sswf.smail.Util.sso.SmailSSOLinker;
import com.selrilia.sswf.smail.activity.permission.PermissionCheckSalimiActivity;
import com.selrilia.sswf.smail.common.RootingCodeSnippet;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.openapi.SPCIRequest;
import com.selrilia.sswf.smail.openapi.SPResponder;

import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 최초 호출 지점으로, 로그인 상태이면 메인 화면으로 이동하고 아니면 공유 플랫폼을 초기화한 뒤 인트로로 이동한다.
 * 루팅 체크 등 기타 초기화 작업도 진행한다.
 */
public class RootActivity extends SmailBaseActivity implements PushListener, SmailSSOLinker.SSOLinkerListener, V3MobilePlusResultListener {
    public static final String RESTART = "";
    /**
     * Set from an intent extra inside handleIntent and read by onNewIntent right after a true
     * return, so it reflects the latest intent that reached that lookup; it stays false until
     * then.
     */
    private boolean mAutoLogin = false;

    /**
     * Runs from onCreate_init. Crash reporting is initialized before any event is sent, and
     * initApplication resets globals before the login check decides where to go.
     */
    public void init() {
        log.info(CustomTabManager.decodeString(""));
        // Initialize Splunk Mint
        if (Constants.isDevelop) {
            SBSplunkMint.init((SmailApplication)getApplication(), "dev");
        } else {
            SBSplunkMint.init((SmailApplication)getApplication(), "");
        }

        log.info(SSOAppInfo.decodeString(""));
        // Pending data is flushed and the device UUID is attached as common extra data before the
        // launch event below is recorded.
        SBSplunkMint.flush();
        SBSplunkMint.setCommonExtraUvData(SystemInfo.getUUID2(getApplicationContext()));
        SBSplunkMint.event(CustomTabManager.decodeString(""), SSOAppInfo.decodeString(""), "00000", CustomTabManager.decodeString(""));
        initApplication();

        // 루팅 체크
        if(SmailConst.ROOTING_CHECK) {
            // Runs only when SmailConst.ROOTING_CHECK is on.
            RootingCodeSnippet.update((SmailApplication)getApplication(), getContext());
        }
        // This only schedules the toast one second later; the routing below runs at once.
        v3message();
        // A logged-in session skips shared-platform setup and goes straight to the main screen;
        // otherwise routing waits for the refresh callbacks registered in initSharedPlatform.
        if(isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, TotalMainActivity.class);
            startActivity(intent);
        }else{
            initSharedPlatform();
        }
    }

    /**
     * Returns false when it has already started another activity or finished this one, and true
     * when the caller should keep routing. A push flag routes the push payload, another flag opens
     * IntroActivity with a fresh intent, and a NullPointerException anywhere in the block is
     * reported and sends the original intent to IntroActivity.
     */
    private boolean handleIntent(Intent intent) {
        if(intent != null) {
            try {
                if (intent.getBooleanExtra("", false)) {
                    // A null payload makes the getKeys call below throw, which lands in the
                    // NullPointerException handler.
                    JsonKeyLookup2 pushInfoJson = (JsonKeyLookup2) intent.getSerializableExtra("");
                    log.error(CustomTabManager.decodeString(""));
                    setPushInfo(pushInfoJson);
                    if (pushInfoJson.getKeys().contains(SSOAppInfo.decodeString(""))) {
                        log.error(CustomTabManager.decodeString(""));
                        log.error(SSOAppInfo.decodeString("") + pushInfoJson.getKeys());
                        log.error(CustomTabManager.decodeString("") + pushInfoJson.getValue());
                        // When the payload's keys contain a particular entry, a particular package
                        // decides the route: if installed, its app link is launched and this
                        // activity finishes.
                        if (UtilSystem.checkPackage(getContext(), "")) {
                            ExecuteAppLinker appnapp = new ExecuteAppLinker(getContext(), null, null);
                            // The link is built by placing the push value between two fixed
                            // fragments.
                            appnapp.executeAppNoSSO(SSOAppInfo.decodeString("") + pushInfoJson.getValue() + CustomTabManager.decodeString(""));
                            finish();
                            return false;
                        } else {
                            // The market page for the package is opened before exitApp is called.
                            UtilSystem.moveMarket(getContext(), "");
                            exitApp();
                        }
                    }
                    // The original intent, extras included, is retargeted to IntroActivity so the
                    // push data travels on; the zero transitions suppress animation.
                    intent.setClass(this, IntroActivity.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    return false;
                }

                // Recorded before the next check so that onNewIntent can choose auto-login once
                // this method returns true.
                mAutoLogin = intent.getBooleanExtra("", false);
                // Unlike the push branch, this opens IntroActivity with a new intent that carries
                // none of the original extras.
                if (intent.getBooleanExtra("", false)) {
                    Intent intent2 = new Intent(this, IntroActivity.class);
                    startActivity(intent2);
                    overridePendingTransition(0, 0);
                    return false;
                }
            } catch (NullPointerException e) {
                SBSplunkMint.event(SSOAppInfo.decodeString(""),
                        CustomTabManager.decodeString(""),
                        "", e.getMessage());

                intent.setClass(this, IntroActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                return false;
            }
        }
        // Reached with a null intent or when neither flag is set, leaving routing to the caller.
        return true;
    }

    /**
     * On API 23 and above the USIM flag is turned on and certificates are loaded before the
     * application's own init; below that MultiDex is installed first. init is called on both
     * paths.
     */
    public void onCreate_init() {
        log.error(SSOAppInfo.decodeString(""));
        log.error(CustomTabManager.decodeString("") + isLogin());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overrides the false value onCreate set for this SDK range, just before loading.
            USIMRaonCertManager.isUseUSIMcert = true;
            USIMCertLoader.getInstance().Load(getApplicationContext(), this);
            ((SmailApplication) getApplication()).init();
            init();
        } else {
            MultiDex.install(this);
            init();
        }
    }

    /**
     * isNeedRequestPermissionCheck is read only after super.onCreate, so onCreate_init runs here
     * only when no permission request is pending. The memory-loss flag is cleared and one saved
     * boolean preference is reset to false on every launch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SmailApplication)getApplication()).isLoseMemory = false;
        UsePreference uPref = new UsePreference();
        uPref.LoadConfig(this);
        uPref.setBooleanValue("" , false);
        setCheckUsesPermission(this, true);

        // USIM certificates are disabled here for API 23 and above and enabled below it;
        // onCreate_init later enables them for API 23 and above as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            USIMRaonCertManager.isUseUSIMcert = false;
        } else {
            USIMRaonCertManager.isUseUSIMcert = true;
        }
        super.onCreate(savedInstanceState);
        if(!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }

    /**
     * Writes shared static and application state: network prefix, sub-channel, host names, service
     * URLs, logout time and the SSO flag. It must run before anything that reads these; it also
     * clears global data, sets login info to null and clears the secure keyboard key.
     */
    public void initApplication() {
        BaseApplication appContext = (BaseApplication)getApplication();
        appContext.setNetworkDefaultPrefix(SSOAppInfo.decodeString(""), CustomTabManager.decodeString(""));
        appContext.setCOM_SUBCHN_KBN(SSOAppInfo.decodeString(""));
        SBConst.HOST_LIV_NAME = SmailConst.HOST_LIV;
        SBConst.HOST_CHECKUP_NAME = SmailConst.HOST_CHECKUP;
        SBConst.HOST_DEV_NAME = SmailConst.HOST_DEV;
        SBConst.URL_CERT_TIME = "";
        SBConst.URL_CERT_LOGIN = "";
        SBConst.URL_KEEPSESSION = "";
        SBConst.URL_SSO_CHECK = "";
        SBConst.URL_LOGOUT = "";
        // 10분으로 설정
        Constants.LOGOUT_TIME = (10 * 60 * 1000);
        Constants.isSSO = false;
        removeAllGlobalData();
        setLoginInfo(null);
        SBSecureEditText.clearSecureKey();
    }

    /**
     * Order matters: an SSO request is tried first, then handleIntent's push and intro routing.
     * Only an intent both leave unhandled reaches auto-login, and only a failed or absent login
     * JSON falls through to actionNormalProcess.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log.error(SSOAppInfo.decodeString(""));
        log.error(CustomTabManager.decodeString("") + intent.getBooleanExtra(SmailConst.KEY_타이머_여부, false));
        // Any secure keyboard key from an earlier session is cleared before the new intent is
        // routed.
        SBSecureEditText.clearSecureKey();
        if (onSSOHandleIntent(intent)) {
            return;
        }
        if(!handleIntent(intent)) {
            return;
        }

        if(mAutoLogin) {
            org.json.JSONObject jobj = null;
            try {
                // A JSON parse failure leaves jobj null, which sends the flow to
                // actionNormalProcess.
                jobj = new org.json.JSONObject(intent.getStringExtra(""));
            } catch (org.json.JSONException e) {
            }
            if(jobj != null) {
                actionAutoLoginMain(intent, jobj);
                return;
            }
        }
        actionNormalProcess();
    }

    /**
     * Returns true only after handing an auto-login request to SmailSSOLinker, whose result comes
     * back through onSSOComplete; every other path, including any exception, returns false so
     * callers keep routing. A URI in the launch intent takes precedence over extras; in both cases
     * the request needs a specific channel or spec value, a non-empty user id and a timestamp no
     * more than 9000 ms old.
     */
    public boolean onSSOHandleIntent(Intent intent) {
        try {
            log.debug(SSOAppInfo.decodeString(""));
            log.debug(CustomTabManager.decodeString("") + getIntent().getStringExtra(""));
            log.debug(SSOAppInfo.decodeString("") + getIntent().getStringExtra(""));
            log.debug(CustomTabManager.decodeString("") + getIntent().getStringExtra(""));
            log.debug(SSOAppInfo.decodeString("") + getIntent().getData());
            log.debug(CustomTabManager.decodeString("") + getIntent().getStringExtra(SSOAppInfo.decodeString("")));
            log.debug(CustomTabManager.decodeString(""));
            String channel = getIntent().getStringExtra("");
            String reqTime = getIntent().getStringExtra("");
            String userId = getIntent().getStringExtra("");
            String target = getIntent().getStringExtra(SSOAppInfo.decodeString(""));

            Uri data = getIntent().getData();
            if(data != null) {
                String encodeParams = data.getQuery();
                String channel2 = data.getHost();
                String pchannelId2 = data.getLastPathSegment();
                String pspecId2 = data.getQueryParameter(CustomTabManager.decodeString(""));

                log.error(SSOAppInfo.decodeString(""));
                log.error(CustomTabManager.decodeString("") + data.getScheme());
                log.error(SSOAppInfo.decodeString("") + encodeParams);
                log.error(CustomTabManager.decodeString("") + channel2);
                log.error(SSOAppInfo.decodeString("") + pchannelId2);
                log.error(CustomTabManager.decodeString("") + pspecId2);
                log.error(SSOAppInfo.decodeString(""));

                DataSet param = new DataSet(CustomTabManager.decodeString(""));

                // 쿼리 문자열을 키/값 쌍으로 나누어 담는다.
                if(encodeParams != null) {
                    // Pieces that split into fewer than two parts are dropped, and parts after the
                    // second are ignored, so a value containing the separator is cut short.
                    String[] parms = encodeParams.split(SSOAppInfo.decodeString(""));

                    for(String s : parms) {
                        String[] kValue = s.split(CustomTabManager.decodeString(""));
                        if(kValue.length >= 2) {
                            DataSet item = new DataSet();
                            item.setKey(kValue[0]);
                            item.setString(kValue[1]);
                            param.addData(item);
                        }
                    }
                }

                param.printAllData();

                String spec = param.findString("");
                userId = param.findString("");
                String timeStamp = param.findString("");

                // The URI host, when present, sets the menu to move to even if the checks below
                // reject the request.
                if(!StringUtil.isEmptyString(channel2)) {
                    setMoveMenuId(channel2);
                }
                if(spec != null && spec.equals("")) {
                    if(StringUtil.isEmptyString(userId)) {
                        return false;
                    }
                    if(StringUtil.isEmptyString(timeStamp)) {
                        return false;
                    }
                    long reqTimeMs = 0;
                    // A non-numeric timestamp rejects the request instead of throwing.
                    try { reqTimeMs = Long.parseLong(timeStamp); } catch (Exception e) {
                        return false;
                    }
                    // 요청 시각이 9초를 넘으면 무시한다.
                    long timeDiff = System.currentTimeMillis() - reqTimeMs;
                    if(timeDiff > 9000L) {
                        return false;
                    }

                    SmailSSOLinker smailSSOLinker = new SmailSSOLinker(this);
                    smailSSOLinker.setOnSSOListener(this);
                    smailSSOLinker.requestSSOAutoLogin(param, getSmailApplication());
                    return true;
                }

            }
            else {
                // Without a URI, the target extra sets the menu to move to, again regardless of
                // the checks below.
                if(!StringUtil.isEmptyString(target)) {
                    setMoveMenuId(target);
                }
                if(channel != null && channel.equals("")) {
                    if(StringUtil.isEmptyString(userId)) {
                        return false;
                    }
                    if(StringUtil.isEmptyString(reqTime)) {
                        return false;
                    }

                    // Here a non-numeric reqTime throws NumberFormatException, which the outer
                    // catch turns into a false return.
                    long reqTimeMs = Long.parseLong(reqTime);
                    long timeDiff = System.currentTimeMillis() - reqTimeMs;
                    if(timeDiff > 9000L) {
                        return false;
                    }

                    // Unlike the URI path, the request DataSet carries only the channel, user id
                    // and request time taken from extras.
                    DataSet param = new DataSet(SSOAppInfo.decodeString(""));
                    param.setData("", channel);
                    param.setData("", userId);
                    param.setData("", reqTime);

                    SmailSSOLinker smailSSOLinker = new SmailSSOLinker(this);
                    smailSSOLinker.setOnSSOListener(this);
                    smailSSOLinker.requestSSOAutoLogin(param, getSmailApplication());
                    return true;
                }
            }
        }
        catch(Exception e) {
        }
        return false;
    }

    @Override
    public void addUsesPermissionForCheck() {
        log.info(CustomTabManager.decodeString(""));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            setUsesPermission(SSOAppInfo.decodeString(""));
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setUsesPermission(CustomTabManager.decodeString(""));
        }
        else
        {
            setUsesPermission(SSOAppInfo.decodeString(""));
        }

    }

    @Override
    public void addUsesPermissionForCheck_option() {
        log.info(SSOAppInfo.decodeString(""));
    }

    @Override
    public void setCheckPermissionActivity() {
        // Tells the base class which activity to open for the permission check.
        BaseActivity.checkPermissionActivityName = PermissionCheckSalimiActivity.class;
    }

    /**
     * Builds SHSPProperty with debugging, logging and certification bypass enabled only in
     * development builds, then initializes SHSharedPlatform. An exception from setup or initialize
     * is caught and ignored, and the responder and status refresh below still run.
     */
    private void initSharedPlatform() {
        try {
            SHSPProperty properties = new SHSPProperty();
            if (Constants.isDevelop) {
                properties.debugging = true;
                properties.logging = true;
                properties.isGdbEnabled = true;
                properties.passCertification = true;
                properties.fileLogging = false;
                properties.splunkMintEnabled = true;
                properties.indicatorCanceltime = 3000;
            } else {
                properties.debugging = false;
                properties.logging = false;
                properties.isGdbEnabled = false;
                properties.fileLogging = false;
                properties.splunkMintEnabled = true;
            }

            properties.clientID = SmailConst.getSPClientID();
            properties.clientSecret = SmailConst.getSPClientSecret();
            properties.appName = "";
            properties.subChannel = "";
            // Uses the same SystemInfo.getUUID2 source that init attaches to crash reports.
            properties.udid = SystemInfo.getUUID2(SmailApplication.getBaseApplicationContext());
            properties.customerValidation = true;
            properties.totalMenuEnabled = true;
            properties.captureEnabled = true;
            properties.talkChannelID = "";
            // Points the platform's logout broadcast at the action LogoutTimeReceiver handles.
            properties.logoutReceiverAction = LogoutTimeReceiver.ACTION_LOGOUT;
            properties.showIntro = false;
            properties.showIntroAnimation = false;
            properties.fontCachingEnabled = true;
            properties.autoDelayEnabled = false;
            properties.internalFontPath = "";
            properties.statusBarColor = "";
            properties.indicatorStatusBarColor = "";
            properties.useLocalSystemFile = false;
            properties.pushEnabled = false;
            SHSharedPlatform.instance().initialize(this, properties);
        } catch (Exception e) {
        }

        // The responder is set after initialize, with SPResponder bound to this activity.
        SHSharedPlatform.instance().setResponder(new SPResponder(this));
        // Both callbacks move their work to the main thread before touching the UI or starting
        // activities.
        SHSharedPlatform.instance().refreshStatus(this, new SHSharedPlatform.UpdateResultListener() {
            @Override
            public void onSharedPlatformUpdateFailed(SHSharedPlatform provider, Exception exception) {
                Log.d(SSOAppInfo.decodeString(""),
                        SPCIRequest.decodeString("") + exception.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadingBar();

                        // An ExpiredException supplies its message directly; otherwise the
                        // exception is cast to CXTransactionException and one specific error code
                        // maps to the missing-access-token string. A failed cast or null code
                        // lands in the catch, which uses that exception's message instead.
                        String msg = "";
                        try {
                            if (exception instanceof ExpiredException) {
                                msg = exception.getMessage();
                            } else {
                                CXTransactionException e = (CXTransactionException)exception;

                                if (e.exception.equals(PushTokenStore.getValue(""))) {
                                    msg = getString(R.string.salimi_api_error_not_exist_accesstoken);
                                } else {
                                    msg = exception.getMessage();
                                }
                            }
                        } catch (Exception e) {
                            msg = e.getMessage();
                        }

                        SBSplunkMint.event(OpenAPIBase.decodeString(""), PushTokenStore.getValue("") ,"00000",msg);

                        // Posting defers routing until after this UI task, so the loading bar is
                        // closed first; a failed refresh still routes the launch intent exactly as
                        // a successful one does.
                        Handler mHandler = new Handler(Looper.getMainLooper()) ;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!onSSOHandleIntent(getIntent())) {
                                    if (handleIntent(getIntent())) {
                                        Intent intent = new Intent(RootActivity.this, IntroActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(0, 0);
                                    }
                                }
                            }
                        });
                    }
                });
            }
            @Override
            public void onSharedPlatformUpdateFinished(SHSharedPlatform provider) {
               Log.d(SSOAppInfo.decodeString(""),
                        SPCIRequest.decodeString("") + provider.toString());

                Handler mHandler = new Handler(Looper.getMainLooper()) ;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same routing as the failure path: SSO first, then handleIntent, then
                        // IntroActivity when neither took over.
                        if (!onSSOHandleIntent(getIntent())) {
                            if (handleIntent(getIntent())) {
                                Intent intent = new Intent(RootActivity.this, IntroActivity.class);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                        }
                    }
                });
            }
        }, true);
    }

    @Override
    public void onSSOComplete(boolean isSuccess, String action, DataSet result, String message) {
        if(isSuccess) {
            String stmtBox = result.getString(SSOAppInfo.decodeString(""));
            if(!stmtBox.equals(""))
            {
                actionAutoLoginIntro(new Intent(), result);
            }
            else
            {
                Intent introActivity = new Intent(RootActivity.this, IntroActivity.class);
                startActivity(introActivity);
                overridePendingTransition(0, 0);
            }
        }
        else
        {
            Intent introActivity = new Intent(RootActivity.this, IntroActivity.class);
            startActivity(introActivity);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Reached from onNewIntent when no other route applied. If a stored boolean preference is set,
     * LoginUtils.moveLoginForSave runs with a stored integer that defaults to 0; otherwise a short
     * toast is shown and this activity finishes.
     */
    public void actionNormalProcess() {
        UsePreference uPref = new UsePreference();
        uPref.LoadConfig(this);
        if(uPref.getBooleanValue("")) {
            LoginUtils.moveLoginForSave(this,
                    uPref.getIntValue("", 0));
        } else {
            Toast.makeText(this,
                    CustomTabManager.decodeString(""), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the USIM manager on every SDK level, including ones where onCreate_init did not
        // call Load.
        USIMCertLoader.getInstance().closeUSIMManager();
        log.error(CustomTabManager.decodeString(""));
        super.onDestroy();
    }

    /**
     * Stores the parsed JSON as login info, puts back one serializable extra on the same intent
     * and sends that intent to TotalMainActivity, so its other extras travel with it.
     */
    public void actionAutoLoginMain(Intent intent, org.json.JSONObject jobj) {
        setLoginInfo(jobj);
        getLoginInfo().optJSONArray(SSOAppInfo.decodeString(""));
        log.error(CustomTabManager.decodeString(""));
        intent.putExtra("", intent.getSerializableExtra(""));
        intent.setClass(this, TotalMainActivity.class);
        startActivity(intent);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so init must run on a thread that has
     * one; the toast uses the V3 icon layout at the bottom after 1000 ms.
     */
    private void v3message() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutInflater ly = LayoutInflater.from(RootActivity.this);
                View v = ly.inflate(R.layout.layout_toast_v3_icon,null);
                Toast toast = new Toast(RootActivity.this);
                toast.setGravity(Gravity.BOTTOM,0,0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(v);
                toast.show();
            }
        },1000);
    }

    /**
     * Sets login type 4 on the application, tags the intent with SmailConst.ClazzName.STMT_BOX and
     * opens IntroActivity with no transition animation.
     */
    public void actionAutoLoginIntro(Intent intent, DataSet result) {

        ((SmailApplication) getApplication()).setLoginType(4);
        log.error(SSOAppInfo.decodeString(""));
        result.printAllData();

        intent.putExtra("", SmailConst.ClazzName.STMT_BOX);

        log.debug(CustomTabManager.decodeString("") + intent.getSerializableExtra(""));
        intent.setClass(this, IntroActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void OnInstallCompleted() {
        log.error(SSOAppInfo.decodeString(""));
        initSharedPlatform();
    }

    @Override
    public void OnPatchState(boolean status) {

    }

    /**
     * Logs and records a V3 event with the crash reporter using the same status code as the launch
     * event.
     */
    private void executeV3() {
        log.debug(CustomTabManager.decodeString(""));
        SBSplunkMint.event(SSOAppInfo.decodeString(""), CustomTabManager.decodeString(""), "00000", "");
    }

    @Override
    public void OnV3MobilePlusStarted()
    {

    }
}
