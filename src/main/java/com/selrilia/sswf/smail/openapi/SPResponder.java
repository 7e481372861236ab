/*
 * Receives actions from the shared platform and runs the matching handler. The handlers cover a
 * secure keypad, a password comparison sent to the server, certificate listing, password checking
 * and signing, navigation, the logout timer, a rooting check, crash-log events and barcode or QR
 * images. onReceive saves the caller's KEY_ID in actionId, and most handlers later answer through
 * SHSharedPlatform.instance().responseAction(actionId, ...). Many answers come back from
 * asynchronous callbacks, so an onReceive that arrives in between can replace actionId first. Only
 * the rooting branch saves its own copy. Keypad input goes from onReceive to nFilter, then to
 * callback, reqParams and requestSp2StEnc; signing goes from checkCertPassword to makeSigning or
 * makeSigningPdf, which fetch server time through requestTime before signing.
 */
package com.selrilia.sswf.smail.openapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telsarix.enginesdk.rc.RootCheckInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.XSafeSign;
import com.package_.JsonKeys;
import com.package_.ResponseKeys;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionResponder;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.login.TransparentActivity;
import com.selrilia.sswf.common.component.push.PushEvent;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.SmailLogoutTimeReceiver;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.LogUtil;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.activity.permission.PermissionListener;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;
import com.selrilia.sswf.smail.activity.sp.SPVerifyTransactionActivity;
import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.net.NetConstants;
import com.selrilia.sswf.smail.openapi.nfilter.SHPNFilter;
import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPResponder extends SHSPActionResponder implements SHSPSDummyFragment.OnActivityResult {

    /**
     * Request code passed to SHSPSDummyFragment when it starts SPVerifyTransactionActivity.
     * onActivityResult handles only this code, so both places must use the same constant.
     */
    private static final int SHSP_REQUEST_CODE_VERIFY_TRANSACTION = 201805;
    /**
     * Id of the platform action that replies are sent to. It changes only when an incoming map
     * contains KEY_ID and is never cleared after a reply, so a later action without KEY_ID reuses
     * the earlier id.
     */
    private String actionId = "";
    public static final String RESPONDER_TAG = "";

    private boolean isAlreadyLogOutTimeView = false;
    /**
     * Context given to the constructor. Several branches cast it to Activity, BaseFragmentActivity
     * or TotalMainActivity, so callers must pass an instance of the type each of those branches
     * expects.
     */
    public Context mContext;
    /**
     * Index of the certificate whose password is being checked. -1 means none. checkCertPassword
     * sets it, and a completed signing reply in makeSigning or makeSigningPdf resets it to -1.
     */
    private int selectedCertIndex = -1;
    /**
     * Count of failed password attempts for selectedCertIndex. It resets to 0 when a different
     * certificate is chosen and is set to -1 after the fifth failure, so the next failure brings
     * it back to 0.
     */
    private int passwdInvaliedCount;
    /**
     * Listener given to the keypad. When it fires, it merges the keypad result into reqParams and
     * sends the encryption request.
     */
    public SPResponderCallback callback;
    /**
     * Parameters gathered for the current keypad session. Only the keypad branch of onReceive
     * creates this map, so callback must not fire before that branch has run.
     */
    public HashMap<String, Object> reqParams;

    /**
     * Keypad created by the most recent keypad action. The close-keypad branch checks it for null
     * before hiding it.
     */
    private SHPNFilter nFilter;

    public static interface SPErrorListener {
        @SuppressWarnings("WeakerAccess")
        public void onError(int errorType);
    }

    /**
     * Stores the context and builds a callback that ties keypad results to the server request.
     * Neither step touches the platform yet.
     */
    public SPResponder(Context context) {
        this.mContext = context;
        callback = new SPResponderCallback() {

            @Override
            public void onCallback(int type, HashMap<String, Object> result) {
                // putAll replaces any entry in reqParams that has the same key as the keypad
                // result, so keypad values win over the ones set in onReceive.
                reqParams.putAll(result);
                Log.e(UtilSystem.decodeString(""),"" + DataSet.decodeXorString("") + SPResponder.this.reqParams.keySet().toString());

                // Sends the merged parameters right away. The reply to the platform comes later,
                // from the request listener.
                requestSp2StEnc();
            }
        };
    }

    /**
     * Builds a JSON body with a session object and a data object, posts it to
     * SmailConst.getNEXTURL(), and answers the action when a matching row comes back. The data
     * object holds a row count and a one-element list whose second field is read from reqParams.
     * The failure callback only logs, so no responseAction is made on that path.
     */
    private void requestSp2StEnc() {
        try {

            JSONObject params = null;
            JSONObject sessionParams = new JSONObject();
            JSONObject dataParams = new JSONObject();

            sessionParams.put(SoundManager.decodeString(""), ResponseKeys.decodeString(""));
            JSONObject listData = new JSONObject();
            listData.put(SoundManager.decodeString(""), ResponseKeys.decodeString(""));
            // The value is cast from reqParams. A null value passed to JSONObject.put removes that
            // key instead of storing null.
            listData.put(SoundManager.decodeString(""), (String) reqParams.get(ResponseKeys.decodeString("")));
            JSONArray reqList = new JSONArray();
            reqList.put(listData);
            // The row count always equals the list length, which is 1 here because exactly one
            // entry was added.
            dataParams.put(SoundManager.decodeString(""), reqList.length());
            dataParams.put(ResponseKeys.decodeString(""), reqList);

            params = new JSONObject();
            params.put("", sessionParams);
            params.put("", dataParams);

            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {

                @Override
                public Context getContext() {
                    return mContext;
                }

                @Override
                public void onSuccessDataService(JSONObject responseParam) {
                    Log.d(DrawItemManager.decryptString(""),CustomTabManager.decodeString("") + responseParam.names());

                    String result_code = "";
                    String passwd_dec = "";

                    try {
                        JSONArray data = responseParam.optJSONObject("").getJSONArray(DrawItemManager.decryptString(""));
                        // The loop runs only when the reported row count is positive, but it walks
                        // the real array length, not rowCnt.
                        int rowCnt = responseParam.optJSONObject("").optInt(CustomTabManager.decodeString(""));

                        if(rowCnt > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject retData = data.getJSONObject(i);
                                // Each row is tried separately, so a malformed row is skipped and
                                // the scan moves on to the next one.
                                try {
                                    result_code = retData.optString(DrawItemManager.decryptString(""));

                                    // Only the first row whose result code matches is used. The
                                    // break stops the loop, so at most one responseAction call is
                                    // made per response.
                                    if(CustomTabManager.decodeString("").equals(result_code)){
                                        passwd_dec = retData.optString(DrawItemManager.decryptString(""));
                                        // One key is removed from reqParams and the returned value
                                        // is added under another key before the whole map is sent
                                        // back as the reply.
                                        SPResponder.this.reqParams.remove(CustomTabManager.decodeString(""));
                                        SPResponder.this.reqParams.put(DrawItemManager.decryptString(""), passwd_dec);

                                        SHSharedPlatform.instance().responseAction(actionId, SPResponder.this.reqParams);
                                        break;
                                    }
                                }catch(Exception e){
                                }
                            }
                        }
                    }catch(JSONException e){
                    }
                }

                @Override
                public void onFailDataService(JSONObject responseParam) {
                    Log.d(DrawItemManager.decryptString(""),CustomTabManager.decodeString("") + responseParam.toString());
                }

            });

            request.requestJson(SmailConst.getNEXTURL(), params);


        }catch (JSONException e) {
            System.out.println(SoundManager.decodeString(""));
        }
    }

    /**
     * Compares the value under KEY_ACTION with each action name in turn, and only the first match
     * runs. The map must contain KEY_ACTION, because its value's equals is called in every test.
     * Every branch except the alert branch finishes by returning super.onReceive(context).
     */
    @SuppressWarnings("unchecked")
    @Override
    public HashMap<String, Object> onReceive(HashMap<String, Object> context) {

        Log.d(
                ResponseKeys.decodeString(""),
                SoundManager.decodeString("") + context.get(KEY_ACTION) + context.keySet().toString());

        // If KEY_ID is missing, the previous actionId stays in place, and any reply from this call
        // goes to that earlier action.
        if(context.containsKey(KEY_ID)) {
            actionId = (String) context.get(KEY_ID);
        }


        if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { // 입력폼 연결
            // The keypad arguments arrive as a JSONArray. Element 1 must be a JSON object string
            // with the options read below.
            JSONArray param = (JSONArray) context.get(SoundManager.decodeString(""));
            Context activity = (Context) context.get(ResponseKeys.decodeString(""));

            // A new keypad replaces the one from any earlier call, and shspCallType is set before
            // the callback is attached and the keypad is configured.
            nFilter = new SHPNFilter(activity);
            nFilter.shspCallType = true;

            nFilter.setCallbackListener(callback);

            // reqParams is reset for each keypad session, so results from an earlier session are
            // not sent again.
            reqParams = new HashMap<String, Object>();

            try {
                // getString(1) needs at least two elements. Any exception jumps to the empty
                // catch, and then the keypad is never shown.
                JSONObject json = new JSONObject(param.getString(1));

                if(json.has(SoundManager.decodeString(""))){
                    String tmpMaxLen = json.getString(SoundManager.decodeString(""));
                    // Stores a boolean flag worked out from the option string. If the option is
                    // missing, the flag is false.
                    reqParams.put(ResponseKeys.decodeString(""), "".equals(tmpMaxLen) ? true : false);
                }else{
                    reqParams.put(ResponseKeys.decodeString(""), false);
                }

                reqParams.put(SoundManager.decodeString(""), json.getString(ResponseKeys.decodeString("")));

                // The configuration must be applied before showKeyPad so that the keypad opens
                // with these settings.
                nFilter.setConfigurationFromJsonArgs(param);
                nFilter.showKeyPad();


            } catch (Exception e) {
            }

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) { // 입력폼 닫기
            Boolean isShow = false;
            // isShow becomes true only when a keypad exists and is showing at this moment. A
            // keypad that was never opened leaves it false.
            if(null != nFilter && nFilter.isShowKeyPad() == true) {
                nFilter.hideKeyPad();
                isShow = true;
            }

            HashMap<String, Object> responseFormParams = new HashMap<String, Object>();
            responseFormParams.put(ResponseKeys.decodeString(""), isShow);
        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {
            // The password and type are taken as Strings from the map and passed unchanged to
            // requestPasswdCompare, which URL-decodes them.
            String passwd = (String) context.get(ResponseKeys.decodeString(""));
            String type = (String) context.get(SoundManager.decodeString(""));

            requestPasswdCompare(passwd,type);



        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { // 공동인증 서명요청 처리


            // Signing starts only when checkCertPassword accepts the password. When the check
            // fails, only an alert is shown and no reply is sent.
            Context activity = (Context) context.get(SoundManager.decodeString(""));
            String originalText = (String) context.get(ResponseKeys.decodeString(""));
            JSONObject certData = (JSONObject) context.get(SoundManager.decodeString(""));
            String password = (String) context.get("");

            // Both the password check and the signing read the same certData, so the certificate
            // index checked is the one used for signing.
            if (checkCertPassword(activity, certData, password)) {
                makeSigning(activity, originalText, certData, password, actionId);
            }


        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { // 공동인증 서명요청 처리(파일 방식)


            Context activity = (Context) context.get(SoundManager.decodeString(""));
            String originalText = (String) context.get(ResponseKeys.decodeString(""));
            // pdfInfoArray holds one object per file. makeSigningPdf signs each one on top of the
            // signature for originalText.
            JSONArray pdfInfoArray = (JSONArray) context.get(SoundManager.decodeString(""));
            JSONObject certData = (JSONObject) context.get(ResponseKeys.decodeString(""));
            String password = (String) context.get("");

            if (checkCertPassword(activity, certData, password)) {
                makeSigningPdf(activity, originalText, pdfInfoArray, certData, password, actionId);
            }


        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) { // 공동인증서 목록 요청
            // The storage-permission flow runs only from API 23 up to, but not including, API 33.
            // On other versions the certificate list is loaded directly.
            if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.TIRAMISU &&
                    android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M){
                Context activity = (Context) context.get(ResponseKeys.decodeString(""));

                // If the permission is missing, the platform screen is closed, but the permission
                // flow below still runs in either case.
                if (mContext.checkSelfPermission(SoundManager.decodeString("")) == PackageManager.PERMISSION_GRANTED) {
                } else {
                    SHSPNavigator.instance().close(activity, null);
                }

                SmailApplication mApp = (SmailApplication) ((Activity)mContext).getApplication();

                // selectCertList runs only on grant. On denial an alert is shown and the action
                // gets no reply.
                mApp.permissionDelegation.checkPermissionOption(new PermissionListener() {
                    @Override
                    public void deniedProcess() {
                        mApp.permissionDelegation.permissionDeniedAlert(R.string.smail_permission_alert_WRITE);
                    }

                    @Override
                    public void grantProcess() {
                        selectCertList();
                    }
                }, ResponseKeys.decodeString(""), (Activity)mContext);
            }else{
                selectCertList();
            }

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {


        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) {
            Context activity = (Context) context.get(SoundManager.decodeString(""));

            // Static flag that is set true here and false by the stop-timer branch. Other code
            // reads it to learn whether a platform screen is active.
            SmailLogoutTimeReceiver.isSharedPlatformActivity = true;
            //로그아웃 타이머 시작
            BaseApplication aApp = BaseApplication.getBaseApplicationContext();
            long logoutTime = aApp.getLogoutTime();
            // The logout timer screen opens only when a positive logout time is set.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work through mContext even when it is not
            // an Activity.
            if(logoutTime > 0) {
                Activity activity_in = aApp.getCurrentActivity();
                Intent logout_intent = new Intent(activity_in, TransparentActivity.class);
                logout_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                logout_intent.putExtra("", true);
                logout_intent.putExtra("", TransparentActivity.BTN_TYPE_LOGOUT_CNT);
                mContext.startActivity(logout_intent);
            }
        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) {
            //로그아웃 타이머 Stop
            SmailLogoutTimeReceiver.isSharedPlatformActivity = false;
        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {



            Context activity = (Context) context.get(ResponseKeys.decodeString(""));
            // The URI is a prefix followed by the app's own package name, and the intent is
            // started from the platform's context.
            Uri uri = Uri.parse(SoundManager.decodeString("") + SystemInfo.getPackageName(activity));
            Intent it = new Intent(ResponseKeys.decodeString(""), uri);
            activity.startActivity(it);



        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {


        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) {

            Context activity = (Context) context.get(SoundManager.decodeString(""));
            JSONObject params = (JSONObject) context.get(ResponseKeys.decodeString(""));
            UsePreference mPref = new UsePreference();

            // The return menu id is stored in a static field. It is cleared when params are
            // missing, so an id from an earlier call does not carry over.
            if (params != null && params.has(SoundManager.decodeString(""))) {
                SmailConst.SP_RETURN_MENU_ID = params.optString(ResponseKeys.decodeString(""), "");
            } else {
                SmailConst.SP_RETURN_MENU_ID = "";
            }

            // The platform is exited before moving to login. The next branch does the same but
            // calls the three-argument moveLoginForSave.
            SHSPNavigator.instance().exit(activity);
            // The stored int preference is read with 0 as the default and passed as the login
            // mode.
            LoginUtils.moveLoginForSave(activity, mPref.getIntValue("", 0), true, true);

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {

            Context activity = (Context) context.get(ResponseKeys.decodeString(""));
            UsePreference mPref = new UsePreference();

            SHSPNavigator.instance().exit(activity);
            LoginUtils.moveLoginForSave(activity, mPref.getIntValue("", 0), true);

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) { // Smail 인증센터 조회


            LoginUtils.moveCertCenter((Activity) (Context) context.get(ResponseKeys.decodeString("")));


        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {



            Context activity = (Context) context.get(ResponseKeys.decodeString(""));
            SHSPNavigator.instance().exit(activity);

            // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK clears the current
            // task and starts TotalMainActivity as its new root.
            Intent intent = new Intent(mContext, TotalMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);


        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) { // S.mail 메뉴 페이지로 이동

            final String spMenuId = (String) context.get(ResponseKeys.decodeString(""));
            final Context activity = (Context) context.get(SoundManager.decodeString(""));
            // params must not be null, because its toString() is called in the log line below.
            JSONObject params = (JSONObject) context.get(ResponseKeys.decodeString(""));

            SHSPLog.d(SoundManager.decodeString(""), ResponseKeys.decodeString("") + spMenuId + SoundManager.decodeString("")
                    + params.toString() + ResponseKeys.decodeString(""));

            SHSPNavigator.instance().exit(activity);

            // When the menu id equals the compared name, nothing happens after the exit. The
            // point-tab id restarts the main screen, and any other id is sent to TotalMainActivity
            // if that is what mContext is.
            if(!spMenuId.equals(SoundManager.decodeString(""))){
                if(spMenuId.equals(SmailConst.POINT_TAB_MENU_ID)){

                    SmailApplication currentApp = (SmailApplication) ((Activity)mContext).getApplication();

                    JSONObject shinhanInfoObj = new JSONObject();
                    try {
                        // The JSON object is built and stored as global data on the application
                        // before the main screen is restarted.
                        shinhanInfoObj.put("", "");
                        currentApp.setGlobalData("", shinhanInfoObj);
                    } catch (JSONException e1) {

                    }

                    Intent intent = new Intent(mContext, TotalMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else{
                    // If mContext is not a TotalMainActivity, the platform has already exited and
                    // nothing else happens.
                    if(mContext instanceof TotalMainActivity){
                        // 메뉴 이동은 0.5초 딜레이 후 처리한다.
                        Handler mHandler= new Handler();
                        // Handler() binds to the calling thread's Looper, so this branch must run
                        // on a thread that has one. The delay is 500 ms.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ((TotalMainActivity)mContext).initLayout(((TotalMainActivity)mContext).setMenuId(spMenuId));

                            }
                        }, 500);
                    }
                }
            }

        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { // S.mail 신한플러스 정보 세팅
            try {
                SmailApplication currentApp = (SmailApplication) ((Activity)mContext).getApplication();

                JSONObject shinhanPluseInfo = currentApp.getShinhanPlusInfo();
                JSONObject shinhanReturnInfo = new JSONObject();
                UsePreference mPref = new UsePreference();

                // The card count is parsed from the info object. A parse failure jumps to the
                // empty catch, so the new info is never stored and the old info stays.
                int cardCount = Integer.parseInt(StringUtil.isEmptyString(shinhanPluseInfo.optString(SoundManager.decodeString(""))) ? "" : shinhanPluseInfo.optString(ResponseKeys.decodeString("")));
                // Only the first element of the array is read. An empty or missing array throws,
                // and the outer catch skips the rest of this branch.
                JSONObject sGradeOb = shinhanPluseInfo.optJSONArray(SoundManager.decodeString("")).getJSONObject(0);
                String cardNumber = StringUtil.isEmptyString(sGradeOb.optString(ResponseKeys.decodeString(""))) ? "" : sGradeOb.optString(SoundManager.decodeString(""));

                shinhanReturnInfo.put(ResponseKeys.decodeString(""), SHSPUser.instance().getString(SoundManager.decodeString("")));
                shinhanReturnInfo.put(ResponseKeys.decodeString(""), SHSPUser.instance().getString(SoundManager.decodeString("")));

                if(cardCount > 0){
                    shinhanReturnInfo.put(ResponseKeys.decodeString(""), StringUtil.isEmptyString(sGradeOb.optString(SoundManager.decodeString(""))) ? "" : sGradeOb.optString(ResponseKeys.decodeString("")));
                    // Keeps the first six characters only when isStringDouble passes, which also
                    // guarantees a length of at least 6. For example, "1234567890123456" gives
                    // "123456".
                    shinhanReturnInfo.put(SoundManager.decodeString(""), isStringDouble(cardNumber) ? cardNumber.substring(0,6) : "");
                }else{
                    shinhanReturnInfo.put(ResponseKeys.decodeString(""), "");
                    shinhanReturnInfo.put(SoundManager.decodeString(""), "");
                }


                String spUserType = SHSPUser.instance().getString(ResponseKeys.decodeString(""));


                // The preference is set true or false for the two recognised user types. Any other
                // type leaves it as it was.
                if(spUserType.equals(SoundManager.decodeString(""))) {
                    mPref.setBooleanValue("", true);
                } else if(spUserType.equals(ResponseKeys.decodeString(""))) {
                    mPref.setBooleanValue("", false);
                } 

                // The built reply object replaces the info stored on the application. Nothing is
                // sent to the platform from this branch.
                currentApp.setShinhanPlusInfo(shinhanReturnInfo);

            }catch(Exception e){
            }

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {
            // Answers at once with a fixed false flag and performs no other work.
            HashMap<String, Object> responseParams = new HashMap<String, Object>();
            responseParams.put(ResponseKeys.decodeString(""), false);
            SHSharedPlatform.instance().responseAction(actionId, responseParams);

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {
            Context activity = (Context) context.get(ResponseKeys.decodeString(""));
            String actionType = (String) context.get(SoundManager.decodeString(""));
            String params2 = (String) context.get(ResponseKeys.decodeString(""));
            JSONObject params3 = (JSONObject) context.get(SoundManager.decodeString(""));


            // Answers at once with a fixed true flag. The values read above do not change the
            // reply.
            HashMap<String, Object> responseParams = new HashMap<String, Object>();
            responseParams.put(ResponseKeys.decodeString(""), true);
            SHSharedPlatform.instance().responseAction(actionId, responseParams);

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {
            try {
                // The static main-activity reference may be null when that screen is gone. In that
                // case no logout happens, and any exception is swallowed.
                TotalMainActivity mainActivity = TotalMainActivity.mTotalMainActivity;
                if (mainActivity != null) {
                    mainActivity.logout(true);
                }
            } catch (Exception e) {
            }
        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) {
            SmailApplication aApp = (SmailApplication) SmailApplication.getBaseApplicationContext();
            if (aApp != null) {
                SBLoginDataService ds = null;

                // A session keep-alive request is sent only when the current activity is a
                // BaseActivity or a BaseFragmentActivity. Otherwise nothing happens, and the
                // logout receiver is not restarted.
                if (aApp.getCurrentActivity() instanceof BaseActivity) {
                    ds = new SBLoginDataService((BaseActivity) aApp.getCurrentActivity());
                } else if (aApp.getCurrentActivity() instanceof BaseFragmentActivity) {
                    ds = new SBLoginDataService((BaseFragmentActivity) aApp.getCurrentActivity());
                }

                if (ds != null) {
                    // The keep-alive request runs without a loading bar, and then the logout
                    // receiver is started again.
                    ds.setShowLoadingBar(false);
                    ds.reqKeepSession();

                    aApp.startLogoutReceiver();
                }
            }
        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) { // SP에 전달하는 공통 알림 메시지
            Context activity = (Context) context.get(ResponseKeys.decodeString(""));
            String actionType = (String) context.get(SoundManager.decodeString(""));
            String params2 = (String) context.get(ResponseKeys.decodeString(""));
            String params3 = (String) context.get(SoundManager.decodeString(""));
            String title = (String) context.get(ResponseKeys.decodeString(""));

            DialogInterface.OnClickListener clickListener1 = (DialogInterface.OnClickListener) context.get(SoundManager.decodeString(""));
            DialogInterface.OnClickListener clickListener2 = (DialogInterface.OnClickListener) context.get(ResponseKeys.decodeString(""));

            // The cast unboxes a Boolean, so the map must contain this key with a non-null value.
            boolean cancelFlag = (Boolean) context.get(SoundManager.decodeString(""));

            // The title is passed with clickListener2 and params3 with clickListener1, so the
            // order of the arguments decides which listener each button gets.
            new AlertUtil(activity).showCustomAlert(activity.getString(R.string.smail_alert_title_notice), params2, title, clickListener2, params3, clickListener1, false, cancelFlag, true);
            // Returns the incoming map directly and skips super.onReceive, unlike the other
            // branches.
            return context;
        } else if(context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) {
            try{
                Context activity = (Context) context.get(SoundManager.decodeString(""));

                // finishAffinity needs API 16 or higher. The 500 ms delay lets the finishing work
                // go ahead on the main thread before the process is killed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ((Activity) activity).finishAffinity();
                }

                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 500);
            }catch(Exception e){
            }
        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { // rooting 체크
            final Context activity = (Context) context.get(SoundManager.decodeString(""));
            // The id is copied so that the asynchronous rooting callbacks answer this action even
            // if a later onReceive changes actionId.
            final String saveActionId = actionId;
            int ret = ((SmailApplication)((Activity)activity).getApplication()).checkRooting(new RootingCheckListener() {
                @Override
                public void onFail(int code) {
                    HashMap<String, Object> responseParams = new HashMap<String, Object>();
                    // A failed check answers with -89.
                    responseParams.put(SoundManager.decodeString(""), -89);
                    SHSharedPlatform.instance().responseAction(saveActionId, responseParams);
                }

                @Override
                public void onCheck(int code, RootCheckInfo rcInfo) {
                    SHSPLog.e("", RegisterServiceConst.decodeXor("") + code);

                    int rootingStatus = 0;

                    try {
                        // Code 0 gives status 0. Any other code gives 1 when the detected type is
                        // 0x10 and 2 otherwise; for example, code 3 with type 0x10 gives 1.
                        if(code != 0) {
                            rootingStatus = (rcInfo.getDetectedType() == 0x10) ? 1 : 2;
                        }
                    } catch(Exception e){
                        // An Exception while reading the detection info answers with -79 and
                        // returns without sending the normal status.
                        HashMap<String, Object> responseParams = new HashMap<String, Object>();
                        responseParams.put(RegisterServiceConst.decodeXor(""), -79);
                        SHSharedPlatform.instance().responseAction(saveActionId, responseParams);
                        return;
                    } catch(Throwable e){
                        // A Throwable that is not an Exception answers with 0 and is then thrown
                        // again.
                        HashMap<String, Object> responseParams = new HashMap<String, Object>();
                        responseParams.put(SoundManager.decodeString(""), 0);
                        SHSharedPlatform.instance().responseAction(saveActionId, responseParams);
                        throw e;
                    }

                    HashMap<String, Object> responseParams = new HashMap<String, Object>();
                    responseParams.put(SoundManager.decodeString(""), rootingStatus);
                    SHSharedPlatform.instance().responseAction(saveActionId, responseParams);

                }
            });
            SHSPLog.e("", ResponseKeys.decodeString("") + ret);

            // A non-zero return value from checkRooting answers the saved id with -99.
            if(ret != 0) {
                HashMap<String, Object> responseParams = new HashMap<String, Object>();
                responseParams.put(SoundManager.decodeString(""), -99);
                SHSharedPlatform.instance().responseAction(saveActionId, responseParams);
            }
        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) {
            Context activity = (Context) context.get(SoundManager.decodeString(""));

        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { // SP거래 인증에 따른 거래정보 인증 액티비티 호출
            Context activity = (Context) context.get(SoundManager.decodeString(""));
            JSONObject params2 = (JSONObject) context.get(ResponseKeys.decodeString(""));

            // Two values from params2 are passed as extras, and the second defaults to "" when
            // missing. The result comes back through onActivityResult with
            // SHSP_REQUEST_CODE_VERIFY_TRANSACTION.
            Intent intent = new Intent(activity, SPVerifyTransactionActivity.class);
            intent.putExtra(SoundManager.decodeString(""), params2.optString(ResponseKeys.decodeString("")));
            intent.putExtra(SoundManager.decodeString(""), params2.optString(ResponseKeys.decodeString(""),""));
            new SHSPSDummyFragment(this).startActivityResult(activity, intent, SHSP_REQUEST_CODE_VERIFY_TRANSACTION);

        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {
            SmailApplication currentApp = (SmailApplication) ((Activity)mContext).getApplication();

            String errorPage = (String) context.get(ResponseKeys.decodeString(""));
            String errorCode = (String) context.get(SoundManager.decodeString(""));

            // errorPage must be non-null. When it equals the compared value, the simple class name
            // of the current activity is logged in its place.
            if(errorPage.equals(ResponseKeys.decodeString(""))){
                errorPage = currentApp.getCurrentActivity().getClass().getSimpleName();
            }

            HashMap<String, Object> parms = new HashMap<String, Object>();
            parms.put(SoundManager.decodeString(""), errorPage);
            parms.put(ResponseKeys.decodeString(""), errorCode);

            // Sends the page and code as an Info-level event through the Mint library. The
            // platform gets no reply from this branch.
            Mint.logEvent(SoundManager.decodeString(""), MintLogLevel.Info, parms);


        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) {
            SmailApplication currentApp = (SmailApplication) ((Activity)mContext).getApplication();

            String errorPage = (String) context.get(SoundManager.decodeString(""));
            String errorCode = (String) context.get(ResponseKeys.decodeString(""));
            String tranCode = (String) context.get(SoundManager.decodeString(""));
            String returnCode = (String) context.get(ResponseKeys.decodeString(""));
            String responseMsg = (String) context.get(SoundManager.decodeString(""));

            // Same page substitution as the previous branch. This event also carries the
            // transaction code, the return code and the response message.
            if(errorPage.equals(ResponseKeys.decodeString(""))){
                errorPage = currentApp.getCurrentActivity().getClass().getSimpleName();
            }

            HashMap<String, Object> parms = new HashMap<String, Object>();
            parms.put(SoundManager.decodeString(""), errorPage);
            parms.put(ResponseKeys.decodeString(""), errorCode);
            parms.put(SoundManager.decodeString(""), tranCode);
            parms.put(ResponseKeys.decodeString(""), returnCode);
            parms.put(SoundManager.decodeString(""), responseMsg);

            Mint.logEvent(ResponseKeys.decodeString(""), MintLogLevel.Info, parms);
        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) {
        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { //구글 애널리틱스 스크린 추가
            final Context activity = (Context) context.get(SoundManager.decodeString(""));
            JSONObject params = (JSONObject) context.get(ResponseKeys.decodeString(""));
            SPGoogleAnalytics gobj = SPGoogleAnalytics.instance();
            gobj.googleAnalyticsScreen(params);
        } else if (context.get(KEY_ACTION).equals(SoundManager.decodeString(""))) { //구글 애널리틱스 이벤트 추가
            final Context activity = (Context) context.get(ResponseKeys.decodeString(""));
            JSONObject params = (JSONObject) context.get(SoundManager.decodeString(""));
            SPGoogleAnalytics gobj = SPGoogleAnalytics.instance();
            gobj.googleAnalyticsEvent(params);
        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { //바코드 호출
            final Context activity = (Context) context.get(SoundManager.decodeString(""));
            HashMap<String, Object> responseParams = new HashMap<String, Object>();
            // params must be present. Its absence, a bad size or an unknown format name all end in
            // the catch, which sends a false flag, so this branch always sends a reply.
            JSONObject params = (JSONObject) context.get(ResponseKeys.decodeString(""));
            try {
                String text = params.optString(SoundManager.decodeString(""));
                int width = params.optInt(ResponseKeys.decodeString(""));
                int height = params.optInt(SoundManager.decodeString(""));
                String format = params.optString(ResponseKeys.decodeString(""));

                // Encodes the text as CODE_128. The next branch uses the same helper with QR_CODE.
                String responseStr = barcodeToBase64EncodedString(text, BarcodeFormat.CODE_128, width, height, format);

                responseParams.put(SoundManager.decodeString(""), true);
                // The reply string combines a prefix, the format name, a separator and the Base64
                // image data.
                responseParams.put(ResponseKeys.decodeString(""), SoundManager.decodeString("")+format+ResponseKeys.decodeString("")+responseStr);
            } catch (Exception e){
                responseParams.put(SoundManager.decodeString(""), false);
            }

            SHSharedPlatform.instance().responseAction(actionId, responseParams);
        } else if (context.get(KEY_ACTION).equals(ResponseKeys.decodeString(""))) { //QR코드 호출
            final Context activity = (Context) context.get(SoundManager.decodeString(""));
            HashMap<String, Object> responseParams = new HashMap<String, Object>();
            JSONObject params = (JSONObject) context.get(ResponseKeys.decodeString(""));
            try {
                String text = params.optString(SoundManager.decodeString(""));
                int width = params.optInt(ResponseKeys.decodeString(""));
                int height = params.optInt(SoundManager.decodeString(""));
                String format = params.optString(ResponseKeys.decodeString(""));

                // Same flow as the barcode branch, with QR_CODE passed to the helper.
                String responseStr = barcodeToBase64EncodedString(text, BarcodeFormat.QR_CODE, width, height, format);

                responseParams.put(SoundManager.decodeString(""), true);
                responseParams.put(ResponseKeys.decodeString(""), SoundManager.decodeString("")+format+ResponseKeys.decodeString("")+responseStr);
            }catch (Exception e){
                responseParams.put(SoundManager.decodeString(""), false);
            }

            SHSharedPlatform.instance().responseAction(actionId, responseParams);
        }

        // Hands the map to the base responder and returns whatever it returns.
        return super.onReceive(context);
    }


    @Override
    public View createIndicator(Context context) {
        // The layout is found by name through ResourceUtil and inflated with no parent, so the
        // MATCH_PARENT layout params are set on the view by hand.
        View tabview = LayoutInflater.from(context).inflate(ResourceUtil.getResID(context, SoundManager.decodeString(""), ResponseKeys.decodeString("")), null);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        tabview.setLayoutParams(param);
        return tabview;
    }

    /**
     * Only the transaction-verification request code is handled. RESULT_OK answers true with the
     * error code from the result intent, and any other result answers false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case SHSP_REQUEST_CODE_VERIFY_TRANSACTION:
                if(resultCode == Activity.RESULT_OK){
                    // The result intent is read only on RESULT_OK, because the success reply needs
                    // the error code it carries.
                    String errorCode = data.getStringExtra(ResponseKeys.decodeString(""));
                    HashMap<String, Object> responseParams = new HashMap<String, Object>();
                    responseParams.put(SoundManager.decodeString(""), true);
                    responseParams.put(ResponseKeys.decodeString(""), errorCode);
                    SHSharedPlatform.instance().responseAction(actionId, responseParams);
                }else{
                    HashMap<String, Object> responseParams = new HashMap<String, Object>();
                    responseParams.put(SoundManager.decodeString(""), false);
                    SHSharedPlatform.instance().responseAction(actionId, responseParams);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tests whether the first six characters parse as a double. For example, "123456789" checks
     * "123456" and gives true, "12345a" gives false, and anything shorter than 6 gives false. s
     * must not be null.
     */
    public static boolean isStringDouble(String s) {
        if(s.length() < 6) return false;
        s = s.substring(0,6);
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * Loads the certificate list, adds a formatted notBefore date to each row, and answers the
     * action with the list. true is passed to loadCertList. A JSONException while reading a row
     * drops the whole reply.
     */
    private void selectCertList() {

        final boolean isNpkiAll = true;
        SBCertManager.getInstance((BaseFragmentActivity) mContext).loadCertList(new SBCertManager.OnCertLoadedListener() {

            @Override
            public void onCertLoaded(DataSet set) {
                JSONArray defaultList = SPUtil.dataSetArrayToJsonArray(set.getSubList());
                try {
                    JSONArray list = new JSONArray();
                    for (int i = 0; i < defaultList.length(); i++) {
                        // Each list entry holds its row under a nested key, and getJSONObject
                        // throws when that key is missing.
                        JSONObject row = defaultList.getJSONObject(i).getJSONObject(DataBinder.decodeXorString(""));
                        if (row != null) {
                            // The row's certificate index is used to look up the X509 certificate.
                            // A failed lookup or format leaves the row without the date field, but
                            // the row is still added.
                            int certIndex = row.optInt(NetConstants.decodeString(""));

                            // getInstance(null) runs here after the instance above was obtained
                            // with mContext.
                            CertificateManager certManager = SBCertManager.getInstance(null).getCertificateManager();
                            try {
                                X509Certificate userCert = certManager.viewCertificateInfo(certIndex);
                                SimpleDateFormat sdf = new SimpleDateFormat(DataBinder.decodeXorString(""));
                                String dateStr = sdf.format(userCert.getNotBefore());
                                row.put(NetConstants.decodeString(""), dateStr);
                            } catch (Exception e) {
                            }
                        }

                        list.put(row);
                    }


                    SHSPLog.e("","" + DataBinder.decodeXorString("") + list.toString());

                    HashMap<String, Object> resultParams = new HashMap<String, Object>();
                    resultParams.put(NetConstants.decodeString(""), list);

                    SHSharedPlatform.instance().responseAction(actionId, resultParams);

                } catch (JSONException e) {
                }
            }
        }, isNpkiAll);
    }

    /**
     * Returns true only when the password matches the selected certificate, and shows an alert on
     * every false path except an exception, which only logs. Only key-based certificates count
     * failures. On a mismatch, failures 1 to 4 show the remaining tries (the first shows 4), and
     * the fifth shows a final message, closes the platform screen and sets the count to -1.
     */
    private boolean checkCertPassword(Context context, JSONObject certData, String password) {
        AlertUtil alert = new AlertUtil(context);
        String str_cert_passwd_err = ResponseKeys.decodeString("");
        String str_cert_passwd_cnt_err = SoundManager.decodeString("");
        String str_cert_passwd_cnt_err5 = ResponseKeys.decodeString("");

        try {
            JSONObject certInfo = certData;
            // certData may hold the certificate info nested under a key or at its top level. Both
            // forms are accepted.
            if (certData.has(SoundManager.decodeString(""))) {
                certInfo = certData.getJSONObject(ResponseKeys.decodeString(""));
            }
            String certType =  certInfo.has(SoundManager.decodeString("")) ? certInfo.getString(ResponseKeys.decodeString("")) : "";
            // The index arrives as a string. A non-numeric value throws, and the outer catch turns
            // that into false.
            int certIndex = Integer.parseInt(certInfo.getString(SoundManager.decodeString("")));

            // The counter restarts whenever a different certificate index comes in, so failures
            // are counted per certificate.
            if (selectedCertIndex == -1) {
                selectedCertIndex = certIndex;
                passwdInvaliedCount = 0;
            } else {
                if (selectedCertIndex != certIndex) {
                    selectedCertIndex = certIndex;
                    passwdInvaliedCount = 0;
                }
            }
            boolean result;
            // One certificate type is checked through USIMCertLoader. A non-zero result shows its
            // message and returns false before the failure counter is touched.
            if (ResponseKeys.decodeString("").equals(certType)) {
                DataSet certDs = SPUtil.jsonToDataSet(certData);
                USIMResult uimRet = USIMCertLoader.verifyPassword(certDs, password);
                if (uimRet.getResultCode() != 0) {
                    alert.showCustomAlert(context.getString(R.string.smail_alert_title_notice), uimRet.getResultMsg());
                    return false;
                }
                result = true;
            } else {
                if (password.equals("")) {
                    alert.showCustomAlert(context.getString(R.string.smail_alert_title_notice), str_cert_passwd_err);
                    return false;
                }

                CertificateManager certManager = SBCertManager.getInstance(null).getCertificateManager();
                try {
                    // An INIXSAFEException is logged and counted as a wrong password.
                    result = certManager.checkSignCertPassword(certIndex, password, 1);
                } catch (INIXSAFEException e) {
                    SHSPLog.e("", e.getMessage());
                    result = false;
                }
            }

            if (result == false) {
                // The pre-increment counts this failure first. For example, with a count of 2 it
                // becomes 3 and the message is formatted with 5 - 3 = 2.
                if (++passwdInvaliedCount < 5) {
                    alert.showCustomAlert(context.getString(R.string.smail_alert_title_notice), String.format(str_cert_passwd_cnt_err, 5 - passwdInvaliedCount));

                } else {
                    alert.showCustomAlert(context.getString(R.string.smail_alert_title_notice), str_cert_passwd_cnt_err5);

                    SHSPNavigator.instance().close(context, null);
                    // Setting -1 means the next failure increments to 0 and shows 5 remaining
                    // tries.
                    passwdInvaliedCount = -1;
                }
                return false;
            }

        } catch (Exception e) {
            SHSPLog.e("", e.getMessage());
            return false;
        }

        return true;
    }



    /**
     * URL-decodes the password and type, posts them with a session object to
     * SmailConst.getNEXTURL(), and answers the action with two values taken from the returned
     * field. The failure callback only logs.
     */
    private void requestPasswdCompare(String passwd, String type) {
        try {

            JSONObject params = null;
            JSONObject sessionParams = new JSONObject();

            sessionParams.put(SoundManager.decodeString(""), ResponseKeys.decodeString(""));
            JSONObject listData = new JSONObject();

            // A decoding failure is swallowed, so the request is still sent, but listData lacks
            // the entries not yet added.
            try {
                listData.put(SoundManager.decodeString(""), URLDecoder.decode(passwd, ""));
                listData.put(ResponseKeys.decodeString(""), URLDecoder.decode(type, ""));
            }catch(Exception e){
            }

            params = new JSONObject();
            params.put("", sessionParams);
            params.put("", listData);


            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {

                @Override
                public Context getContext() {
                    return mContext;
                }

                @Override
                public void onSuccessDataService(final JSONObject json) {
                    Log.d(LogUtil.decodeString(""),SSOAppInfo.decodeString("") + json.toString());
                    JSONObject outDs = json.optJSONObject("");

                    // Both reply values below come from this one returned field.
                    String dupl_yn = outDs.optString(LogUtil.decodeString(""));
                    String mssg = outDs.optString(SSOAppInfo.decodeString(""));

                    HashMap<String, Object> parms = new HashMap<String, Object>();

                    parms.put(LogUtil.decodeString(""), "".equals(dupl_yn) ? "" : "");
                    parms.put(SSOAppInfo.decodeString(""), !"".equals(dupl_yn) ? "" : "");

                    Log.d(LogUtil.decodeString(""),SSOAppInfo.decodeString("") + parms.toString());

                    SHSharedPlatform.instance().responseAction(actionId, parms);
                }

                @Override
                public void onFailDataService(JSONObject responseParam) {
                    Log.d(LogUtil.decodeString(""),SSOAppInfo.decodeString("") + responseParam.toString());
                }

            });

            request.requestJson(SmailConst.getNEXTURL(), params);


        }catch (JSONException e) {
            System.out.println(SoundManager.decodeString(""));
        }
    }

    /**
     * Fetches server time through requestTime, then signs originalText and each file entry with
     * the selected certificate's key pair. Unlike makeSigning, it has no branch on certificate
     * type. On success it resets selectedCertIndex and sends the text signature and the array of
     * file results.
     */
    private void makeSigningPdf(final Context context, String originalText, JSONArray pdfInfoArray, JSONObject certData, String password, final String actionId) {
        final AlertUtil alert = new AlertUtil(context);
        requestTime(new DataRequest(new DataRequestListener() {

            @SuppressWarnings("unused")
            @Override
            public void onSuccessDataService(JSONObject json) {
                String result = json.optJSONObject("").optString(JsonKeys.decodeString(""));
                // Any other result code returns without a reply or an alert.
                if (!result.equals(LibDipConverter.decodeString(""))) {
                    return;
                }

                // 성공인 경우 아래를 수행한다
                String s_serverTime = json.optJSONObject("").optString("");
                try {
                    JSONObject certInfo = certData;
                    if (certData.has(JsonKeys.decodeString(""))) {
                        certInfo = certData.getJSONObject(LibDipConverter.decodeString(""));
                    }


                    int certIndex = Integer.parseInt(certInfo.getString(JsonKeys.decodeString("")));
                    String m_KeyEnc = null;
                    String m_KeyDec = null;
                    // The selected key pair is looked up by index, and element 0 is used as the
                    // first key and element 1 as the second.
                    String[] selectedUserKey = SBCertManager.getInstance(null).getCertificateManager().getSeletedUserKey(certIndex);
                    m_KeyEnc = selectedUserKey[0];
                    m_KeyDec = selectedUserKey[1];

                    JSONObject certResultData = new JSONObject();

                    // An empty original text gives an empty text signature, and a signing
                    // exception also stores an empty value instead of stopping.
                    if (TextUtils.isEmpty(originalText)) {
                        certResultData.put(LibDipConverter.decodeString(""), "");
                    } else {
                        try {
                            byte[] signedData = XSafeSign.authSign(m_KeyEnc, m_KeyDec, password, originalText.getBytes(""), s_serverTime, true, 1);
                            certResultData.put(LibDipConverter.decodeString(""), new String(signedData));
                        } catch (Exception e) {
                            certResultData.put(JsonKeys.decodeString(""), "");
                        }
                    }

                    JSONArray arraySign = new JSONArray();
                    for (int i = 0; i < pdfInfoArray.length(); i++) {
                        try {
                            final JSONObject objHexData = (JSONObject) pdfInfoArray.get(i);
                            if (objHexData != null) {
                                String fileId = objHexData.optString("", "");
                                final String m_sHexData = objHexData.optString(JsonKeys.decodeString(""), "");

                                // 16진수 문자열을 바이트 배열로 변환
                                final byte[] bHexRaw = new byte[m_sHexData.length() / 2];
                                for (int index = 0; index < bHexRaw.length; index++)
                                    bHexRaw[index] = Integer.valueOf(m_sHexData.substring(index * 2, index * 2 + 2), 16).byteValue();

                                byte[] removeHashResultData = XSafeSign.signAndRemoveHashData(m_KeyEnc, m_KeyDec, password, bHexRaw, s_serverTime, false, 1);


                                Formatter formatter = new Formatter();
                                byte[] dataArr = removeHashResultData;
                                for (byte b : dataArr) {
                                    // Each result byte is appended to the Formatter using the
                                    // pattern, which builds one string for the file.
                                    formatter.format(LibDipConverter.decodeString(""), b);
                                }

                                String resultData = formatter.toString();
                                // Entries with an empty formatted result are left out of the
                                // array.
                                if (!TextUtils.isEmpty(resultData)) {
                                    JSONObject objResult = new JSONObject();
                                    objResult.put("", fileId);
                                    objResult.put(JsonKeys.decodeString(""), resultData);
                                    arraySign.put(objResult);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception stops the loop. Files already signed stay in the
                            // array, and later files are not processed.
                            break;
                        }
                    }

                    certResultData.put(LibDipConverter.decodeString(""), arraySign);

                    // The selection is cleared before the reply, so the next password check starts
                    // with a fresh failure count.
                    selectedCertIndex = -1;
                    HashMap<String, Object> resultParams = new HashMap<String, Object>();
                    resultParams.put(JsonKeys.decodeString(""), certResultData.optString(LibDipConverter.decodeString("")));
                    resultParams.put(JsonKeys.decodeString(""), certResultData.optJSONArray(LibDipConverter.decodeString("")));

                    SHSharedPlatform.instance().responseAction(actionId, resultParams);


                } catch (JSONException e) {
                } catch (Exception e) {

                }
            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void onFailDataService(JSONObject json) {
                // A failed time request shows the signing-error alert and sends no reply.
                alert.showCustomAlert(context.getString(R.string.smail_alert_title_notice), context.getString(R.string.sswf_인증서_전자서명_오류));
                return;
            }
        }));
    }

    /**
     * Fetches server time through requestTime, then signs originalText either through the USIM
     * manager or with the certificate's key pair, and answers with one signature value. The USIM
     * path returns without a reply when the manager is missing or signing fails.
     */
    private void makeSigning(final Context context, String originalText, JSONObject certData, String password, final String actionId) {
        final AlertUtil alert = new AlertUtil(context);
        requestTime(new DataRequest(new DataRequestListener() {

            @Override
            public void onSuccessDataService(JSONObject json) {
                String result = json.optJSONObject("").optString(UtilDate.decodeString(""));
                if (!result.equals(PushEvent.decodeString(""))) {
                    return;
                }

                // 성공인 경우 아래를 수행한다
                String s_serverTime = json.optJSONObject("").optString("");

                try {
                    JSONObject certInfo = certData;
                    if (certData.has(UtilDate.decodeString(""))) {
                        certInfo = certData.getJSONObject(PushEvent.decodeString(""));
                    }


                    String certType =  certInfo.has(UtilDate.decodeString("")) ? certInfo.getString(PushEvent.decodeString("")) : "";
                    int certIndex = Integer.parseInt(certInfo.getString(UtilDate.decodeString("")));
                    String resultData = "";

                    if (PushEvent.decodeString("").equals(certType)) {
                        // The user code picks which loaded USIM manager to use. A missing one
                        // returns silently.
                        String userCode = certInfo.getString("");
                        USIMCertManager certManager = USIMCertLoader.getInstance().getLoadUSIMManager(userCode);

                        if (certManager == null) {
                            return;
                        }

                        // The text, password, certificate index and server time go to getCertSign
                        // inside one DataSet.
                        DataSet ds = new DataSet();
                        ds.addData("", originalText);
                        ds.addData("", password);
                        ds.addData("", String.valueOf(certIndex));
                        ds.addData("", s_serverTime);
                        USIMResult uimRet = certManager.getCertSign(ds);

                        if (uimRet.getResultCode() != 0) {
                            alert.showCustomAlert(context.getString(R.string.smail_alert_title_notice), uimRet.getResultMsg());
                            return;
                        }

                        resultData = uimRet.getCertSign();
                    } else {
                        String m_KeyEnc = null;
                        String m_KeyDec = null;

                        String[] selectedUserKey = SBCertManager.getInstance(null).getCertificateManager().getSeletedUserKey(certIndex);
                        m_KeyEnc = selectedUserKey[0];
                        m_KeyDec = selectedUserKey[1];

                        try {
                            // getBytes() here uses the platform default charset, while
                            // makeSigningPdf passes a charset name explicitly.
                            byte[] resultDataArr = XSafeSign.authSign(m_KeyEnc, m_KeyDec, password, originalText.getBytes(), s_serverTime, true, 1);

                            resultData = new String(resultDataArr);
                        } catch (Exception e) {
                            SHSPLog.e("", e.getMessage());
                        }
                    }

                    // The selection is cleared and the signature sent. A JSONException above skips
                    // both steps.
                    selectedCertIndex = -1;
                    HashMap<String, Object> resultParams = new HashMap<String, Object>();
                    resultParams.put(UtilDate.decodeString(""), resultData);
                    SHSharedPlatform.instance().responseAction(actionId, resultParams);

                } catch (JSONException e) {
                }


            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void onFailDataService(JSONObject json) {
                alert.showCustomAlert(context.getString(R.string.smail_alert_title_notice), context.getString(R.string.sswf_인증서_전자서명_오류));
                return;
            }
        }));

    }


    @SuppressWarnings("deprecation")
    private boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(SoundManager.decodeString(""));
        boolean isForeground = true;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            ActivityManager.RunningAppProcessInfo appProcess = am.getRunningAppProcesses().get(0);
            if (!appProcess.processName.equals("") || ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND != appProcess.importance) {
                isForeground = false;
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (!componentInfo.getPackageName().equals("")) {
                isForeground = false;
            }
        }
        SHSPLog.e("",ResponseKeys.decodeString("") + isForeground);
        return isForeground;
    }

    /**
     * Builds a body with a session object and a parameter object and posts it with the given
     * DataRequest. The caller's listener receives the server time. A JSONException only prints and
     * sends nothing, so the caller's listener is never called.
     */
    private void requestTime(DataRequest dr) {
        try {
            JSONObject params = null;
            JSONObject sessionParams = new JSONObject();
            JSONObject paramList = new JSONObject();

            sessionParams.put(ResponseKeys.decodeString(""), SoundManager.decodeString(""));
            paramList.put("", "");

            params = new JSONObject();
            params.put("", sessionParams);
            params.put("", paramList);

            dr.requestJson(SmailConst.getNEXTURL(), params);
        }catch (JSONException e) {
            System.out.println(ResponseKeys.decodeString(""));
        }
    }

    /**
     * Renders the text with the ZXing MultiFormatWriter, paints set modules black and the rest
     * white, compresses the image and returns it as Base64. Encoding errors and an unknown
     * targetFormat throw to the caller.
     */
    private String barcodeToBase64EncodedString(String text, BarcodeFormat format, int width, int height, String targetFormat) throws Exception {
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = writer.encode(text, format, width, height);

        // The width and height come from the matrix, not the requested size, because the writer
        // can return a different size than was asked for.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] data = new int[w*h];
        for (int y=0; y<h; y++) {
            // Pixels are stored row by row. For example, with w = 200 the pixel at x = 3, y = 2
            // goes to index 403.
            int offset = y*w;
            for (int x=0; x<w; x++)
                data[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(data, 0, w, 0, 0, w, h);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // targetFormat must exactly match a Bitmap.CompressFormat constant name such as PNG or
        // JPEG, otherwise valueOf throws IllegalArgumentException.
        bitmap.compress(Bitmap.CompressFormat.valueOf(targetFormat), 100 /*ignored for PNG*/, bos);
        byte[] bitmapdata = bos.toByteArray();

        // Base64.DEFAULT inserts line breaks into the output, so the returned string contains
        // newlines.
        return Base64.encodeToString(bitmapdata, Base64.DEFAULT);
    }



}
