/*
 * Runs a device-bound simple-authentication credential through three server-backed flows:
 * registration, authentication and unregistration. The operation type passed to startSimpleAuth
 * picks the flow, and processSimpleAuth dispatches it. Each step asks the SimpleAuth manager for a
 * client-side token, wraps it in a head/body JSON request with a tag in hex and identity values
 * from the application, and sends it to SmailConst.getNEXTURL() through DataRequest. The next step
 * then runs from that request's listener callback. The activity, contexts, operation type,
 * manager, customer number and logging-in flag sit in static fields, so the most recent start call
 * (or isDeviceSecure/clearAllAlias, for the manager) governs every pending callback. Outcomes
 * reach the caller only through ResultListener.
 */
package com.selrilia.sswf.smail.common;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.zxing.client.android.Intents;
import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.package_.JsonKeys;
import com.package_.SpInfoKeys;
import com.package_.PushTokenStore;
import com.package_.PushStore;
import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.security.simpleauth.android.alias.SAAliasUtil;
import com.selrilia.security.simpleauth.simpleauth_connector.SimpleAuth;
import com.selrilia.security.simpleauth.simpleauth_connector.authui.SAAuthType;
import com.selrilia.security.simpleauth.simpleauth_connector.exception.SAOperatorException;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;
import com.selrilia.security.simpleauth.util.SAHexUtil;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.ModelDate;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.KakaoUtil;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleAuthSnippet {
    private static Logger log = new Logger(SimpleAuthSnippet.class, Constants.LOG_LEVEL);

    /**
     * Picks the branch taken in processSimpleAuth. processRegisterInit switches it to AUTH when it
     * finds the device already registered for the same customer and a login is in progress.
     */
    private static SAOperationType operationType;
    private static SmailApplication mApp;
    private static Activity mActivity;
    private static Context mAppContext;
    /**
     * Customer number parsed from the registration-init response and read later by processRegister
     * when it builds the registration data. Because the field is static, a value from an earlier
     * run stays here until a new parse overwrites it.
     */
    private static String cusno;
    public AlertUtil alert;

    /**
     * Rebuilt by both startSimpleAuth overloads, isDeviceSecure and clearAllAlias, always with the
     * same alias and SAAuthType.NONE. Every process method uses whichever instance was built last.
     */
    private static SimpleAuth simpleAuthMgr;
    /**
     * Unlike the surrounding state this is per instance. Only the six-argument startSimpleAuth
     * sets it, so a flow begun with the five-argument overload reports through a listener set
     * earlier on the same instance.
     */
    private ResultListener mListener = null;
    /**
     * When true, a registration that finds the certificate already bound to the same customer
     * number goes straight on into authentication instead of reporting success.
     */
    private static boolean loging;
    /**
     * Created on the constructing thread, so the delayed registration steps posted here run on
     * that thread's Looper about 100 ms later.
     */
    public Handler delayHandler = new Handler();
    private static Handler mHandler;

    /**
     * After registration onSuccess receives null, and after authentication it receives the login
     * response body. onFail receives a message string, which can be null when it comes from an
     * exception's getMessage().
     */
    public interface ResultListener {
        void onSuccess(JSONObject data);

        void onFail(String msg);
    }

    /**
     * Dispatches on the static operationType. For REGISTER, errcd is the secret later hashed into
     * the certificate. For AUTH, errcd is first checked by verify. For UNREGISTER, the stored
     * credential is removed. Any other value does nothing. An SAOperatorException from any branch
     * reports onFail and closes the loading bar.
     */
    public void processSimpleAuth(String errcd) {
        try {
            if (operationType == SAOperationType.REGISTER) {
                processRegisterInit(errcd);

            } else if (operationType == SAOperationType.AUTH) {
                // 프로세스 시작
                if (simpleAuthMgr.verify(errcd)) {
                    try {
                        // 간편인증 만료 여부 확인
                        if (!checkedExpiredSimpleAuth()) { // 정상
                            processAuthInit(); // 인증 초기화 요청
                        } else { // 만료 되었다면 저장한 인증 정보 삭제
                            // processUnRegister also clears the local alias, so an expired
                            // credential is gone from the device before the caller hears of the
                            // failure.
                            processUnRegister("");
                            closeLoadingBar();
                            mListener.onFail(Bannerbar.decodeString(""));
                        }

                    } catch (SAOperatorException e) {
                        mListener.onFail(e.getMessage());
                    }
                } else {
                    // A failed verify reports a message built from fixed texts and two lengths
                    // only: the length of the stored certificate password and the length of the
                    // SHA-256 of errcd. Neither value itself appears.
                    mListener.onFail(Bannerbar.decodeString("")
                            + Bannerbar.decodeString("")
                            + SAAliasUtil.getCertificatePW(Bannerbar.decodeString(""), simpleAuthMgr.getAuthType()).length()
                            + Bannerbar.decodeString("")
                            + Bannerbar.decodeString("")
                            + SAAliasUtil.makeSha256(errcd).length()
                            + Bannerbar.decodeString(""));
                }
            } else if (operationType == SAOperationType.UNREGISTER) {
                processUnRegister(errcd);
            }
        } catch (SAOperatorException e) {
            log.error(Bannerbar.decodeString(""));
            mListener.onFail(e.getMessage());
            closeLoadingBar();
        }
    }

    /**
     * Stores the activity and contexts in the shared static fields, builds a fresh manager and
     * starts the chosen flow at once with an empty errcd. A UniqueIdException is swallowed here,
     * which leaves simpleAuthMgr holding whatever an earlier call built.
     */
    public void startSimpleAuth(SmailApplication app, Activity activity, Context appContext, SAOperationType operation,
                                boolean flag, ResultListener clsLis) {
        log.error(Bannerbar.decodeString(""));
        mApp = app;
        mActivity = activity;
        mAppContext = appContext;
        operationType = operation;
        mListener = clsLis;
        loging = flag;
        String alias = Bannerbar.decodeString("");
        try {
            // The third argument is passed as false in every place this class builds a SimpleAuth.
            simpleAuthMgr = new SimpleAuth(appContext, alias, false);
        } catch (UniqueIdException e) {
        }
        simpleAuthMgr.init(SAAuthType.NONE, Bannerbar.decodeString(""), Bannerbar.decodeString(""));
        // The empty string is the errcd, so in AUTH mode verify is handed an empty value on this
        // first dispatch.
        processSimpleAuth("");
    }

    /**
     * Same setup as the six-argument overload, except a UniqueIdException propagates to the caller
     * and mListener is not replaced.
     */
    public void startSimpleAuth(SmailApplication app, Activity activity, Context appContext, SAOperationType operation, boolean flag) throws UniqueIdException{
        log.error(Bannerbar.decodeString(""));
        mApp = app;
        mActivity = activity;
        mAppContext = appContext;
        operationType = operation;
        loging = flag;
        String alias = Bannerbar.decodeString("");
        simpleAuthMgr = new SimpleAuth(appContext, alias, false);
        simpleAuthMgr.init(SAAuthType.NONE, Bannerbar.decodeString(""), Bannerbar.decodeString(""));
        processSimpleAuth("");

    }

    /**
     * Stateless helper: it pulls a single string out of the parsed data of a finished request
     * event and does not touch the flow's static fields.
     */
    public static String processParse(RequestEvent event) {
        log.error(Bannerbar.decodeString(""));
        return event.getPaseData().findString(Bannerbar.decodeString(""));
    }

    /**
     * Closes any bar already showing before showing a new one, so repeated calls leave a single
     * bar. This only has an effect when the stored context is one of the two base activity types;
     * any other Context is ignored.
     */
    private void showLoadingBar() {
        if (mAppContext instanceof BaseActivity) {
            ((BaseActivity) mAppContext).closeLoadingBar();
            ((BaseActivity) mAppContext).showLoadingBar();
        } else if (mAppContext instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mAppContext).closeLoadingBar();
            ((BaseFragmentActivity) mAppContext).showLoadingBar();
        }
    }


    /**
     * Same type check as showLoadingBar, so a plain application context makes this a no-op.
     */
    private void closeLoadingBar() {
        if (mAppContext instanceof BaseActivity) {
            ((BaseActivity) mAppContext).closeLoadingBar();
        } else if (mAppContext instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) mAppContext).closeLoadingBar();
        }
    }

    // 간편인증 등록 초기화
    public void processRegisterInit(String certId) throws SAOperatorException {
        // Shows the bar right away, then defers the network work 100 ms through delayHandler.
        // certId is captured as passwd so the later processRegister call can hash it.
        showLoadingBar();
        log.error(Bannerbar.decodeString(""));
        final String passwd = certId;
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String regToken = null;
                try {
                    // reg_init_client produces the token sent with TAG_INIT_REG. Its
                    // SAOperatorException is caught at the bottom of this runnable.
                    regToken = simpleAuthMgr.reg_init_client();
                    JSONObject head = new JSONObject();
                    head.put(ResultHandlerFactory.a(""), Bannerbar.decodeString(""));

                    JSONObject bodyObjec = new JSONObject();
                    bodyObjec.put(ResultHandlerFactory.a(""), SAHexUtil.tagToHex(SATagsEnum.TAG_INIT_REG));
                    bodyObjec.put(Bannerbar.decodeString(""), regToken);
                    // Identity values come from getInfoIdentify with optString, so a missing key
                    // is sent as an empty string rather than failing the request.
                    bodyObjec.put(ResultHandlerFactory.a(""), mApp.getInfoIdentify().optString(Bannerbar.decodeString("")));
                    bodyObjec.put(ResultHandlerFactory.a(""), mApp.getInfoIdentify().optString(Bannerbar.decodeString("")));
                    JSONObject requestData = new JSONObject();
                    // Every request in this class has the same two-part shape: a header object and
                    // a body object put under fixed keys of one outer JSONObject.
                    requestData.put("", head);
                    requestData.put("", bodyObjec);


                    DataRequest requestInit = new DataRequest();
                    requestInit.setRequestListener(new DataRequestListener() {

                        @Override
                        public void onSuccessDataService(JSONObject resultData) {
                            log.error(SpInfoKeys.decodeString(""));

                            try {
                                // The body carries a nested JSON string. The string is parsed here
                                // for the customer number and also passed unchanged as the
                                // registration token to processRegister.
                                String value = resultData.optJSONObject("").optString(ResultHandlerFactory.a(""));

                                try {
                                    log.error(new StringBuilder().insert(0, SpInfoKeys.decodeString("")).append(value).toString());
                                    JSONObject jo = new JSONObject(value);
                                    log.error(new StringBuilder().insert(0, ResultHandlerFactory.a("")).append(jo.toString()).toString());
                                    cusno = jo.optString(SpInfoKeys.decodeString(""));
                                } catch (Exception e) {

                                    log.error(ResultHandlerFactory.a(""));
                                    mListener.onFail(e.getMessage());
                                    closeLoadingBar();
                                }

                                // Stops without calling the listener. Only the loading bar is
                                // closed, so the caller receives neither onSuccess nor onFail on
                                // this path.
                                if (cusno == null) {
                                    log.error(SpInfoKeys.decodeString(""));
                                    closeLoadingBar();
                                    return;
                                }

                                try {
                                    // There are three outcomes. If the certificate holds the same
                                    // customer number, the device is already registered and the
                                    // flow either logs in or reports success. If it holds a
                                    // different number, every alias is cleared and registration
                                    // starts afresh. If it holds no number, control falls through
                                    // to register below.
                                    if (simpleAuthMgr.isExistCusNoInCert()) {

                                        if (simpleAuthMgr.isEqualCusNoToCertCusNo(cusno)) {

                                            log.error(ResultHandlerFactory.a(""));
                                            if (loging) {

                                                // Re-entering startSimpleAuth rebuilds the manager
                                                // and dispatches into the AUTH branch with the same
                                                // listener and flag.
                                                operationType = SAOperationType.AUTH;
                                                startSimpleAuth(mApp, mActivity, mAppContext, operationType, loging, mListener);
                                            } else {

                                                mListener.onSuccess(null);
                                                closeLoadingBar();
                                            }
                                            return;
                                        }

                                        // Removes credentials bound to another customer before
                                        // registering the current one, so the device never keeps
                                        // both.
                                        simpleAuthMgr.clearAllAlias();
                                        processRegister(value, passwd);
                                        return;
                                    }
                                } catch (Exception e) {

                                    // An exception while comparing customer numbers reports
                                    // onFail, yet control still reaches the processRegister call
                                    // below.
                                    log.error(SpInfoKeys.decodeString(""));
                                    mListener.onFail(e.getMessage());
                                    closeLoadingBar();
                                }

                                // 인증서에 고객번호가 없거나 확인 중 오류가 나면 새로 등록
                                processRegister(value, passwd);
                            } catch (Exception e) {
                                log.error(ResultHandlerFactory.a(""));
                                mListener.onFail(e.getMessage());
                                closeLoadingBar();
                            }
                        }

                        @Override
                        public void onFailDataService(JSONObject data) {
                            // On a server failure, two stored boolean preferences are reset to
                            // false before the failure is reported.
                            UsePreference mPreference = new UsePreference();
                            mPreference.LoadConfig(getContext());
                            mPreference.setBooleanValue("", false);
                            mPreference.setBooleanValue("", false);
                            log.error(SpInfoKeys.decodeString(""));
                            mListener.onFail(data.optString(ResultHandlerFactory.a("")));
                            closeLoadingBar();
                        }

                        @Override
                        public Context getContext() {
                            return mAppContext;
                        }
                    });
                    // Every step in this class posts to the same endpoint from
                    // SmailConst.getNEXTURL(). The server tells the steps apart by the tag placed
                    // in the body.
                    requestInit.requestJson(SmailConst.getNEXTURL(), requestData, "", false, false);

                } catch (JSONException e) {
                    // Request-building errors here are only printed to standard output. Neither a
                    // listener callback nor closeLoadingBar runs on this path.
                    System.out.println(ResultHandlerFactory.a(""));
                } catch (SAOperatorException e) {
                    System.out.println(Bannerbar.decodeString(""));
                }
            }
        }, 100);
    }

    // 간편인증 만료 여부 확인
    public boolean checkedExpiredSimpleAuth() throws SAOperatorException {

        // auth_init_client is compared against one fixed marker string, and a match means the
        // credential has expired. processAuthInit calls auth_init_client again, so an unexpired
        // AUTH run invokes it twice.
        final String message = simpleAuthMgr.auth_init_client();

        if (message.equals(Bannerbar.decodeString(""))) {
            return true;
        } else {
            return false;
        }
    }

    // 간편인증 인증 초기화
    public void processAuthInit() throws SAOperatorException {
        // The session string from auth_init_client is sent with TAG_INIT_AUTH, one value from
        // getSPInfo and one from getInfoIdentify.
        final String resultSession = simpleAuthMgr.auth_init_client();

        try {
            JSONObject head = new JSONObject();
            head.put(Bannerbar.decodeString(""), Bannerbar.decodeString(""));
            JSONObject bodyObjec = new JSONObject();
            bodyObjec.put(Bannerbar.decodeString(""), SAHexUtil.tagToHex(SATagsEnum.TAG_INIT_AUTH));
            bodyObjec.put(Bannerbar.decodeString(""), resultSession);
            bodyObjec.put(Bannerbar.decodeString(""), mApp.getSPInfo().optString(Bannerbar.decodeString("")));
            bodyObjec.put(Bannerbar.decodeString(""), mApp.getInfoIdentify().optString(Bannerbar.decodeString("")));

            JSONObject requestData = new JSONObject();
            requestData.put("", head);
            requestData.put("", bodyObjec);

            DataRequest requestInit = new DataRequest();
            requestInit.setRequestListener(new DataRequestListener() {

                @Override
                public void onSuccessDataService(JSONObject resultData) {
                    try {
                        log.error(ModelDate.decodeString(""));
                        JSONObject bodyObject = resultData.optJSONObject("");
                        // A string from the response body becomes the input to processAuth, which
                        // hands it to auth_client to produce the signed authentication data.
                        processAuth(bodyObject.optString(RequestInfo.decodeString("")));


                    } catch (Exception e) {
                        // Any exception lands here, including a NullPointerException when the
                        // response has no body object, because optJSONObject returns null for a
                        // missing key. Each such failure unregisters the local credential before
                        // reporting.
                        log.error(ModelDate.decodeString(""));
                        processUnRegister("");
                        mListener.onFail(e.getMessage());
                        closeLoadingBar();
                    }

                }

                @Override
                public void onFailDataService(JSONObject data) {
                    log.error(RequestInfo.decodeString(""));
                    // A server-side failure of the init step also removes the local credential, so
                    // the next attempt has to register again.
                    processUnRegister("");
                    mListener.onFail(data.optString(ModelDate.decodeString("")));
                    closeLoadingBar();
                }

                @Override
                public Context getContext() {
                    return mAppContext;
                }
            });
            requestInit.requestJson(SmailConst.getNEXTURL(), requestData, "", false, false);
        } catch (JSONException e) {
            System.out.println(Bannerbar.decodeString(""));
        }
    }

    // 간편인증 등록
    public void processRegister(final String value, final String passwd) {
        // Second registration step, reached from processRegisterInit. It runs on delayHandler 100
        // ms later, like the first step.
        showLoadingBar();
        log.error(Bannerbar.decodeString(""));
        final String regTkenImpl = value;
        final String passwdImpl = passwd;
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the SHA-256 of the secret is passed to reg_client, together with the token
                // and the static cusno.
                String hashCert = SAAliasUtil.makeSha256(passwdImpl);
                try {
                    // cusno here is whatever processRegisterInit left in the static field.
                    String regData = simpleAuthMgr.reg_client(regTkenImpl, cusno, hashCert);

                    JSONObject head = new JSONObject();
                    head.put(Bannerbar.decodeString(""), Utils.decodeString(""));
                    JSONObject bodyObjec = new JSONObject();
                    bodyObjec.put(Bannerbar.decodeString(""), SAHexUtil.tagToHex(SATagsEnum.TAG_REG));
                    bodyObjec.put(Utils.decodeString(""), regData);
                    bodyObjec.put(Bannerbar.decodeString(""), mApp.getInfoIdentify().optString(Utils.decodeString("")));
                    bodyObjec.put(Bannerbar.decodeString(""), mApp.getInfoIdentify().optString(Utils.decodeString("")));
                    JSONObject requestData = new JSONObject();
                    requestData.put("", head);
                    requestData.put("", bodyObjec);

                    DataRequest requestLogin = new DataRequest();
                    requestLogin.setRequestListener(new DataRequestListener() {

                        @Override
                        public void onSuccessDataService(JSONObject resultData) {
                            log.error(Intents.a(""));

                            JSONObject result = resultData.optJSONObject("");
                            String json = result.optString(JsonKeys.decodeString(""));


                            try {
                                JSONObject bodyObject = new JSONObject(json);
                                // The result field defaults to a fixed text when absent, and only
                                // an exact match with the success marker counts as success. On
                                // success the loading bar is not closed here.
                                String value = bodyObject.optString(Intents.a(""), JsonKeys.decodeString(""));
                                if (value.equals(Intents.a(""))) {
                                    log.error(JsonKeys.decodeString(""));
                                    mListener.onSuccess(null);

                                } else {
                                    log.error(Intents.a(""));
                                    mListener.onFail(JsonKeys.decodeString(""));
                                    closeLoadingBar();
                                }
                            } catch (JSONException e) {
                                log.error(Intents.a(""));
                                mListener.onFail(e.getMessage());
                                closeLoadingBar();
                            }
                        }

                        @Override
                        public void onFailDataService(JSONObject data) {
                            log.error(Intents.a(""));
                            // The failure is reported without closing the loading bar, unlike the
                            // init step's failure handler.
                            mListener.onFail(data.optString(JsonKeys.decodeString("")));

                        }

                        @Override
                        public Context getContext() {

                            return mAppContext;
                        }
                    });
                    requestLogin.requestJson(SmailConst.getNEXTURL(), requestData, "", false, false);

                } catch (JSONException e) {
                    System.out.println(Bannerbar.decodeString(""));

                } catch (SAOperatorException e) {
                    // An SAOperatorException from reg_client is reported and closes the bar. JSON
                    // errors above are only printed.
                    log.error(Utils.decodeString(""));
                    mListener.onFail(e.getMessage());
                    closeLoadingBar();
                }
            }
        }, 100);
    }

    // Auth 동작
    public void processAuth(String errcd) {
        // If auth_client throws, onFail is reported but the method still builds and sends the
        // request, with authData left null.
        String authData = null;
        try {
            authData = simpleAuthMgr.auth_client(errcd);
        } catch (SAOperatorException e) {
            mListener.onFail(e.getMessage());
        }

        try {
            JSONObject head = new JSONObject();
            head.put(Bannerbar.decodeString(""), Bannerbar.decodeString(""));
            JSONObject bodyObjec = new JSONObject();
            bodyObjec.put(Bannerbar.decodeString(""), SAHexUtil.tagToHex(SATagsEnum.TAG_AUTH));
            bodyObjec.put(Bannerbar.decodeString(""), authData);
            bodyObjec.put(Bannerbar.decodeString(""), mApp.getSPInfo().optString(Bannerbar.decodeString("")));
            bodyObjec.put(Bannerbar.decodeString(""), mApp.getInfoIdentify().optString(Bannerbar.decodeString("")));
            // Besides the signed data, the body carries the device UUID from SystemInfo and the
            // current push token from PushStore.
            bodyObjec.put(Bannerbar.decodeString(""), SystemInfo.getUUID2(mAppContext));
            bodyObjec.put(Bannerbar.decodeString(""), Bannerbar.decodeString(""));
            bodyObjec.put(Bannerbar.decodeString(""), PushStore.instance().getToken());

            // 공통 파라미터 추가
            LoginUtils.addCommonParams(bodyObjec, mAppContext);
            // LoginUtils adds its common parameters to the same body object before it is placed in
            // the outer request.
            LoginUtils.addDataSetKTB(bodyObjec, mAppContext);

            JSONObject requestData = new JSONObject();
            requestData.put("", head);
            requestData.put("", bodyObjec);

            DataRequest requestLogin = new DataRequest();
            requestLogin.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject resultData) {

                    JSONObject headerObject = resultData.optJSONObject("");
                    JSONObject bodyObject = resultData.optJSONObject("");

                    // Login info is stored from the response before the CI check below, so it is
                    // already set even when that check later fails.
                    SmailApplication.setLoginInfo(
                            bodyObject.optString(PushTokenStore.getKeyName("")),
                            headerObject.optString(KakaoUtil.decodeString(""))
                    );

                    log.error(PushTokenStore.getKeyName(""));

                    // An empty value under this SPInfo key sends the flow on to a CI request
                    // through the shared platform. A non-empty value unregisters the credential
                    // and fails the login.
                    if ("".equals(mApp.getSPInfo().optString(KakaoUtil.decodeString("")))) {

                        try {
                            // requestCI reports through one of two callbacks. The two-argument
                            // form carries a state and a transaction; the one-argument form
                            // carries only a state.
                            SHBSharedPlatform.instance().requestCI(mAppContext, new SHBSharedPlatform.ICallbackSolShared() {

                                @Override
                                public void callbackSharedStartState(SHBSharedPlatform.SHARED_START_STATE state, Object ret) {

                                    if (state == SHBSharedPlatform.SHARED_START_STATE.RESULT_OK) {
                                        // #1. CI update success

                                        SHSPAPITransaction trAn = (SHSPAPITransaction) ret;
                                        // Each of the two response fields is copied into SHSPUser
                                        // only when it is non-empty, so an empty response keeps
                                        // the values already stored.
                                        JSONObject responseJson = trAn.response().optJSONObject("");
                                        if (!TextUtils.isEmpty(responseJson.optString(BGChanger.decryptString("")))) {
                                            SHSPUser.instance().put(DataServiceMySmile.decodeString(""), responseJson.optString(BGChanger.decryptString("")));
                                        }
                                        if (!TextUtils.isEmpty(responseJson.optString(DataServiceMySmile.decodeString("")))) {
                                            SHSPUser.instance().put(BGChanger.decryptString(""), responseJson.optString(DataServiceMySmile.decodeString("")));
                                        }
                                        // updateAuth reports either failure or completion. Both
                                        // handlers hop to mActivity's UI thread before touching
                                        // the listener or unregistering.
                                        SHSPAPISessionContainer.instance().updateAuth(new SHSPAPISessionContainer.AuthListener() {
                                            @Override
                                            public void onSessionContainerAuthFailed(SHSPAPISessionContainer container, final Exception e) {

                                                mActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        processUnRegister("");
                                                        mListener.onFail(e.getMessage());
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onSessionContainerAuthFinished(SHSPAPISessionContainer container) {
                                                mActivity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The flag is set first, then four SPInfo entries
                                                        // are filled: one from the login body, two chosen by
                                                        // the same isCustomer check with opposite sense, and
                                                        // one constant. A JSONException while filling them
                                                        // is ignored, and success is still reported.
                                                        SHSPUser.instance().put(PermissionDelegation.decodeString(""), true);
                                                        try {
                                                            JSONObject spInfo = mApp.getSPInfo();
                                                            spInfo.put(Bannerbar.decodeString(""),
                                                                    "".equals(bodyObject.optString(PermissionDelegation.decodeString("")))? "" : "");
                                                            spInfo.put(Bannerbar.decodeString(""),
                                                                    SHSPUser.instance().isCustomer(PermissionDelegation.decodeString("")) ?
                                                                        "" : "");
                                                            spInfo.put(Bannerbar.decodeString(""),
                                                                    !SHSPUser.instance().isCustomer(PermissionDelegation.decodeString("")) ?
                                                                            "" : "");
                                                            spInfo.put(Bannerbar.decodeString(""),
                                                                    "");
                                                        } catch (JSONException e) {
                                                        }

                                                        log.error(PermissionDelegation.decodeString(""));
                                                        // The caller receives the whole login response body
                                                        // as the success payload.
                                                        mListener.onSuccess(bodyObject);

                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // #2. CI update fail
                                        String errorCode = "";
                                        // These defaults are the values formatted into the message
                                        // when the response cannot be read.
                                        String errorMessage = "";
                                        String messageFormat = DataServiceMySmile.decodeString("");

                                        // Reads the error code and message from the transaction's
                                        // header. Any failure, such as ret not being a
                                        // transaction, blanks the message and switches to a
                                        // different format string.
                                        try {
                                            SHSPAPITransaction trAn = (SHSPAPITransaction) ret;
                                            JSONObject headerJson = trAn.response().optJSONObject("");
                                            errorCode = headerJson.optString(BGChanger.decryptString(""));
                                            errorMessage = headerJson.optString("");
                                        } catch (Exception e) {
                                            errorMessage = "";
                                            messageFormat = BGChanger.decryptString("");
                                        } finally {
                                            // Always runs, with either the header's values or the
                                            // fallback format, and fills the message and the code
                                            // into the format's two arguments in that order.
                                            final String errorMsg = String.format(messageFormat, errorMessage, errorCode);
                                            mActivity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    processUnRegister("");
                                                    mListener.onFail(errorMsg);
                                                }
                                            });
                                        }
                                    }
                                }

                                @Override
                                public void callbackSharedStartState(SHBSharedPlatform.SHARED_START_STATE state) {

                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mListener.onFail(UtilDate.decodeString(""));
                                        }
                                    });
                                }
                            });

                        } catch (JSONException e) {

                        }
                    } else {
                        // This path unregisters the credential and closes the bar before failing.
                        log.error(PushTokenStore.getKeyName(""));
                        processUnRegister("");
                        mListener.onFail(KakaoUtil.decodeString(""));
                        closeLoadingBar();
                    }
                }

                @Override
                public void onFailDataService(JSONObject data) {
                    // A failed login request removes the local credential and closes the bar
                    // before reporting.
                    processUnRegister("");
                    mListener.onFail(KakaoUtil.decodeString(""));
                    closeLoadingBar();

                }

                @Override
                public Context getContext() {
                    return mAppContext;
                }
            });
            requestLogin.requestJson(SmailConst.getNEXTURL(), requestData, "", false, false);

        } catch (JSONException e) {
            System.out.println(Bannerbar.decodeString(""));
        }
    }

    // 간편인증 등록 해지
    private void processUnRegister(String errcd) {
        // The errcd argument does not affect this method. If unreg_client throws, unRegData stays
        // null and is sent as is.
        log.error(Bannerbar.decodeString(""));
        String unRegData = null;
        try {
            unRegData = simpleAuthMgr.unreg_client();
        } catch (SAOperatorException e) {
        }

        try {
            // reg_init_client runs before the request is built. Its result is discarded, and its
            // SAOperatorException shares the catch below with the JSON errors.
            simpleAuthMgr.reg_init_client();

            JSONObject head = new JSONObject();
            head.put(Bannerbar.decodeString(""), Bannerbar.decodeString(""));
            JSONObject bodyObjec = new JSONObject();
            bodyObjec.put(Bannerbar.decodeString(""), SAHexUtil.tagToHex(SATagsEnum.TAG_UNREG));
            bodyObjec.put(Bannerbar.decodeString(""), unRegData);
            bodyObjec.put(Bannerbar.decodeString(""), mApp.getSPInfo().optString(Bannerbar.decodeString("")));
            bodyObjec.put(Bannerbar.decodeString(""), mApp.getInfoIdentify().optString(Bannerbar.decodeString("")));
            JSONObject requestData = new JSONObject();
            requestData.put("", head);
            requestData.put("", bodyObjec);

            DataRequest requestLogin = new DataRequest();
            requestLogin.setRequestListener(new DataRequestListener() {
                // Both listener methods are empty, so the server's answer to unregistration has no
                // effect on the device or the caller.
                @Override
                public void onSuccessDataService(JSONObject resultData) {
                }

                @Override
                public void onFailDataService(JSONObject data) {
                }

                @Override
                public Context getContext() {
                    return mAppContext;
                }
            });
            requestLogin.requestJson(SmailConst.getNEXTURL(), requestData, "", false, false);

        } catch (JSONException | SAOperatorException e) {
            System.out.println(Bannerbar.decodeString(""));
        }

        // The local alias is cleared no matter how the request above went. The stored boolean
        // preference is reset only when clearing succeeds.
        boolean result = simpleAuthMgr.clearAlias(simpleAuthMgr.getAlias());

        if (result) {

            log.error(Bannerbar.decodeString(""));
            UsePreference mPreference = new UsePreference();
            mPreference.LoadConfig(mAppContext);
            mPreference.setBooleanValue("", false);
        } else {
            log.error(Bannerbar.decodeString(""));
        }
    }


    // 지문인증 등록 가능 여부
    public boolean isDeviceSecure(Context context) {

        // Replaces the shared manager with one built for this context, so a flow already in
        // progress continues with this instance.
        String alias = Bannerbar.decodeString("");
        try {
            simpleAuthMgr = new SimpleAuth(context, alias, false);
        } catch (UniqueIdException e) {
        }
        simpleAuthMgr.init(SAAuthType.NONE, Bannerbar.decodeString(""), Bannerbar.decodeString(""));
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Bannerbar.decodeString(""));

        // KeyguardManager.isDeviceSecure exists only from API 23 (M). Older devices, and devices
        // the library reports as unsupported, get false without the keyguard being queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && simpleAuthMgr.isSupportDevice()) {
            return keyguardManager.isDeviceSecure();
        }
        return false;
    }

    // 저장된 간편인증 alias 전체 삭제
    public void clearAllAlias(Context ctx) {

        // Also replaces the shared manager. clearAllAlias removes every stored alias, not just the
        // current one, unlike clearAlias in processUnRegister.
        String alias = Bannerbar.decodeString("");
        try {
            simpleAuthMgr = new SimpleAuth(ctx, alias, false);
        } catch (UniqueIdException e) {
        }
        simpleAuthMgr.init(SAAuthType.NONE, Bannerbar.decodeString(""), Bannerbar.decodeString(""));
        simpleAuthMgr.clearAllAlias();
    }
}
