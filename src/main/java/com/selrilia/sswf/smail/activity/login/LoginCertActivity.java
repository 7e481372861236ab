/*
 * Runs the certificate sign-in screen. On creation it reads the stored selected-certificate
 * descriptor from preferences, decrypts and parses it, resolves it through SBCertManager, and
 * shows the owner name and expiry date, drawn in red within a month of expiry. When the user
 * confirms, the password is verified, locally with a five-try budget or through USIMCertLoader for
 * the USIM type. A worker thread then builds the JSON request and passes it through mHadler to the
 * main thread, where SBLoginDataService.requestCertLogin is called. onSuccessDataService may first
 * fetch CI and refresh the shared-platform session, then loginProcess records login type and
 * optional simple-auth registration before moveNextActivity opens TotalMainActivity.
 */
package com.selrilia.sswf.smail.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordara.xsafe.cert.CertificateManager;
import com.package_.PushTokenStore;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AESCrypto;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.UIBitmap;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.activity.RootActivity;
import com.selrilia.sswf.smail.telsarix.AntiVirusManager;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SimpleAuthSnippet;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.smail.common.component.cert.SBCertPwdActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;
import com.selrilia.sswf.smail.openapi.SPCIRequest;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for certificate loading, USIM loading and data-service results. Its
 * fields carry state between the asynchronous steps, so the order in which the callbacks fire
 * matters.
 */
public class LoginCertActivity extends SmailBaseActivity implements SBCertManager.OnCertLoadedListener
                                                                    ,USIMCertLoader.OnUSIMCertLoaderListener
                                                                    ,DataRequestListener
{
    private TextView mButton_loginSetting;              //설정완료버튼
    private TextView mText_userName;                    //유저이름
    private TextView mText_expireDate;                  //만기일

    private SBSecureEditText mSecureEdit_password;      //패스워드

    /**
     * Set only by checkCertStatus. goCertLogin refuses to continue while it is null. checkInputPWD
     * writes the verified password into it, and the worker thread hands it to the application and
     * to the request message.
     */
    private DataSet mDataSet_selectedCert = null;       //파라미터로 넘어온 선택된 인증서의 데이타셋

    /**
     * Links the deferred USIM path in checkCertStatus to onUSIMCertLoadComplete. The completion
     * callback refreshes the screen only while this is true, then clears it, so completions that
     * were never requested are ignored.
     */
    private boolean waittingUSIMBind = false;       // USIM 사용하기 버튼 클릭 후 결과값 대기 상태

    /**
     * Reduced by one on each failed local password check in checkInputPWD and never reset in this
     * class. For example, the first wrong entry leaves 4, and the fifth brings it to 0, which
     * shows the exit dialog instead of a retry message.
     */
    private int remainCount = 5;                        //인증서 비밀번호 입력 회수

    private String m_strName;
    private String m_strExpireDate;
    private String m_strSelectedUser;

    private UsePreference m_Preference = null;

    private CheckBox autoLoginCheckBox;

    private SmailApplication mApp;

    /**
     * 번외하기
     */
    private TextView mButtonRejoin;

    /**
     * The only message code the handler acts on. Message.obtain() returns a message with what
     * equal to 0, so the message posted by goCertLogin matches without setting what explicitly.
     */
    private  static final int HANDLER_REFAC_LOGIN   = 0 ;

    /**
     * Read from the launching intent in onCreate_init and forwarded unchanged to TotalMainActivity
     * by moveNextActivity.
     */
    private boolean isReturnSP = false ;

    /**
     * Built in onCreate_init on the main thread, so its callback runs there. That is how the
     * request built on m_DataThread reaches SBLoginDataService on the UI thread.
     */
    private Handler mHadler ;
    /**
     * Holds the worker started by goCertLogin until the handler has issued the request. The
     * handler then interrupts it and clears the reference.
     */
    private Thread m_DataThread;

    /**
     * When the inherited isNeedRequestPermissionCheck flag is set, onCreate_init is skipped here.
     * Views, preferences and the handler are then not set up by this call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if(!isNeedRequestPermissionCheck)//물어볼필요없쩡
        {
            onCreate_init();
        }

    }

    /**
     * Setup order matters. The early exits (blocking alert, low-memory restart) return before the
     * layout is inflated. findViewById calls need the layout. checkCertStatus writes to the text
     * views, so it must come after they are looked up.
     */
    private void onCreate_init()
    {
        if(getIntent() != null)
        {
            // Defaults to false when the extra is absent.
            isReturnSP = getIntent().getBooleanExtra(PushTokenStore.decodeString(""),false);
        }

        // When this check passes, an alert is shown whose only action exits the app, and setup
        // stops before any view is bound.
        if(!StringUtil.isEmptyString(""))
        {
            alert.showCustomAlert(CustomTabManager.decodeString("") ,PushTokenStore.decodeString("")
                    , ""
                    ,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitApp();
                        }
                    }, "", null, false, false, false);
            return ;
        }

        SBSplunkMint.event(CustomTabManager.decodeString(""), PushTokenStore.decodeString("")
                , "00000", CustomTabManager.decodeString(""));

        // When the low-memory restart check fails, control goes back to RootActivity. CLEAR_TOP
        // removes activities stacked above an existing RootActivity, and SINGLE_TOP lets that
        // instance receive the intent instead of a new one being created. This screen then
        // finishes without initialising.
        if( !LoginUtils.checkLowMemoryRestart( (BaseApplication) getApplication() ) )
        {
            Intent intent = new Intent(this, RootActivity.class);
            intent.putExtra("", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.activity_login_cert);

        SHSPNavigator.instance().checkExpiredFromAlimi(this);

        mApp = (SmailApplication) getApplication();


        //설정완료 버튼
        mButton_loginSetting = (TextView) findViewById(R.id.smail_login_common_btn_loginsetting);
        mText_userName = (TextView) findViewById(R.id.smail_login_cert_username);           //유저이름
        mText_expireDate = (TextView) findViewById(R.id.smail_login_cert_expiredate);       //만기일

        mSecureEdit_password = (SBSecureEditText) findViewById(R.id.smail_login_cert_input_password);
        // Tapping the secure keypad's completion button is the path in this class that starts
        // login.
        mSecureEdit_password.setOnCompleteListener(new SBSecureEditText.OnSecureEditTextListener() {
            @Override
            public void onCompleteButtonTouch()
            {
                goCertLogin();
            }
        });

        // Kept as a field because the reset paths in checkCertStatus's alerts and in onClick write
        // the login-type value 0 through it before moving to the login settings screen.
        m_Preference = new UsePreference();
        m_Preference.LoadConfig(getContext());

        autoLoginCheckBox = (CheckBox)findViewById(R.id.simpleauthCertLogin);
        // In secure builds the simple-auth checkbox is restored from the saved preference.
        // Otherwise its container is hidden, and loginProcess reads the checkbox in whatever state
        // the layout gives it.
        if(SmailConst.IS_SECURE) autoLoginCheckBox.setChecked(m_Preference.getBooleanValue(""));
        else ((LinearLayout)findViewById(R.id.simpleauthLayoutCert)).setVisibility(View.GONE);

        TextView versionInfo = (TextView) findViewById(R.id.text_app_ver);
        String tempVersionName = SystemInfo.getVersionName(getContext());
        String tempStr;

        // Picks one of three label prefixes from the build flags (develop with checkup, develop
        // without, release) and appends the app version name.
        if(SmailConst.isDevelop)
        {
            if(SmailConst.isCheckup)
                tempStr = PushTokenStore.decodeString("") + tempVersionName;
            else
                tempStr = CustomTabManager.decodeString("") + tempVersionName;
        }
        else
        {
            tempStr = PushTokenStore.decodeString("") + tempVersionName;
        }
        versionInfo.setText(tempStr);

        checkCertStatus();

        UtilMethod.showNotice(LoginCertActivity.this, ((BaseApplication)getApplication()).getVersionInfo());

        /**
         * 번외하기
         */

        mButtonRejoin = (TextView)findViewById(R.id.smail_login_common_btn_rejoin);

        // Receives the packed request built by goCertLogin. Result is never set to true, so the
        // callback always returns false and the Handler's own handleMessage is also invoked, as
        // the Handler.Callback contract requires.
        mHadler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg)
            {

                boolean Result = false ;

                if(msg.what == HANDLER_REFAC_LOGIN)
                {
                    ArrayList<Object> arrData = (ArrayList<Object>)msg.obj ;

                    // A null payload gets an information popup and no request is sent.
                    if(arrData == null)
                    {
                        LibPopup.getInstance().CreateConfirm( LoginCertActivity.this.getContext(),
                                getString(R.string.popup_title_info) , AntiVirusManager.decodeXor(""),null);
                        return Result;
                    }
                    SBLoginDataService service = new SBLoginDataService(LoginCertActivity.this, LoginCertActivity.this);
                    // With isCodeGuard on, two extra entries are written into the request JSON at
                    // index 0. A JSONException is swallowed, so the request still goes out without
                    // them.
                    if( Constants.isCodeGuard == true )
                    {
                        try
                        {
                            ((JSONObject) arrData.get(0)).put( Utils.xorChars(""), AntiVirusManager.decodeXor(""));
                            ((JSONObject) arrData.get(0)).put( Utils.xorChars(""), "");
                        }
                        catch (JSONException e)
                        {
                        }
                    }
                    // Index 0 is the request JSON and index 1 is the certificate DataSet, in the
                    // order goCertLogin adds them.
                    service.requestCertLogin((JSONObject) arrData.get(0), (DataSet) arrData.get(1));

                    //데이터 반환완료, 쓰레드 중지
                    if(null != m_DataThread)
                    {
                        // The worker's job is done once the request has been handed to the
                        // service. Clearing the reference lets the next goCertLogin start a fresh
                        // thread.
                        m_DataThread.interrupt();
                        m_DataThread = null;
                    }
                }
                return Result;
            }
        }) ;

    }


    /**
     * 인증서 상태 체크하여 화면에 뿌려주기..
     */
    public void checkCertStatus()
    {

        // Resolves and displays the stored certificate. The preference value is decrypted with
        // AESCrypto, parsed as XML into a DataSet, and its type is read. USIM may defer the work;
        // otherwise SBCertManager resolves the full certificate. Any exception along the way, from
        // decryption, parsing or date conversion, ends in the catch alert that offers to reset the
        // login settings.
        UsePreference prefer = new UsePreference(); //쉐어드 프리퍼런스..
        prefer.LoadConfig(this);
        m_strSelectedUser = prefer.getValue(""); //선택된 인증서(로그인시에 최초로 사용한 인증서)


        // Labels are blanked first because this method is called again from onActivityResult and
        // onUSIMCertLoadComplete. A deferred or failed lookup therefore never leaves the previous
        // certificate's name or date on screen.
        m_strName = "";
        m_strExpireDate = "";

        mText_userName.setText(m_strName);
        mText_expireDate.setText(m_strExpireDate);

        final String exitMsg = PushTokenStore.decodeString("") ;

        try{
            XMLDataParser parser = new XMLDataParser();//XML 데이타 파서
            DataSet ds = parser.parse(AESCrypto.decrypt(m_strSelectedUser));
            String certType = ds.findString(CustomTabManager.decodeString(""));

            if(StringUtil.isEqualString(certType, PushTokenStore.decodeString("")))
            {
                // USIM 인 경우 처리하기
                if(USIMCertLoader.readyToService(LoginCertActivity.this,
                        false).getResultCode() != 0)
                {
                    // When the USIM service is not ready (nonzero result code), the flag is
                    // raised, a loading bar is shown and the method returns.
                    // onUSIMCertLoadComplete then calls this method again and closes the bar.
                    waittingUSIMBind = true;
                    showLoadingBar();

                    log.debug(CustomTabManager.decodeString(""));
                    log.debug(PushTokenStore.decodeString(""));
                    log.debug(CustomTabManager.decodeString(""));
                    return;
                }
            }

            SBCertManager cm = SBCertManager.getInstance(this);
            // Matches the parsed descriptor against the certificates known to SBCertManager. The
            // result becomes the selection that goCertLogin and checkInputPWD rely on.
            mDataSet_selectedCert =  cm.getSelectedCert(ds);

            m_strSelectedUser = mDataSet_selectedCert.findString(PushTokenStore.decodeString("")); //사용자이름

            // When the subject contains the separator and is at least 2 characters long, only the
            // text before the index returned by indexOf is shown. For example, index 3 keeps
            // characters 0 to 2. Shorter names and names without the separator are shown whole.
            if(m_strSelectedUser.contains(CustomTabManager.decodeString("")))
            {

                if(m_strSelectedUser.length() < 2)
                    mText_userName.setText(m_strSelectedUser);
                else
                {
                    int index = m_strSelectedUser.indexOf(PushTokenStore.decodeString(""));
                    mText_userName.setText(m_strSelectedUser.substring(0, index));//사용자 이름
                }
            }
            else
                mText_userName.setText(m_strSelectedUser);//사용자 이름


            // The expiry label is a fixed prefix followed by the stored expiry value.
            mText_expireDate.setText(CustomTabManager.decodeString("") + mDataSet_selectedCert.findString(PushTokenStore.decodeString("")));

            String day = mDataSet_selectedCert.findString(CustomTabManager.decodeString(""));

            if(!com.lordara.core.util.StringUtil.isNullEmpty(day))
            {
                // The date is split into at least three numeric parts: year, month and day.
                // Calendar months are 0-based, hence the -1. A missing part or a non-numeric part
                // throws, which lands in the catch alert.
                String[]  expireMonth = day.split(PushTokenStore.decodeString(""));

                Calendar now = Calendar.getInstance();

                Calendar month = Calendar.getInstance();
                month.set(Calendar.YEAR,Integer.parseInt(expireMonth[0]));
                month.set(Calendar.MONTH,Integer.parseInt(expireMonth[1])-1);
                month.set(Calendar.DATE,Integer.parseInt(expireMonth[2]));
                // Moves the threshold back one month. Calendar clamps the day, so an expiry on day
                // 31 of month 3 gives a threshold on the last day of month 2.
                month.add(Calendar.MONTH, -1); // #####설정 : 한달남겨두고...

                // Once the current time is past that threshold, which means less than a month
                // remains, the date is drawn in red (209, 75, 75).
                if ( now.after(month) )
                {
                    mText_expireDate.setTextColor(Color.rgb(209, 75, 75));
                }

            }

            if(mDataSet_selectedCert == null)
            {
                alert.showCustomAlert(CustomTabManager.decodeString(""), exitMsg, "",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                m_Preference.setIntValue("", 0);
                                LoginUtils.moveSettingLogin(LoginCertActivity.this);
                            }
                        }, "", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, false, false, false);
                return ;

            }

            // An empty value in this field of the certificate gets the same two-button alert. The
            // confirm button stores login type 0 and opens the login settings; the other button
            // only closes the dialog.
            if("".equals(this.mDataSet_selectedCert.getString(PushTokenStore.decodeString(""))))
            {
                alert.showCustomAlert(CustomTabManager.decodeString(""), exitMsg, "",
                        new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        m_Preference.setIntValue("", 0);
                        LoginUtils.moveSettingLogin(LoginCertActivity.this);
                    }
                }, "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, false, false, false);
                return ;

            }

            // For this certificate type, the password field shows the smart-certificate hint
            // instead of the layout default.
            if(StringUtil.isEqualString(certType, PushTokenStore.decodeString("")))
            {
                mSecureEdit_password.setHint(R.string.smart_cert_pw_input);
            }

        }
        catch(Exception e)
        {
            // Any failure in the lookup falls back to the reset alert, so the user can choose
            // another certificate from the settings screen.
            alert.showCustomAlert(CustomTabManager.decodeString(""), exitMsg, "",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            m_Preference.setIntValue("", 0);
                            LoginUtils.moveSettingLogin(LoginCertActivity.this);
                        }
                    }, "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, false, false, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Re-enables the rejoin button that onClick disables, so it works again after returning
        // from the rejoin flow.
        if(mButtonRejoin != null)
        {
            mButtonRejoin.setClickable(true);
        }
    }

    /**
     *
     * 인증서 비밀번호 체크하기
     * @return
     */
    private boolean checkInputPWD()//인증서 패스워드
    {
        // The password is read in its AES-encrypted form. An empty entry shows an alert and
        // returns without using up any of the remaining tries.
        String password = mSecureEdit_password.getAesEncData() ;

        if( com.lordara.core.util.StringUtil.isNullEmpty(password) )
        {
            alert.showCustomAlert(PushTokenStore.decodeString(""), "");
            return false ;
        }

        SBCertManager cm = SBCertManager.getInstance(LoginCertActivity.this);
        CertificateManager certMngr = cm.getCertificateManager();

        // The certificate's slot index in CertificateManager is stored as a string in the DataSet
        // and parsed to an int here.
        String index =  mDataSet_selectedCert.findString(CustomTabManager.decodeString(""));//인증서 index
        int cIndex = Integer.parseInt(index);           //인증서 index - int형으로 변환

        boolean result = false;

        try
        {

            // Any exception thrown by checkPassword is swallowed and leaves result false, so it is
            // counted as a wrong password and uses up a try.
            boolean check = true;
            result = certMngr.checkPassword(cIndex, password, check);//인증서 Password 체크..

        } catch (Exception e) {
        }

        if(!result) {//인증서 password가 일치하지 않을경우

            // Below 5 failures the alert shows the remaining count. At the fifth failure the count
            // reaches 0 and the dialog's only action exits the app.
            remainCount -= 1;
            if(remainCount > 0)//잔여 회수가 0보다 큰 경우(5회 미만)
            {
                alert.showCustomAlert(PushTokenStore.decodeString(""), CustomTabManager.decodeString("")
                        + remainCount+ PushTokenStore.decodeString(""));
            }
            else //잔여회수가 0보다 작거나 같은경우(5회 초과)
            {
                alert.showCustomAlert(CustomTabManager.decodeString(""), PushTokenStore.decodeString(""),
                        "", new DialogInterface.OnClickListener()
                {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                exitApp();
                            }
                        }, null, null, false, true, true);
            }


            // The field is cleared after every failure, so the next attempt starts from an empty
            // entry.
            UtilMethod.clearEditText(mSecureEdit_password);
            return false ;
        }
        else
        {
            //인증서 password 일치하는경우
            mDataSet_selectedCert.setData(SBCertPwdActivity.KEY_PASSWORD, password);
        }
        return true ;
    }

    /**
     * USIM 비밀번호 체크하기
     * @return
     */
    private boolean checkInputPWD_USIM()//USIM 패스워드
    {
        // USIM 인 경우

        String pwd = mSecureEdit_password.getAesEncData();
        // USIM verification is left to USIMCertLoader. A nonzero result code shows the loader's
        // own message. No local retry count applies on this path.
        USIMResult result = USIMCertLoader.verifyPassword(mDataSet_selectedCert, pwd);

        if(result.getResultCode() != 0)
        {
            alert.showCustomAlert(PushTokenStore.decodeString(""),
                    result.getResultMsg());
            return false;
        }

        return true;
    }

    @Override
    public void onUSIMCertLoadComplete(ArrayList<USIMCertManager> usimList)
    {
        log.debug(CustomTabManager.decodeString(""));
        log.debug(PushTokenStore.decodeString(""));
        log.debug(CustomTabManager.decodeString(""));

        // Acts only when checkCertStatus deferred for USIM: it reloads the certificate, hides the
        // loading bar it showed, and clears the waiting flag.
        if(waittingUSIMBind)
        {
            // refresh USIM cert
            checkCertStatus();
            closeLoadingBar();

            waittingUSIMBind = false;
        }
    }

    /**
     * Left empty because checkCertStatus and onUSIMCertLoadComplete manage the loading bar
     * themselves.
     */
    @Override
    public void onUSIMCertLoadShowLoadingBar()
    {

    }

    @Override
    public void onUSIMCertLoadCloseLoadingBar()
    {

    }

    /**
     * Dispatches clicks by view id. Unknown ids fall through to default and are ignored.
     */
    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.simpleauthCertLoginInfo:
                alert.showCustomAlert(CustomTabManager.decodeString(""),getString(R.string.simpleauth_info));

                break;
            case R.id.smail_login_common_btn_loginsetting:
                // Resets the stored login type to 0 before opening the login settings, the same
                // step the reset alerts in checkCertStatus take.
                m_Preference.setIntValue("", 0);
                LoginUtils.moveSettingLogin(this);
                break;

            /**
             * 번외하기
             */
            case R.id.smail_login_common_btn_rejoin:

                // Disabled at once so a second tap cannot open the rejoin flow twice. onResume
                // enables it again.
                if(mButtonRejoin != null) //처중 한번더 뜨는거 예방..
                {
                    mButtonRejoin.setClickable(false);
                }

                LoginUtils.moveRejoinService(this);
                break;

            case R.id.smail_ticker_layout:
                LoginUtils.moveNotice(this, 0);
                break;
            default:
                break;
        }

    }

    /**
     * 로그인 성공 처리
     */
    private void loginProcess(JSONObject nBody)
    {

        // Runs after a successful server login. It records an analytics event, stores the account
        // list, sets login type 1, and then takes one of three exits. All of them end in
        // moveNextActivity.
        SBSplunkMint.event(CustomTabManager.decodeString(""), PushTokenStore.decodeString("")
                , "00000" , "");

        SmailApplication application = (SmailApplication) this.getApplication();


        // The account list comes from getLoginInfo(). On a JSONException the application's list is
        // left unchanged and login continues.
        try
        {
            JSONArray jsonArray = getLoginInfo()
                    .getJSONArray(CustomTabManager.decodeString(""));

            application.setAccountList(jsonArray);
        }
        catch (JSONException e)
        {
        }

        UsePreference preference = new UsePreference();
        preference.LoadConfig(getContext());
        // Login type 1 is written both to the application and to preferences. A successful
        // simple-auth registration later overwrites both with 99.
        application.setLoginType(1);
        preference.setIntValue("", 1);

        // When the user has turned simple auth off but the preference still says it is on, the
        // preference is cleared, so a saved simple-auth choice does not survive a password login.
        if(!autoLoginCheckBox.isChecked() && preference.getBooleanValue("")) //간편인증을 사용하다가 기존로그인 방식으로 변경한경우 간편인증값 변경
        {
            preference.setBooleanValue("",false);
        }

        // On the first login without simple auth, the first-login mark is cleared before the popup
        // is shown, so the popup appears only once. Both buttons continue; the confirm button also
        // flips two preference flags.
        if(!autoLoginCheckBox.isChecked() && LoginUtils.isFirstLogin(this))// 캘린더 및 연락처 가능하고, 간편인증 미사용시 동기화팝업
        {
            LoginUtils.setFirstLogin(this,false);
            alert.showCustomAlert(PushTokenStore.decodeString(""),getString(R.string.label_set_smiletong),
                    "",new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            UsePreference preference = new UsePreference();
                            preference.LoadConfig(getContext());
                            preference.setBooleanValue("",true);
                            preference.setBooleanValue("",false);
                            moveNextActivity();
                        }
                    },"",new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            moveNextActivity();
                        }
                    },false,false,true);
        }
        else
        {
            // With simple auth selected in a secure build, a REGISTER operation is started. On
            // success the preference and login type become 99. On failure only an event is logged.
            // Both outcomes move on, so a failed registration does not block login.
            if (SmailConst.IS_SECURE && autoLoginCheckBox.isChecked()) {
                SimpleAuthSnippet simpleAuthSnippet = new SimpleAuthSnippet();
                simpleAuthSnippet.startSimpleAuth(mApp, this, this, SAOperationType.REGISTER, false, new SimpleAuthSnippet.ResultListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        UsePreference preferenceLogin = new UsePreference();
                        preferenceLogin.LoadConfig(getContext());

                        preferenceLogin.setBooleanValue("", true);
                        preferenceLogin.setIntValue("", 99);

                        mApp.setLoginType(99);

                        SBSplunkMint.event(UIBitmap.decodeString(""), RequestCode.decodeXor(""), "00000", "");

                        moveNextActivity();
                    }

                    @Override
                    public void onFail(String msg) {

                        SBSplunkMint.event(RequestCode.decodeXor(""), UIBitmap.decodeString(""), "", RequestCode.decodeXor(""));


                        moveNextActivity();
                    }
                });
            }
            else
            {
                moveNextActivity() ;
            }


        }

    }

    @Override
    public void onDestroy()
    {
        // USIM
        USIMCertLoader.getInstance().setOnUSIMCertLoaderListener(null);
        super.onDestroy();
    }

    @Override
    public void onSuccessDataService(JSONObject result)
    {
        // The full response is logged, then split into header and body. Login info is stored from
        // both before the result code is checked.
        log.error(PushTokenStore.decodeString("") + result.toString());

        String nCode = null;

        JSONObject header = result.optJSONObject("");
        JSONObject body = result.optJSONObject("");

        nCode = header.optString(CustomTabManager.decodeString(""));

        SmailApplication.setLoginInfo(
                body.optString( PushTokenStore.decodeString("") ) ,
                header.optString( CustomTabManager.decodeString("") ) ) ;

        // Only the two accepted result codes continue. Any other code leaves the screen as it is
        // and does not close the loading bar here.
        if(nCode.equals("") || nCode.equals(""))
        {

            SHSPUser.instance().put( PushTokenStore.decodeString("") , true );

            // When the SP info field is empty, CI is requested from the shared platform and the
            // session is refreshed before loginProcess. Otherwise loginProcess runs at once.
            if( "".equals( mApp.getSPInfo().optString( CustomTabManager.decodeString("") ) ) == true )
            {
                try
                {
                    SHBSharedPlatform.instance().requestCI( getContext() , new SHBSharedPlatform.ICallbackSolShared() {
                        @Override
                        public void callbackSharedStartState(SHBSharedPlatform.SHARED_START_STATE state , Object param ) {

                            if( state == SHBSharedPlatform.SHARED_START_STATE.RESULT_OK )
                            {
                                JSONObject responseUserinfo = null ;
                                SHSPAPITransaction transaction = ( SHSPAPITransaction )param ;
                                responseUserinfo = transaction.response().optJSONObject("");

                                // Each of the two user-info fields is copied into SHSPUser only
                                // when it is non-empty, so existing values are not overwritten
                                // with blanks.
                                if( TextUtils.isEmpty( responseUserinfo.optString( SPCIRequest.decodeString("") ) ) == false )
                                    SHSPUser.instance().put( ViewHolder.unscramble("") , responseUserinfo.optString( SPCIRequest.decodeString("") ) );

                                if( TextUtils.isEmpty( responseUserinfo.optString( ViewHolder.unscramble("") ) ) == false )
                                    SHSPUser.instance().put( SPCIRequest.decodeString(""), responseUserinfo.optString( ViewHolder.unscramble("") ) );



                                SHSPAPISessionContainer container = SHSPAPISessionContainer.instance();

                                container.updateAuth(new SHSPAPISessionContainer.AuthListener() {
                                    @Override
                                    public void onSessionContainerAuthFinished(SHSPAPISessionContainer container) {

                                        // Four entries of the shared SP info object are updated
                                        // from the login body and SHSPUser's customer checks. A
                                        // JSONException is swallowed, and loginProcess still runs.
                                        try
                                        {
                                            JSONObject jsonObject = mApp.getSPInfo();
                                            jsonObject.put(BGChanger.decryptString(""), "".equals(body.optString( ErrorManager.decodeString("") ) )  ?  "" : "" ) ;
                                            jsonObject.put(BGChanger.decryptString(""), SHSPUser.instance().isCustomer( ErrorManager.decodeString("") ) ? "" : "" ) ;
                                            jsonObject.put(BGChanger.decryptString(""), !SHSPUser.instance().isCustomer( ErrorManager.decodeString("") ) ? "" : "" ) ;
                                            jsonObject.put(BGChanger.decryptString(""),"") ;
                                        }
                                        catch (JSONException e)
                                        {
                                        }

                                        // Posted with runOnUiThread so that the dialogs and
                                        // activity start in loginProcess run on the main thread,
                                        // whichever thread delivers the session callback.
                                        LoginCertActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                loginProcess( body );

                                            }
                                        });
                                    }

                                    @Override
                                    public void onSessionContainerAuthFailed(SHSPAPISessionContainer container, Exception e) {

                                        // When the auth refresh fails, the loading bar is closed
                                        // and the exception message is shown. The user stays on
                                        // this screen.
                                        LoginCertActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                closeLoadingBar();

                                                getAlert().showCustomAlert(LoginCertActivity.this.getString( R.string.smail_alert_title_notice ) , e.getMessage() );
                                            }
                                        });

                                    }
                                });
                            }
                            else
                            {
                                // For a non-OK state, the error code and message are read from the
                                // transaction response. An Exception there shows a formatted
                                // message with whatever code had been read and returns. Any other
                                // Throwable shows the same kind of message and is then rethrown.
                                String errorCode = "" ;
                                String errorMsg ;

                                try
                                {
                                    SHSPAPITransaction transaction = ( SHSPAPITransaction )param ;
                                    JSONObject errorResponse = transaction.response().optJSONObject("");
                                    errorCode = errorResponse.optString(SPCIRequest.decodeString(""));
                                    errorMsg = errorResponse.optString("");
                                }
                                catch ( Exception e )
                                {
                                    final String finalErrorMsg = String.format( SPCIRequest.decodeString(""), "", errorCode );

                                    LoginCertActivity.this.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            closeLoadingBar();

                                            getAlert().showCustomAlert(LoginCertActivity.this.getString( R.string.smail_alert_title_notice ) ,
                                                    finalErrorMsg );
                                        }
                                    });
                                    return ;
                                }
                                catch ( Throwable t )
                                {
                                    final String finalErrorMsg = String.format( ViewHolder.unscramble(""), "", errorCode );

                                    LoginCertActivity.this.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            closeLoadingBar();

                                            getAlert().showCustomAlert(LoginCertActivity.this.getString( R.string.smail_alert_title_notice ) ,
                                                    finalErrorMsg );
                                        }
                                    });
                                    throw t ;
                                }

                                // Normal error path: the server's message and code are formatted
                                // into a single notice, and the loading bar is closed.
                                final String finalErrorMsg = String.format( ViewHolder.unscramble(""), errorMsg, errorCode );

                                LoginCertActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        closeLoadingBar();

                                        getAlert().showCustomAlert(LoginCertActivity.this.getString( R.string.smail_alert_title_notice ) ,
                                                finalErrorMsg );
                                    }
                                });

                            }
                        }

                        // The overload without a parameter always closes the loading bar and shows
                        // a fixed notice, whatever the state.
                        @Override
                        public void callbackSharedStartState(SHBSharedPlatform.SHARED_START_STATE state) {

                                LoginCertActivity.this.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        closeLoadingBar();

                                        getAlert().showCustomAlert(LoginCertActivity.this.getString( R.string.smail_alert_title_notice ) ,
                                                AppCustomContextHelper.decodeString(""));
                                    }
                                });
                        }
                    });

                }
                catch( JSONException je)
                {
                }
            }
            else
            {
                loginProcess( body );
            }
        }
    }

    /**
     * 안드로이드 로그인 처리
     */
    private void goCertLogin()
    {
        // Login needs a certificate resolved by checkCertStatus. Without one, an alert is shown
        // and nothing else happens.
        if(this.mDataSet_selectedCert == null)
        {
            alert.showCustomAlert(CustomTabManager.decodeString(""), PushTokenStore.decodeString(""));
            return ;
        }

        boolean result = false;

        // USIM 이면 패스워드가 틀렸는지 US에 확인하기
        if(StringUtil.isEqualString(mDataSet_selectedCert.findString(CustomTabManager.decodeString("")),
                PushTokenStore.decodeString("")))
        {

            // USIM certificates are verified by the loader. All other types use the local check
            // with its five-try budget. A failure returns before any network work starts.
            result = checkInputPWD_USIM();

            if(!result) return ;
        }
        else
        {
            result = checkInputPWD();

            if(!result) return ;
        }

        // Sets the shared static login URL before the request is built, choosing by whether the SP
        // info field is empty.
        if( "".equals( mApp.getSPInfo().optString( CustomTabManager.decodeString("") ) )  )
            SBConst.URL_CERT_LOGIN = "" ;
        else
            SBConst.URL_CERT_LOGIN = "" ;

        // The loading bar stays up until a failure path closes it or the activity finishes after a
        // successful login.
        showLoadingBar();

        // Builds the request off the UI thread. It saves the certificate on the application, reads
        // the encrypted password again, and fills fixed client fields, the version name, SP data
        // and common Android parameters. A JSONException leaves the object partly filled, and it
        // is still sent.
        m_DataThread = new Thread( new Runnable() {
            @Override
            public void run()
            {
                try
                {
                    ((BaseApplication) LoginCertActivity.this.getApplication()).setSelectedCertInfo(mDataSet_selectedCert);
                    String strSAVE_ID = mSecureEdit_password.getAesEncData();

                    String certPW = strSAVE_ID;
                    JSONObject json = null;
                    try {
                        json = new JSONObject();
                        json.put(SSOAppInfo.decodeString(""), ErrorManager.decodeString(""));
                        json.put(SSOAppInfo.decodeString(""), String.format(ErrorManager.decodeString(""), SystemInfo.getVersionName(LoginCertActivity.this).replaceAll(SSOAppInfo.decodeString(""), "")));
                        json.put("", certPW);

                        //sp서비스 변경에 따라 추가
                        JSONObject  mJsonObjectSPInfo = mApp.getSPInfo();
                        if("".equals(mJsonObjectSPInfo.getString( ErrorManager.decodeString("") ))){
                            json.put(SSOAppInfo.decodeString(""), mJsonObjectSPInfo.getString( ErrorManager.decodeString("") ));
                        }
                        LoginUtils.addAndroidCommonParams(json, getContext());
                        LoginUtils.addDataSetKTB(json, getContext());
                    } catch (JSONException e) {
                    }
                    ArrayList<Object> arr = new ArrayList<Object>() ;
                    arr.add(json) ;
                    arr.add(mDataSet_selectedCert) ;
                    // Message.obtain() gives what equal to 0, which equals HANDLER_REFAC_LOGIN, so
                    // the handler accepts this [json, certificate] pair.
                    Message S_msg = Message.obtain();
                    S_msg.obj = arr ;
                    mHadler.sendMessage(S_msg) ;

                }
                catch (Exception e) {
                    LibPopup.getInstance().CreateConfirm(getContext(),
                            getString(R.string.popup_title_info), SSOAppInfo.decodeString(""),
                            null);
                }
            }});
        m_DataThread.start();
    }

    @Override
    public void onBackPressed()
    {
        // Back asks for confirmation and exits the whole app instead of returning to a previous
        // screen.
        alert.showCustomAlert(getResources().getText(R.string.smail_alert_title_notice).toString(),
                getResources().getText(R.string.smail_alert_msg_exit_app).toString(), "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                }, "", null, false, true, true);
    }

    private void moveNextActivity(){
        // Forwards isReturnSP and finishes this screen, so Back from the main screen does not
        // return to login.
        Intent next = new Intent(LoginCertActivity.this, TotalMainActivity.class);
        next.putExtra( PushTokenStore.decodeString("") ,isReturnSP);
        startActivity(next);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The three checks are independent. For request 20000, a nonzero result finishes this
        // screen and restarts login with that result code, while 0 reloads the certificate.
        // Request 20002 always reloads. Request 6000 with result 90022 shows an alert whose button
        // only closes it.
        if(requestCode == 20000)
        {
            if(resultCode != 0)
            {
                finish();

                LoginUtils.moveLoginForResult(this , resultCode );
            }
            else
            {
                checkCertStatus();
            }
        }

        if(requestCode == 20002)
        {
            checkCertStatus();
        }

        if(requestCode == 6000 && resultCode == 90022)
        {
            alert.showCustomAlert(CustomTabManager.decodeString(""), PushTokenStore.decodeString(""), "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }, "", null, false, false, false);
        }
    }

    @Override
    public void onCompleteDataService( RequestEvent event )
    {
        super.onCompleteDataService( event );

        event.getPaseData() ;

        event.getTag();
    }

    @Override
    public void onFailDataService(RequestEvent event)
    {
        super.onFailDataService( event );
    }

    @Override
    public void onCertLoaded(DataSet cert)
    {
        // Only logs the data of a non-null certificate. It does not change the current selection.
        if(cert != null)
        {
            cert.printAllData();
        }
    }

    @Override
    public void onFailDataService(JSONObject mResult) {

        // A failed login closes the loading bar and shows the server's message. The dialog's only
        // action exits the app, so the user cannot retry on this screen.
        closeLoadingBar();

        String msg = mResult.optString(CustomTabManager.decodeString(""));
        alert.showCustomAlert(PushTokenStore.decodeString(""), msg , "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitApp();
            }
        }, "", null, false, false, false);
    }
}
