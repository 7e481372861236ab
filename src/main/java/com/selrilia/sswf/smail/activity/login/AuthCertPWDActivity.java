/*
 * Drives certificate-password authentication, either for joining the service or for certificate
 * re-authentication, chosen by mFromFlag from the launching intent. onComfirm starts a chain of
 * asynchronous requests: fetch a serial number, send a certificate login carrying the encrypted
 * password, then send an identification request whose result opens the device-authentication
 * screen (flags 0 and 1) or goes back to the caller with result code 5. When the certificate login
 * fails with one particular message, a fallback path signs server time with the selected
 * certificate's key pair and submits it through LifeOpenAPI, whose answer arrives in the
 * CXTransaction callbacks. mSerialNum and the loading bar are state shared across these steps.
 */
package com.selrilia.sswf.smail.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.lordara.xsafe.cert.XSafeSign;
import com.package_.JsonKeyLookup;
import com.package_.KeyBytes;
import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AESCrypto;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UIBitmap;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Identification.AuthDeviceActivity;
import com.selrilia.sswf.smail.activity.Identification.AuthSmsCfmActivity;
import com.selrilia.sswf.smail.activity.permission.PermissionListener;
import com.selrilia.sswf.smail.common.SimpleAuthSnippet;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.common.login.SBCertLoginPWDActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.parser.JSONDataParser;

import java.net.URLDecoder;
import java.util.Calendar;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the listener for the certificate login sent through SBLoginDataService
 * and for the transaction started through LifeOpenAPI. The serial-number, server-time and
 * identification requests use their own anonymous listeners instead.
 */
public class AuthCertPWDActivity extends SBCertLoginPWDActivity implements CXTransaction.ResultOnUiThreadListener, DataRequestListener {

    private final String SCREEN_ID = "";
    public static String KEY_SELECTED_CERT = "";
    public static String KEY_PASSWORD = "";

    private JSONObject mIdentifyInfo = null;

    /**
     * Certificate details passed in the launching intent; bound to the views in onCreate and read
     * for the expiry date and user name.
     */
    public DataSet mCertData;
    private TextView mExpiryText;
    private SmailApplication mApp;



    private LifeOpenAPI lifeOpenAPI;
    /**
     * Read from the intent with a default of 2. Values 0 and 1 select the join flow; 3 and 5 add
     * extra fields or steps; any other value uses the plain certificate-auth flow.
     */
    private int mFromFlag = 0;
    private Context mContext;
    /**
     * Written by the serial-number request and read later by requestTime, which only runs after
     * requestCertAuth, which itself runs only after that request succeeds.
     */
    private String mSerialNum;
    private Topbar mTitleBar;

    @Override
    public void onRegisterContentView() {
        setContentView(R.layout.activity_auth_cert_pwd);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        mApp = (SmailApplication) getApplication();
        mContext = getContext();

        mTitleBar = new Topbar(this);
        mTitleBar.setLeftAction(true);
        mTitleBar.setRightAction(false);
        mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });



        // The expiry label is found by resource name at runtime rather than by a compiled R.id
        // constant.
        int layoutID = ResourceUtil.getResID(this, "", StateManager.decode(""));
        mExpiryText = (TextView) findViewById(layoutID);

        Intent intent = getIntent();
        mCertData = (DataSet) intent.getSerializableExtra("");
        bind(mCertData);

        // The date string is split into numeric year, month and day parts, so it must have at
        // least three numeric pieces to parse.
        String kitCertDate = mCertData.findString(JsonKeyLookup.decode(""));

        if(!StringUtil.isEmptyString(kitCertDate)){
            String [] dateArr = kitCertDate.split(StateManager.decode(""));
            Calendar today = Calendar.getInstance();
            Calendar kitCertCal = Calendar.getInstance();
            kitCertCal.set(Calendar.YEAR, Integer.parseInt(dateArr[0]));
            // Calendar months are zero-based: a month part of 7 becomes index 6.
            kitCertCal.set(Calendar.MONTH, Integer.parseInt(dateArr[1])-1);
            kitCertCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateArr[2]));
            // Moves the threshold one month before expiry. Calendar.add clamps the day, so day 31
            // of month 3 becomes the last day of month 2.
            kitCertCal.add(Calendar.MONTH, -1);
            // kitCertCal is created after today and keeps the same clock time, so on the threshold
            // day itself the check is false. The label turns red from the next day on.
            if(today.after(kitCertCal)){
                mExpiryText.setTextColor(Color.rgb(209, 75, 75));
            }
        }
        String userStr;
        userStr = mCertData.findString(JsonKeyLookup.decode(""));
        if(!TextUtils.isEmpty(userStr)) {
            // Shows only the text before the first '(' in the user string, so "Name(extra)"
            // displays as "Name". A '(' at index 0 leaves the label empty.
            int startPos = userStr.indexOf('(');
            if(startPos > -1){
                ((TextView) findViewById(R.id.user1)).setText(userStr.substring(0, startPos));
            }else{
                ((TextView) findViewById(R.id.user1)).setText(userStr);
            }
        }

        mFromFlag = getIntent().getIntExtra("", 2);

        // The join flow keeps its progress image. Every other flow hides it and uses the
        // certificate-auth title, and flag 5 also swaps the help text at the bottom.
        if(mFromFlag == 0 || mFromFlag == 1){
            mTitleBar.setTitle(R.string.service_join);
        }else {
            findViewById(R.id.ProgressImg).setVisibility(View.GONE);
            mTitleBar.setTitle(R.string.service_register_label_cert_auth);
            if(mFromFlag == 5){
                ((TextView)findViewById(R.id.bottom_label)).setText(R.string.service_register_label_help_desc6);
            }
        }
        findViewById(R.id.text_topbar_title).setVisibility(View.VISIBLE);


        DataSet certDataSet = getSelectedCert();
        certDataSet.printAllData();
        if(certDataSet != null) {
            String val;
            // When the selected certificate's name field matches a fixed value, the USIM icon
            // replaces the regular certificate icon.
            String name = certDataSet.findString(StateManager.decode(""));

            val = JsonKeyLookup.decode("");
            if(StringUtil.isEqualString(name, val)){
                findViewById(R.id.imgIcon).setVisibility(View.GONE);
                findViewById(R.id.imgIconUSIM).setVisibility(View.VISIBLE);
            }
        }

        // The activity is handed to LifeOpenAPI here. requestTime later submits the signed request
        // through this object, and failures are shown through its showErrorAlert.
        lifeOpenAPI = new LifeOpenAPI("", this);
    }

    /**
     * Sends the certificate login and is called only from the serial-number success callback. Its
     * outcome comes back to this activity's onSuccessDataService or onFailDataService.
     */
    private void requestCertAuth(){
        String url;
        if(isLogin()){
            url = "";
        }else{
            url = "";
        }
        // The chosen URL is written into a static field shared by the app, and it is set before
        // the login request is issued.
        SmailConst.URL_CERT_LOGIN = url;

        if(isLogin()){
            setGlobalData(JsonKeyLookup.decode(""), new DataSet(getLoginInfo()));
        }

        // The password is taken as the secure edit text's AES-encrypted data, never as plain text.
        String nonce = ((SBSecureEditText)getView("")).getAesEncData();

        try {
            JSONObject pay = new JSONObject();
            pay.put(StateManager.decode(""), JsonKeyLookup.decode(""));
            // Sends the app version name, with characters matching a pattern stripped, formatted
            // into a fixed template.
            pay.put(StateManager.decode(""), String.format(JsonKeyLookup.decode(""), SystemInfo.getVersionName(this).replaceAll(StateManager.decode(""), "")));
            pay.put("", nonce);

            LoginUtils.addAndroidCommonParams(pay, getContext());
            if(isLogin()){
                // A logged-in user's request also carries one field copied from the stored login
                // info.
                pay.put(JsonKeyLookup.decode(""), getLoginInfo().optString(StateManager.decode("")));
            }

            SBLoginDataService dataService = new SBLoginDataService(this, this);
            // The selected certificate goes with the payload. This activity is passed as listener,
            // so the result reaches onSuccessDataService or onFailDataService below.
            dataService.requestCertLogin(pay, getSelectedCert());
        } catch (JSONException e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {

        // Permission results are forwarded to the application's delegation object, which invokes
        // the PermissionListener registered in onClick.
        mApp.permissionDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
    };

    public void permissionNextLogic(){
        LoginUtils.moveCertCenter(this);
    }

    /**
     * Entry point of the authentication chain once the user confirms the password.
     */
    @Override
    public void onComfirm() {
        requestGetSerialNum();
    }

    @Override
    public void onPostResume() {
        // passwordEdit is cleared before super.onPostResume() runs and is re-bound to the current
        // password view afterwards.
        passwordEdit = null;
        super.onPostResume();

        passwordEdit = (SBSecureEditText)findViewById(R.id.인증서비밀번호SE2);

    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.smail_move_btn_certcenter:
                // From API 33 the certificate center opens without a runtime permission check.
                // From API 23 to 32 the permission must be granted first. Below API 23 it opens
                // directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

                    permissionNextLogic();
                }
                else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    mApp.permissionDelegation.checkPermissionOption(new PermissionListener() {
                        @Override
                        public void grantProcess() {

                            /*인증서 센터 호출*/
                            permissionNextLogic();
                        }

                        @Override
                        public void deniedProcess() {
                            // A denial shows an alert about the write permission and does not open
                            // the certificate center.
                            mApp.permissionDelegation.permissionDeniedAlert(R.string.smail_permission_alert_WRITE);
                        }
                    }, JsonKeyLookup.decode(""), this);
                }
                else {
                    permissionNextLogic();
                }

                break;
            case R.id.btn_prev:
                onBackPressed();
                break;
            default:
                // Any view id not handled here falls through to the parent's click handling.
                super.onClick(v);
                break;
        }
    }

    /**
     * Second step after a successful certificate login. It builds a header and body from the login
     * response in body and sends them as an identification request.
     */
    public void requestSCM0022(JSONObject body) {

        mIdentifyInfo = getLoginInfo();
        // Without login info the flow cannot continue, so the loading bar is closed and the only
        // choice offered is exiting the app.
        if (mIdentifyInfo == null) {
            closeLoadingBar();
            LibPopup.getInstance().CreateConfirm(
                    this,
                    StateManager.decode(""),
                    JsonKeyLookup.decode(""),
                    new LibPopup.IPopupOneButtonListener() {
                        @Override
                        public void onClick() {
                            exitApp();
                        }
                    });
            return;
        }
        // Login info is restored from global data, and a global entry is then removed.
        setLoginInfo((JSONObject)getGlobalData(StateManager.decode("")));
        removeGlobalData(JsonKeyLookup.decode(""));

        try {
            JSONObject identifyJson = new JSONObject();
            JSONObject headerJson = new JSONObject();
            JSONObject bodyJson = new JSONObject();

            LoginUtils.addAndroidCommonParams(bodyJson, getContext());
            LoginUtils.addLoginAfterParams(bodyJson, getLoginInfo());
            bodyJson.put(StateManager.decode(""), "");

            // Flag 3 adds one extra body field, and its header value depends on whether a field of
            // the SP info is empty.
            if(mFromFlag == 3){
                bodyJson.put(JsonKeyLookup.decode(""), "");
            }

            // Logged-out users send three fields copied from the login response. Logged-in users
            // send one copied field plus the customer name and resident number taken through
            // UtilMethod.
            if(!isLogin()){
                bodyJson.put(StateManager.decode(""), body.optString(JsonKeyLookup.decode("")));
                bodyJson.put(StateManager.decode(""), body.optString(JsonKeyLookup.decode("")));
                bodyJson.put(StateManager.decode(""),  body.optString(JsonKeyLookup.decode("")));
            }else {
                // 로그인시 고객 정보 추가
                bodyJson.put(StateManager.decode(""), body.optString(JsonKeyLookup.decode("")));
                bodyJson.put(StateManager.decode(""), UtilMethod.getCustomerName(body));
                bodyJson.put(JsonKeyLookup.decode(""), UtilMethod.getCustomerJumin(body));
            }


            if (mFromFlag == 3){
                if(!"".equals(mApp.getSPInfo().optString(StateManager.decode("")))){
                    headerJson.put(JsonKeyLookup.decode(""), StateManager.decode(""));
                }else {
                    headerJson.put(JsonKeyLookup.decode(""), StateManager.decode(""));
                }
            }else {
                headerJson.put(JsonKeyLookup.decode(""), StateManager.decode(""));
            }

            identifyJson.put("", headerJson);
            identifyJson.put("", bodyJson);

            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {

                @Override
                public void onSuccessDataService(JSONObject obj) {
                    // The activity's own launching intent is reused as the result intent, so the
                    // extras put here overwrite whatever it carried.
                    JSONObject resObj = obj.optJSONObject("");
                    Intent intent = getIntent();
                    intent.putExtra("", 0);
                    intent.putExtra("", 1);
                    // Join flow: extra fields are added to the response, the response is stored as
                    // the app's identify info, and the device-authentication screen opens only if
                    // the phone-number check passes.
                    if(mFromFlag == 0 || mFromFlag == 1) {
                        try {
                            resObj.put(OpenAPIBase.decode(""), "");
                            resObj.put(UIBitmap.decode(""), mFromFlag+"");
                            String number;
                            // The number stored is chosen by whether a field of the response is
                            // empty.
                            if (TextUtils.isEmpty(resObj.optString(UIBitmap.decode("")))) {
                                number = "";
                            } else {
                                number = "";
                            }
                            resObj.put(OpenAPIBase.decode(""), number);
                        } catch (JSONException e) {
                        }
                        SmailApplication app = (SmailApplication) getApplication();
                        app.setInfoIdentify(resObj);

                        if(!UtilMethod.checkPhoneNumber(AuthCertPWDActivity.this, resObj.optString(OpenAPIBase.decode("")))){
                            return;
                        };

                        startActivity(new Intent(mContext, AuthDeviceActivity.class));
                        finish();
                    }else{
                        JSONObject spInfo = mApp.getSPInfo();
                        // When the SP info carries a phone number, it must equal the one in the
                        // response. Otherwise an alert is shown and no result is set.
                        if("".equals(spInfo.optString(UIBitmap.decode("")))) {
                            // 가입사 정보가 있는 경우 sms 번호 확인
                            if(!TextUtils.isEmpty(spInfo.optString(OpenAPIBase.decode("")))){
                                String phoneNumber = resObj.optString(UIBitmap.decode(""));
                                log.error(OpenAPIBase.decode("") + spInfo.optString(UIBitmap.decode("")));
                                log.error(OpenAPIBase.decode("") + phoneNumber);
                                if(!spInfo.optString(UIBitmap.decode("")).equals(phoneNumber)){
                                    alert.showCustomAlert(OpenAPIBase.decode(""), UIBitmap.decode(""));
                                    return;
                                }
                            }
                        }
                        intent.putExtra("", resObj.toString());
                        // Result code 5 returns the response JSON as a string extra to the caller.
                        setResult(5, intent);

                        // 간편인증 해지
                        UsePreference preference = new UsePreference();
                        preference.LoadConfig(getContext());
                        // With flag 5 and the saved preference on, simple authentication is
                        // unregistered before the screen closes.
                        if(mFromFlag == 5 && preference.getBooleanValue("")){
                            SimpleAuthSnippet snippet = new SimpleAuthSnippet();
                            try {
                                snippet.startSimpleAuth(mApp, AuthCertPWDActivity.this, getContext(), SAOperationType.UNREGISTER, true);
                            } catch (UniqueIdException e) {
                            }
                        }
                        finish();
                    }
                }

                @Override
                public void onFailDataService(JSONObject errorObj) {
                    // Result 90022 marks one specific error code. A null object, an empty code or
                    // any other code gives RESULT_CANCELED.
                    if( errorObj != null ){
                        String errorCode = errorObj.optString(OpenAPIBase.decode(""));
                        if( errorCode != null && errorCode.length() > 0 ){
                            if( errorCode.equals(UIBitmap.decode("") )){
                                setResult(90022);
                            }else{
                                setResult(RESULT_CANCELED);
                            }
                        }else{
                            setResult(RESULT_CANCELED);
                        }
                    }else{
                        setResult(RESULT_CANCELED);
                    }
                    // The error alert's button does nothing, so the screen stays open after the
                    // result is set.
                    String message = errorObj.optString(OpenAPIBase.decode(""));
                    alert.showCustomAlert(UIBitmap.decode(""), message, "", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, "", null, false, false, false);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }

            });
            request.requestJson(SmailConst.getNEXTURL(), identifyJson);

        } catch (JSONException e) {

            System.out.println(JsonKeyLookup.decode(""));


            return;
        }
    }

    /**
     * Receives the LifeOpenAPI certificate-auth response from the signed fallback path in
     * requestTime.
     */
    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
        Log.d(StateManager.decode(""), JsonKeyLookup.decode("") + ((SHSPAPITransaction)transaction).response());
        closeLoadingBar();

        try {
            SHSPAPITransaction SHSPA = ((SHSPAPITransaction) transaction);
            JSONObject  jOMCPHeaderMsg;


            jOMCPHeaderMsg = SHSPA.response();

            com.selrilia.sswf.core.data.DataSet ds;
            // The response JSON is parsed into a DataSet, and its header and body parts are taken
            // out by key.
            ds = new JSONDataParser().parse(jOMCPHeaderMsg.toString());
            ds.printAllData();
            DataSet dsHeader;
            dsHeader = ds.getData("");
            DataSet dsBody = ds.getData("");
            // Only a matching transaction code is processed. Any other code closes the loading bar
            // and leaves the screen unchanged.
            if("".equals(SHSPA.code())) {

                String resultCode = dsBody.findString(StateManager.decode(""));
                // A missing result code in the body shows a notice and stops the flow.
                if(TextUtils.isEmpty(resultCode)){
                    alert.showCustomAlert(getString(R.string.smail_alert_title_notice), JsonKeyLookup.decode(""));
                    return;
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("", 3);
                    intent.putExtra("", 5);
                    // Three fields are set on the body: a fixed value, mFromFlag as a string, and
                    // the result code.
                    dsBody.setData(StateManager.decode(""), JsonKeyLookup.decode(""));
                    dsBody.setData(StateManager.decode(""), mFromFlag + "");
                    dsBody.setData(JsonKeyLookup.decode(""), resultCode);

                    if (mFromFlag == 0 || mFromFlag == 1) {
                        // Join flow: one body field is URL-decoded in place before the SMS
                        // confirmation screen opens.
                        dsBody.setData(StateManager.decode(""), URLDecoder.decode(dsBody.findString(JsonKeyLookup.decode("")), ""));
                        SmailApplication app = (SmailApplication) getApplication();
                        intent.setClass(this, AuthSmsCfmActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Other flows return the body DataSet with result code 5. Unlike the
                        // identification path, simple authentication is unregistered whenever the
                        // preference is on, not only for flag 5.
                        intent.putExtra("", dsBody);
                        setResult(5, intent);

                        UsePreference preference = new UsePreference();
                        preference.LoadConfig(getContext());
                        if (preference.getBooleanValue("")) {
                            SimpleAuthSnippet snippet = new SimpleAuthSnippet();
                            snippet.startSimpleAuth(mApp, this, getContext(), SAOperationType.UNREGISTER, true);
                        }

                        finish();
                    }

                }
            }
        } catch (Exception e) {
        }

    }
    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
        closeLoadingBar();

        // LifeOpenAPI builds and shows the error alert from the failed transaction.
        lifeOpenAPI.showErrorAlert(this, transaction, e);
    }

    /**
     * First request in the chain. Its success stores the serial number and calls requestCertAuth.
     * The loading bar shown here stays up until a later callback closes it.
     */
    private void requestGetSerialNum() {
        showLoadingBar();
        try {
            JSONObject certJson = new JSONObject();
            certJson.put(StateManager.decode(""), JsonKeyLookup.decode(""));

            JSONObject body = new JSONObject();

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("", certJson);
            jsonObj.put("", body);

            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject obj) {
                    // The serial number is read from the response body and kept in mSerialNum for
                    // the signed fallback in requestTime.
                    JSONObject resObj = obj.optJSONObject("");

                    // 시리얼 번호 저장
                    mSerialNum = resObj.optString(ResultHandlerFactory.a(""));

                    requestCertAuth();
                }

                @Override
                public void onFailDataService(JSONObject errorObj) {
                    // On failure the loading bar is closed, an alert whose button exits the app is
                    // shown, and RESULT_CANCELED is set.
                    closeLoadingBar();
                    String message = errorObj.optString(DrawItem.decode(""));
                    alert.showCustomAlert(ResultHandlerFactory.a(""), message, "", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            exitApp();
                        }
                    }, "", null, false, false, false);
                    setResult(RESULT_CANCELED);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }

            });

            request.requestJson(SmailConst.getNEXTURL(), jsonObj, "", false);

        } catch (JSONException e) {
            System.out.println(StateManager.decode(""));
            return;
        }
    }

    /**
     * Fallback path, started by onFailDataService. It fetches the server time, then signs and
     * submits it.
     */
    private void requestTime() {
        try {
            JSONObject certJson = new JSONObject();
            certJson.put(JsonKeyLookup.decode(""), StateManager.decode(""));

            JSONObject body = new JSONObject();
            body.put("", "");

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("", certJson);
            jsonObj.put("", body);

            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject obj) {
                    //서버 시간을 가지고 인증서 로그인에 전달되어야함. 인증서 서명에 서버 시간을 사용해야함.
                    JSONObject resObj = obj.optJSONObject("");
                    // The signature must use server time rather than the device clock.
                    String date = resObj.optString("");

                    try {
                        SBSecureEditText passwordEdit_org = (SBSecureEditText) findViewById(R.id.인증서비밀번호SE2);
                        String encrypt_info = passwordEdit_org.getAesEncData();
                        SBCertManager secImpl = SBCertManager.getInstance(AuthCertPWDActivity.this);
                        // The key pair is selected by an index parsed from a field of the selected
                        // certificate, so that field must hold an integer.
                        String[] key = secImpl.getCertificateManager()
                                .getSeletedUserKey(Integer.parseInt(getSelectedCert().findString(UIBitmap.decode(""))));
                        // Signs the server time with the selected certificate's key pair and the
                        // AES-encrypted password. The signature bytes are turned into a String
                        // with the platform default charset.
                        byte[] vid = XSafeSign.authSign(
                                key[0],
                                key[1],
                                encrypt_info,
                                KeyBytes.decode("").getBytes(),
                                date,
                                true,
                                true);

                        String UVID = new String(vid);

                        JSONObject PR = new JSONObject();
                        try {
                            PR.put(UIBitmap.decode(""), KeyBytes.decode(""));
                            PR.put(UIBitmap.decode(""), UVID);

                            // The serial number stored by requestGetSerialNum is sent with the
                            // signature.
                            PR.put(KeyBytes.decode(""), mSerialNum);


                        } catch (Exception e) {

                        }

                        showLoadingBar();
                        // The answer comes back through onTransactionFinishedOnUiThread or
                        // onTransactionFailedOnUiThread.
                        lifeOpenAPI.requestCertAuth(PR);


                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailDataService(JSONObject errorObj) {
                    // The alert text combines two fields of the error object, and its button exits
                    // the app.
                    String message = String.format(UIBitmap.decode(""), errorObj.optString(KeyBytes.decode("")), errorObj.optString(UIBitmap.decode("")));
                    alert.showCustomAlert(KeyBytes.decode(""), message, "", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            exitApp();
                        }
                    }, "", null, false, false, false);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }

            });

            request.requestJson(SmailConst.getNEXTURL(), jsonObj);

        } catch (JSONException e) {
            System.out.println(JsonKeyLookup.decode(""));
            return;
        }
    }

    /**
     * Failure callback of the certificate login sent by requestCertAuth. It closes the loading bar
     * first.
     */
    @Override
    public void onFailDataService(JSONObject errorObj) {
        closeLoadingBar();
        String resultCode = errorObj.optString(JsonKeyLookup.decode(""));
        String resultMessage = errorObj.optString(StateManager.decode(""));

        if (resultMessage != null && resultMessage.length() > 0) {
            // One specific message sends the flow to the signed server-time path. Any other
            // message, or an empty one, shows an alert with the result code whose button exits the
            // app.
            if (resultMessage.equals(JsonKeyLookup.decode(""))) {
                requestTime();
            } else {
                alert.showCustomAlert(StateManager.decode(""), resultCode, "", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                }, "", null, false, false, false);
            }
        } else {
            alert.showCustomAlert(StateManager.decode(""), resultCode, "", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    exitApp();
                }
            }, "", null, false, false, false);
        }

    }

    /*API 호출시 호출될 핸들러 */
    @Override
    public void onSuccessDataService(JSONObject result) {
        // Success callback of the certificate login. It reads the message code from the response
        // header and the response body.
        JSONObject rspHeader = result.optJSONObject("");
        String msgCode = rspHeader.optString(StateManager.decode(""));
        JSONObject resObj = result.optJSONObject("");
        // Either of two accepted message codes continues the flow. Any other code does nothing
        // here.
        if (msgCode.equals("") || msgCode.equals("")) {
            //성공 했다.
            SmailApplication app = (SmailApplication) getApplication();
            try {
                // The selected certificate's XML is stored on the application in AES-encrypted
                // form.
                app.setIdentifyCertInfo(AESCrypto.encrypt(getSelectedCert().getXMLString()));
            } catch (Exception e) {
            }

            // Hands the response body to the identification request, the last step of the main
            // path.
            requestSCM0022(resObj);

        }
    }


}
