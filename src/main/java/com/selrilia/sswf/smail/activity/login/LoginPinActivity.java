/*
 * Runs the PIN login screen, where a six-digit PIN typed into a secure edit field is sent to the
 * server and, on success, the user is taken to TotalMainActivity. Reaching six characters or
 * tapping the keypad's complete button closes the keypad and asks PermissionChecker for a
 * permission; only after that check passes does requestEasyLogin build the request JSON on a
 * worker thread. The worker posts the JSON to mHadler, which runs on the main thread and hands it
 * to callPinLoginServiceSP or callPinLoginService depending on the application's SP info. Both
 * services wrap it in a head/data envelope for DataRequest and, on success, reach loginProcess,
 * which stores login state, updates preferences and picks the next screen. Because mHadler, the
 * views and m_Preference are all created in onCreate_init, that method must run before any
 * submission or click can work.
 */
package com.selrilia.sswf.smail.activity.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.package_.ActivityResultCallback;
import com.package_.PermissionChecker;
import com.package_.PushStore;
import com.package_.SpInfoKeys;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.push.PushEvent;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.MoreListManager;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.SmailUnsupportException;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.UIBitmap;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.activity.Identification.AuthDeviceActivity;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.activity.RootActivity;
import com.selrilia.sswf.smail.activity.registerService.SetPinActivity;
import com.selrilia.sswf.smail.telsarix.AntiVirusManager;
import com.selrilia.sswf.smail.common.MenuCode;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SimpleAuthSnippet;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.KakaoUtil;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity for PIN login that also handles its own clicks; alert, log, the loading-bar
 * helpers and exitApp come from the inherited base activity rather than from this class.
 */
public class LoginPinActivity extends SmailBaseActivity implements View.OnClickListener {

    /**
     * Main-thread handler created in onCreate_init and cleared in onDestroy; the worker thread in
     * requestEasyLogin sends the finished request through it, so the network call and every later
     * UI step start on the main thread.
     */
    private Handler mHadler;

    /**
     * Secure PIN field: getDumyData is used for the length check, while getEncData supplies the
     * value that is actually sent.
     */
    private SBSecureEditText mSecureEditText_easyPassword;
    private TextView mButton_resetPassword;
    private TextView mButton_loginSetting;
    private TextView mButtonRejoin;
    private Runnable loginRun;
    private Handler loginTimer;

    /**
     * Worker that builds the login request; the handler interrupts it and drops the reference once
     * its message has been dispatched.
     */
    private Thread m_DataThread;
    /**
     * Set in onCreate_init from Utils.isUpgradeUser; when true, the request carries the old device
     * id and token, and loginProcess writes extra preference values.
     */
    private boolean m_bUpgradeUser = false;
    /**
     * Loaded in onCreate_init; the settings button and the 자동로그인 checkbox's initial state read and
     * write it.
     */
    private UsePreference m_Preference = null;
    /**
     * Checkbox whose checked state decides, in loginProcess, between the first-login dialog and
     * simple-auth registration; its container is hidden when SmailConst.IS_SECURE is false.
     */
    private CheckBox 자동로그인;
    /**
     * Cached in onCreate_init and returned by both DataRequestListener.getContext implementations,
     * so the request callbacks run against this activity.
     */
    private Context mContext;
    private SmailApplication mApp;
    /**
     * Value in Message.what that the handler's switch uses to recognise a prepared login request.
     */
    private static final int HANDLER_REFAC_LOGIN = 0;
    /**
     * Read from the launching intent (false when the extra is absent) and passed on to
     * TotalMainActivity by moveNextActivity.
     */
    private boolean isReturnSP = false;

    @Override
    public void onClick(View v) {
        // Routes each click by view id; ids that match no branch are ignored.
        int encode_View = v.getId();
        if (encode_View == R.id.smail_ticker_layout) {
            // The ticker strip opens the notice screen through LoginUtils with index 0.
            LoginUtils.moveNotice(LoginPinActivity.this, 0);
        } else if (encode_View == R.id.smail_login_easy_btn_resetpassword) {
            // Reset-password asks for confirmation first; confirming starts AuthSelActivity with
            // request code 3000, and onActivityResult then turns its result into a SetPinActivity
            // launch.
            LibPopup.getInstance().CreateConfirm(this,
                    getString(R.string.popup_title_info),
                    getString(R.string.relock_popup_confirm_move_identifyauth),
                    new LibPopup.IPopupOneButtonListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent();
                            intent.setClass(LoginPinActivity.this,
                                    AuthSelActivity.class);
                            intent.putExtra("", 3);
                            intent.putExtra("",
                                    UIBitmap.decodeString(""));
                            startActivityForResult(intent, 3000);
                        }
                    });

        } else if (encode_View == R.id.smail_login_common_btn_rejoin) {
            // Disabling the rejoin button blocks repeated taps from launching the rejoin flow
            // twice; onResume makes it clickable again.
            if (mButtonRejoin != null) {
                mButtonRejoin.setClickable(false);
            }
            LoginUtils.moveRejoinService(LoginPinActivity.this);
        } else if (encode_View == R.id.smail_login_common_btn_loginsetting) {
            // An int preference is reset to 0 before the login-settings screen opens.
            m_Preference.setIntValue("", 0);
            LoginUtils.moveSettingLogin(LoginPinActivity.this);
        } else if (encode_View == R.id.simpleauthPinLoginInfo) {
            // Shows the simple-auth information text in an alert.
            alert.showCustomAlert(
                    CheckLogic.decodeString(""),
                    getString(R.string.simpleauth_info));
        }
    }

    /**
     * Checks the PIN length, then builds the login request off the main thread and passes it to
     * mHadler; it does not itself contact the server.
     */
    private void requestEasyLogin() {

        // verifyPassword accepts exactly six characters, so "12345" (length 5) or an empty field
        // stops here.
        if (!verifyPassword(mSecureEditText_easyPassword.getDumyData())) {
            // An empty field and a wrong-length PIN each take their own branch so they can show
            // different alerts.
            if (mSecureEditText_easyPassword.getDumyData().length() == 0) {
                alert.showCustomAlert(
                        CheckLogic.decodeString(""),
                        MoreListManager.decodeString(""));
            } else {
                alert.showCustomAlert(
                        CheckLogic.decodeString(""),
                        MoreListManager.decodeString(""));
            }
            // Clears the field after a rejected PIN so the next attempt starts from zero
            // characters and the six-character auto-submit can fire again.
            UtilMethod.clearEditText(mSecureEditText_easyPassword);
            return;
        }

        // The loading bar stays up until a service callback, an error popup or the handler's null
        // check closes it.
        showLoadingBar();

        log.error(CheckLogic.decodeString(""));
        m_DataThread = new Thread(new Runnable() {
            public void run() {
                JSONObject send = new JSONObject();
                try {
                    send.put("",
                            ErrorManager.decodeString(""));

                    // android common parameter 설정
                    LoginUtils.addAndroidCommonParams(send, getContext());

                    // login after parameter 설정
                    LoginUtils.addLoginAfterParams(send, getLoginInfo());

                    // The encrypted PIN from getEncData goes into the request; the dummy data is
                    // used only for the length check.
                    send.put(SpInfoKeys.decodeString(""),
                            mSecureEditText_easyPassword.getEncData());

                    // Upgrade users reset PushStore and send the old device id and token so the
                    // server can match the previous installation.
                    if (m_bUpgradeUser) {
                        PushStore.reset();
                        send.put(ErrorManager
                                        .decodeString(""),
                                Utils.getOldDeviceId(getContext()));
                        send.put(SpInfoKeys
                                        .decodeString(""),
                                Utils.getOldDeviceToken(getContext()));
                        log.error(ErrorManager
                                .decodeString("")
                                + Utils.getOldDeviceId(getContext()));
                        // the device token itself is not written to the log
                        log.error(SpInfoKeys
                                .decodeString(""));
                    }

                    LoginUtils.addDataSetKTB(send, getContext());

                    // Message.obtain takes a message from the pool; what routes it to the
                    // HANDLER_REFAC_LOGIN case and obj carries the finished JSON.
                    Message m = Message.obtain();
                    m.what = HANDLER_REFAC_LOGIN;
                    m.obj = send;
                    mHadler.sendMessage(m);
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            closeLoadingBar();
                            LibPopup.getInstance().CreateConfirm(getContext(),
                                    getString(R.string.popup_title_info),
                                    ErrorManager.decodeString(""),
                                    null);
                        }
                    });
                }
            }
        });
        m_DataThread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate_init runs here only when the inherited isNeedRequestPermissionCheck flag is
        // false; otherwise this onCreate sets up no views and no handler.
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }

    /**
     * Sets up the screen in a fixed order: the low-memory restart check comes first so that
     * nothing is inflated for an activity that is about to finish.
     */
    private void onCreate_init() {

        if (getIntent() != null) {
            isReturnSP = getIntent().getBooleanExtra(
                    MoreListManager
                            .decodeString(""),
                    false);
        }

        // Records an analytics event for opening the screen, with code "00000".
        SBSplunkMint.event(
                CheckLogic.decodeString(""),
                MoreListManager.decodeString(""),
                "00000", "");

        // When LoginUtils reports that the process must restart, control goes back to RootActivity
        // with CLEAR_TOP and SINGLE_TOP so an existing RootActivity instance is reused, and the
        // early return skips setContentView and all field setup.
        if (!LoginUtils.checkLowMemoryRestart(
                (BaseApplication) this.getApplication())) {
            Intent intent = new Intent(this, RootActivity.class);
            intent.putExtra("", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }

        setContentView(R.layout.activity_login_pin);

        // 공통모듈 - 로그인에 필요한 환경설정
        SHSPNavigator.instance().checkExpiredFromAlimi(this);

        mApp = (SmailApplication) getApplication();

        mContext = getContext();
        // The pass-set flag is cleared before it is acted on, so the AuthSelActivity detour
        // (request code 3000, same as the reset button) happens once per set flag.
        if (mApp.getmIsPassSet()) {
            mApp.setmIsPassSet(false);
            Intent intent = new Intent();
            intent.setClass(this, AuthSelActivity.class);
            intent.putExtra("", 3);
            intent.putExtra("",
                    CheckLogic.decodeString(""));

            startActivityForResult(intent, 3000);
        }

        m_bUpgradeUser = Utils.isUpgradeUser(LoginPinActivity.this);
        mSecureEditText_easyPassword = (SBSecureEditText) (findViewById(R.id.smail_login_easy_input_password));
        // The keypad's complete button takes the same permission-then-login path as the
        // six-character auto-submit below.
        mSecureEditText_easyPassword
                .setOnCompleteListener(new SBSecureEditText.OnSecureEditTextListener() {
                    @Override
                    public void onCompleteButtonTouch() {
                        closeSecureKeyPad();
                        PermissionChecker.request(
                                OpenAPIBase.decodeString(""),
                                UtilMethod.decodeXorString(""),
                                new ActivityResultCallback() {
                                    @Override
                                    public void listener(int requestCodee) {
                                        // PermissionChecker.check decides from the returned
                                        // request code whether login may go ahead; when it fails,
                                        // no request is built.
                                        if (PermissionChecker.check(
                                                LoginPinActivity.this,
                                                requestCodee, alert)) {
                                            // The loading bar is closed just before
                                            // requestEasyLogin opens it again, so one bar is shown
                                            // for the login call.
                                            closeLoadingBar();
                                            requestEasyLogin();
                                        }
                                    }
                                });
                    }
                });

        mSecureEditText_easyPassword
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typing the sixth character submits automatically, which matches
                        // verifyPassword's length of 6; shorter input waits for more keys or for
                        // the complete button.
                        if (s.length() == 6) {
                            closeSecureKeyPad();
                            PermissionChecker
                                    .request(ValidataionManager
                                                    .decodeString(""),
                                            MenuCode
                                                    .decodeXor(""),
                                            new ActivityResultCallback() {
                                                @Override
                                                public void listener(
                                                        int requestCode) {
                                                    if (PermissionChecker
                                                            .check(LoginPinActivity.this,
                                                                    requestCode,
                                                                    alert)) {
                                                        closeLoadingBar();
                                                        requestEasyLogin();
                                                    }
                                                }
                                            });

                        }
                    }
                });

        mButton_resetPassword = (TextView) findViewById(R.id.smail_login_easy_btn_resetpassword);
        mButton_loginSetting = (TextView) findViewById(R.id.smail_login_common_btn_loginsetting);
        mButtonRejoin = (TextView) findViewById(R.id.smail_login_common_btn_rejoin);

        // A fresh UsePreference must load its config before values are read, as the checkbox state
        // below does.
        m_Preference = new UsePreference();
        m_Preference.LoadConfig(getContext());

        자동로그인 = (CheckBox) findViewById(R.id.simpleauthPinLogin);
        // With IS_SECURE the checkbox is restored from its stored preference; otherwise the whole
        // simple-auth row is hidden.
        if (SmailConst.IS_SECURE) {
            자동로그인.setChecked(m_Preference
                    .getBooleanValue(""));
        } else {
            ((LinearLayout) findViewById(R.id.simpleauthLayoutPin))
                    .setVisibility(View.GONE);
        }
        // 버전정보를 띄운다
        TextView verInfo = (TextView) findViewById(R.id.text_app_ver);
        String version = SystemInfo.getVersionName(getContext());
        // Nested choice: isDevelop with isCheckup uses the first prefix, isDevelop alone the
        // second, and a non-develop build the third, with the version name appended in each case.
        verInfo.setText(SmailConst.isDevelop ? SmailConst.isCheckup ? MoreListManager
                .decodeString("")
                + version
                : CheckLogic
                        .decodeString("")
                + version
                : MoreListManager
                        .decodeString("")
                + version);

        // Shows any notice carried in the application's version info.
        UtilMethod.showNotice(
                this,
                ((BaseApplication) this.getApplication()).getVersionInfo());

        // Created on the main thread without an explicit Looper, so messages from the worker
        // thread are handled on the main thread.
        mHadler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case HANDLER_REFAC_LOGIN:
                        // login process
                        JSONObject data = (JSONObject) msg.obj;
                        // A null payload closes the loading bar and shows an info popup instead of
                        // calling a service.
                        if (data == null) {
                            closeLoadingBar();
                            LibPopup.getInstance().CreateConfirm(
                                    getContext(),
                                    getString(R.string.popup_title_info),
                                    USIMResult
                                            .decodeString(""),
                                    null);
                            return false;
                        }

                        // When Constants.isCodeGuard is set, two extra fields are added to the
                        // payload; a JSONException here is ignored and the request goes out
                        // without them.
                        if (Constants.isCodeGuard) {
                            try {
                                data.put(USIMResult
                                                .decodeString(""),
                                        StateManager
                                                .decodeString(""));
                                data.put(USIMResult
                                        .decodeString(""), "");
                            } catch (JSONException e) {
                            }
                        }

                        // The SP login variant is chosen when the application's SP info field
                        // equals the literal compared here; any other value, or a missing field,
                        // uses the plain PIN login service.
                        if ("".equals(mApp.getSPInfo().optString(
                                StateManager
                                        .decodeString(""))
                        )) {
                            callPinLoginServiceSP(data);

                        } else {
                            callPinLoginService(data);
                        }

                        // The worker has already posted its message, so interrupting it and
                        // clearing the reference just drops the finished thread.
                        if (m_DataThread != null) {
                            m_DataThread.interrupt();
                            m_DataThread = null;
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets Handler fall through to its own handleMessage, which this
                // class does not override.
                return false;
            }
        });

        // Gives the PIN field focus after a short delay so the keypad comes up without a tap.
        showAutoEnableKeypad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 20000, result codes 0 and 2000 keep this screen; any other code, such
        // as 1, finishes it and hands that code to LoginUtils.moveLoginForResult.
        if (requestCode == 20000) {
            if (resultCode != 2000 && resultCode != 0) {
                finish();
                LoginUtils.moveLoginForResult(this, resultCode);
            }
        } else if (requestCode == 3000) {
            // For request code 3000 a zero result is ignored; otherwise the returned JSON and
            // login type are forwarded to moveResetPassword.
            if (resultCode != 0) {

                JSONObject info = null;
                try {
                    // If the extra is not valid JSON, the exception is swallowed, info stays null
                    // and the reset screen is not opened.
                    info = new JSONObject(data.getStringExtra(""));
                } catch (JSONException e) {
                }

                // Defaults to -1 when the result carries no login type.
                int loginType = data.getIntExtra(
                        "",
                        -1); // 고객이 선택한 로그인 형태

                if (null != info)
                    moveResetPassword(this, info, loginType);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops the handler reference before the base class tears the activity down.
        mHadler = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the loading bar for 500 ms, then closes it and focuses the PIN field; the Handler is
     * tied to the calling thread's looper, so this must be called from the main thread.
     */
    public void showAutoEnableKeypad() {
        showLoadingBar();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                closeLoadingBar();
                mSecureEditText_easyPassword.requestFocus();
            }
        }, 500);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (mButtonRejoin != null) {
            mButtonRejoin.setClickable(true);
        }
    }

    /**
     * Returns true only for a non-null string of exactly six characters, e.g. "123456" passes
     * while null or "1234567" fails.
     */
    private boolean verifyPassword(String password) {
        if (password != null && password.length() == 6) {
            return true;
        }
        return false;
    }

    /**
     * Handles a successful login response: stores it, records the login type, adjusts preferences,
     * then opens TotalMainActivity either directly, after a dialog, or after simple-auth
     * registration.
     */
    private void loginProcess(JSONObject res) {
        log.error(MoreListManager.decodeString(""));

        SBSplunkMint.event(
                CheckLogic.decodeString(""),
                MoreListManager.decodeString(""),
                "00000", "");
        SmailApplication application = (SmailApplication) getApplication();
        // 로그인 관련 정보 설정
        setLoginInfo(res);

        try {
            // If the response has no account array, the JSONException is ignored and the
            // application's account list is left as it was.
            application.setAccountList(
                    getLoginInfo().getJSONArray(
                            CheckLogic.decodeString("")));
        } catch (JSONException e1) {
        }

        UsePreference preference = new UsePreference();
        preference.LoadConfig(getContext());

        // Type 3 marks a PIN login; a successful simple-auth registration later switches it to 99.
        application.setLoginType(3);
        preference.setIntValue("", 0);

        // Upgrade users get two boolean preferences set and one key deleted, done through a
        // separate preference instance.
        if (m_bUpgradeUser) {
            UsePreference setpreference = new UsePreference();
            setpreference.LoadConfig(this);
            setpreference.setBooleanValue("", true);
            setpreference.deleteValue(MoreListManager.decodeString(""));

            setpreference.setBooleanValue("", true);
        }

        // When the checkbox is unchecked but the stored flag is still true, the flag is cleared so
        // the preference matches the screen.
        if (!자동로그인.isChecked()
                && preference
                .getBooleanValue("")) {
            preference.setBooleanValue(
                    "", false);
        }

        // First login with the checkbox unchecked clears the first-login marker and shows a
        // two-button dialog; either button opens TotalMainActivity and finishes, but only the
        // first also writes two preference values, and neither passes isReturnSP.
        if (!자동로그인.isChecked()
                && LoginUtils.isFirstLogin(LoginPinActivity.this)) {
            LoginUtils.setFirstLogin(this, false);
            closeLoadingBar();
            alert.showCustomAlert(CheckLogic.decodeString(""),
                    getString(R.string.label_set_smiletong), "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Intent intent = new Intent(
                                    LoginPinActivity.this,
                                    TotalMainActivity.class);
                            UsePreference up = new UsePreference();
                            up.LoadConfig(getContext());
                            up.setBooleanValue(
                                    "",
                                    true);
                            up.setBooleanValue("",
                                    false);
                            startActivity(intent);
                            finish();
                        }
                    }, "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            Intent intent = new Intent(
                                    LoginPinActivity.this,
                                    TotalMainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, false, false
                    , true
            );

        } else {
            // Otherwise the response status decides whether the user is offered a password-reset
            // screen before continuing.
            String status = res.optString(MoreListManager
                    .decodeString(""));
            log.error(CheckLogic
                    .decodeString("")
                    + status);
            // When the status matches the compared literal, a dialog offers TotalMainActivity
            // opened at ENV_RESET_PASSWD, or the normal moveNextActivity path.
            if ("".equals(status)) {
                closeLoadingBar();
                alert.showCustomAlert(
                        MoreListManager
                                .decodeString(""),
                        CheckLogic
                                .decodeString(""),
                        "", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(
                                        LoginPinActivity.this,
                                        TotalMainActivity.class);
                                intent.putExtra("",
                                        SmailConst.ClazzName.ENV_RESET_PASSWD);
                                startActivity(intent);
                                finish();
                            }
                        },
                        MoreListManager.decodeString(""),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                moveNextActivity();
                            }
                        }, false, false
                        , true
                );
            } else {
                // With IS_SECURE and the checkbox checked, simple auth is registered before moving
                // on; both onSuccess and onFail end in moveNextActivity, so a failed registration
                // does not block login.
                if (SmailConst.IS_SECURE && 자동로그인.isChecked()) {
                    new SimpleAuthSnippet().startSimpleAuth(mApp,
                            LoginPinActivity.this, this,
                            SAOperationType.REGISTER, false,
                            new SimpleAuthSnippet.ResultListener() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    // On success the stored int preference and the application's
                                    // login type are both set to 99, and an analytics event is
                                    // sent.
                                    UsePreference up = new UsePreference();
                                    up.LoadConfig(getContext());
                                    up.setBooleanValue(
                                            "",
                                            true);
                                    up.setIntValue(
                                            "",
                                            99);
                                    mApp.setLoginType(99);
                                    SBSplunkMint
                                            .event(RequestCode
                                                            .decodeXor(""),
                                                    Bannerbar
                                                            .decodeString("")
                                                    , "00000", "");
                                    moveNextActivity();
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    SBSplunkMint
                                            .event(Bannerbar
                                                            .decodeString(""),
                                                    RequestCode
                                                            .decodeXor(""), ""
                                            , Bannerbar
                                                    .decodeString(""));
                                    moveNextActivity();
                                }
                            });
                } else {
                    moveNextActivity();
                }
            }
        }
    }

    /**
     * Opens TotalMainActivity with isReturnSP as an extra and finishes this screen so it is not
     * left on the back stack.
     */
    private void moveNextActivity() {
        Intent intent = new Intent(LoginPinActivity.this,
                TotalMainActivity.class);
        intent.putExtra(MoreListManager.decodeString(""), isReturnSP);
        startActivity(intent);
        finish();
    }

    /**
     * SP login variant: sends the PIN request with an SP value copied from the application's SP
     * info, then on success runs a CI request and a session auth update before loginProcess.
     */
    private void callPinLoginServiceSP(final JSONObject data) {
        try {
            JSONObject head = new JSONObject();
            head.put(MoreListManager.decodeString(""),
                    CheckLogic.decodeString(""));
            JSONObject SPInfo = mApp.getSPInfo();
            // The SP value is copied from the application's SP info into the caller's payload
            // before it is wrapped in the envelope.
            data.put(MoreListManager.decodeString(
                    ""), SPInfo.optString(CheckLogic.decodeString("")));

            JSONObject send = new JSONObject();
            send.put("", head);
            send.put("", data);
            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject data) {
                    JSONObject resHead = data.optJSONObject("");
                    final JSONObject resData = data.optJSONObject("");
                    // The returned login values are stored and SHSPUser is flagged before the CI
                    // request, so both are already set when its callbacks run.
                    SmailApplication
                            .setLoginInfo(
                                    resData.optString(PushEvent
                                            .decodeString("")),
                                    resHead.optString(AntiVirusManager
                                            .decodeXor("")));

                    SHSPUser.instance().put(PushEvent
                            .decodeString(""), true);

                    try {
                        SHBSharedPlatform.instance()
                                .requestCI(mContext, new SHBSharedPlatform.ICallbackSolShared() {

                                    // The one-argument state callback shows a notice and closes
                                    // the loading bar; login does not continue on this path.
                                    @Override
                                    public void callbackSharedStartState(
                                            SHBSharedPlatform.SHARED_START_STATE shared_start_state) {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                closeLoadingBar();
                                                getAlert()
                                                        .showCustomAlert(
                                                                getString(R.string.smail_alert_title_notice),
                                                                SmailUnsupportException
                                                                        .decodeString(""));
                                            }
                                        });
                                    }

                                    @Override
                                    public void callbackSharedStartState(
                                            SHBSharedPlatform.SHARED_START_STATE shared_start_state, Object tran) {

                                        // Only RESULT_OK proceeds to the session auth update;
                                        // every other state goes to the error-message branch
                                        // below.
                                        if (shared_start_state == SHBSharedPlatform.SHARED_START_STATE.RESULT_OK) {
                                            SHSPAPITransaction t = (SHSPAPITransaction) tran;
                                            JSONObject tmp = t.response()
                                                    .optJSONObject("");
                                            // TextUtils.isEmpty treats null and "" alike, so
                                            // SHSPUser receives each of these two values only when
                                            // the response carries one.
                                            if (!TextUtils
                                                    .isEmpty(tmp
                                                            .optString(ViewFinder
                                                                    .decodeString("")))) {
                                                SHSPUser.instance().put(
                                                        USIMResult
                                                                .decodeString(""),
                                                        tmp.optString(ViewFinder
                                                                .decodeString(""))
                                                );
                                            }
                                            if (!TextUtils.isEmpty(tmp
                                                    .optString(USIMResult
                                                            .decodeString("")))) {
                                                SHSPUser.instance()
                                                        .put(ViewFinder
                                                                        .decodeString(""),
                                                                tmp.optString(USIMResult
                                                                        .decodeString("")));
                                            }
                                            // Login finishes in onSessionContainerAuthFinished;
                                            // onSessionContainerAuthFailed shows the exception
                                            // message and stops.
                                            SHSPAPISessionContainer
                                                    .instance()
                                                    .updateAuth(new SHSPAPISessionContainer.AuthListener() {

                                                        @Override
                                                        public void onSessionContainerAuthFinished(SHSPAPISessionContainer sender) {
                                                            // runOnUiThread puts the dialog, loading-bar and
                                                            // activity changes from this callback on the main
                                                            // thread.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    closeLoadingBar();

                                                                    try {
                                                                        JSONObject SPInfo = mApp
                                                                                .getSPInfo();
                                                                        // Four SP info fields are rewritten from the
                                                                        // response and the SHSPUser customer check; the
                                                                        // second and third use the same check with opposite
                                                                        // results.
                                                                        SPInfo.put(KakaoUtil
                                                                                        .decodeString(""),
                                                                                "".equals(resData.optString(
                                                                                        AppCustomContext
                                                                                                .xorDecode("")))
                                                                                        ? ""
                                                                                        : ""
                                                                        );

                                                                        SPInfo.put(KakaoUtil
                                                                                        .decodeString(""),
                                                                                SHSPUser
                                                                                        .instance()
                                                                                        .isCustomer(
                                                                                                AppCustomContext
                                                                                                        .xorDecode(""))
                                                                                        ? ""
                                                                                        : ""
                                                                        );

                                                                        SPInfo.put(KakaoUtil
                                                                                        .decodeString(""),
                                                                                !SHSPUser
                                                                                        .instance()
                                                                                        .isCustomer(AppCustomContext
                                                                                                .xorDecode(""))
                                                                                        ? ""
                                                                                        : ""
                                                                        );
                                                                        SPInfo.put(KakaoUtil
                                                                                        .decodeString(""),
                                                                                "");


                                                                    } catch (JSONException e) {
                                                                    }
                                                                    // loginProcess runs even when one of the puts above
                                                                    // threw, because that JSONException is swallowed.
                                                                    loginProcess(resData);
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public void onSessionContainerAuthFailed(
                                                                SHSPAPISessionContainer sender,
                                                                final Exception e) {
                                                            runOnUiThread(new Runnable() {
                                                                public void run() {
                                                                    closeLoadingBar();
                                                                    getAlert()
                                                                            .showCustomAlert(
                                                                                    getString(R.string.smail_alert_title_notice),
                                                                                    e.getMessage());
                                                                }
                                                            });
                                                        }
                                                    });
                                        } else {
                                            // errorCode starts as a literal so the catch blocks
                                            // can format a message even when reading the response
                                            // fails.
                                            String errorCode = "";
                                            String msg;
                                            try {
                                                SHSPAPITransaction t = (SHSPAPITransaction) tran;
                                                JSONObject tmp = t.response()
                                                        .optJSONObject("");
                                                errorCode = tmp.optString(ViewFinder.decodeString(""));
                                                msg = tmp.optString("");
                                            } catch (Exception ex) {
                                                final String errorMsg = String
                                                        .format(ViewFinder
                                                                .decodeString(""), "", errorCode);
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        closeLoadingBar();
                                                        getAlert()
                                                                .showCustomAlert(
                                                                        getString(R.string.smail_alert_title_notice),
                                                                        errorMsg);
                                                    }
                                                });
                                                return;
                                            } catch (Throwable th) {
                                                final String errorMsg = String
                                                        .format(USIMResult
                                                                        .decodeString(""),
                                                                "", errorCode);
                                                runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        closeLoadingBar();
                                                        getAlert()
                                                                .showCustomAlert(
                                                                        getString(R.string.smail_alert_title_notice),
                                                                        errorMsg);
                                                    }
                                                });
                                                throw th;
                                            }
                                            // On a readable failure the message combines the
                                            // server's msg and errorCode.
                                            final String errorMsg = String
                                                    .format(
                                                            USIMResult
                                                                    .decodeString(""),
                                                            msg, errorCode);
                                            runOnUiThread(new Runnable() {
                                                public void run() {
                                                    closeLoadingBar();
                                                    getAlert()
                                                            .showCustomAlert(
                                                                    getString(R.string.smail_alert_title_notice),
                                                                    errorMsg);
                                                }
                                            });
                                        }
                                    }
                                });
                    } catch (JSONException e) {

                    }
                }

                @Override
                public void onFailDataService(JSONObject data) {
                    // A failed SP login request closes the loading bar, shows the server's two
                    // values formatted into one message, and clears the PIN field for a new
                    // attempt.
                    closeLoadingBar();
                    try {
                        alert.showCustomAlert(
                                AntiVirusManager
                                        .decodeXor(""),
                                String.format(PushEvent
                                                .decodeString(""),
                                        data.optString(AntiVirusManager
                                                .decodeXor("")),
                                        data.optString(PushEvent
                                                .decodeString(""))),
                                "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        closeLoadingBar();
                                    }
                                }, "", null, false, false, false
                        );
                    } catch (Exception e) {

                    }
                    UtilMethod.clearEditText(mSecureEditText_easyPassword);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });
            // Unlike the plain variant, this call passes an extra string and two flags to
            // requestJson.
            request.requestJson(SmailConst.getNEXTURL(), send,
                    MoreListManager
                            .decodeString(""), true, false);
        } catch (JSONException e) {
            System.out.println(CheckLogic.decodeString(""));
        }

    }

    /**
     * Plain PIN login: wraps the payload in a head/data envelope and sends it; the response fields
     * decide between finishing login and device authentication.
     */
    private void callPinLoginService(final JSONObject data) {
        try {
            JSONObject head = new JSONObject();
            head.put(CheckLogic.decodeString(""),
                    MoreListManager
                            .decodeString(""));
            JSONObject send = new JSONObject();
            send.put("", head);
            send.put("", data);
            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject data) {
                    JSONObject resData = data
                            .optJSONObject("");
                    // When the first response field matches, login completes through loginProcess;
                    // when only the second matches, device authentication starts; if neither
                    // matches, this callback takes no action.
                    if (resData.optString(
                            SoundManager.decodeString(""))
                            .equals("")) {
                        loginProcess(resData);

                    } else if (resData
                            .optString(
                                    RequestCode
                                            .decodeXor(""))
                            .equals("")) {
                        // For device authentication the PIN is cleared, the response is stored
                        // with setInfoIdentify, and AuthDeviceActivity starts with request code
                        // 6000, which neither branch of onActivityResult matches.
                        UtilMethod.clearEditText(mSecureEditText_easyPassword);
                        log.error(SoundManager.decodeString(""));
                        SmailApplication sa = (SmailApplication) getApplication();
                        sa.setInfoIdentify(resData);
                        Intent intent = new Intent();
                        intent.setClass(getContext(),
                                AuthDeviceActivity.class);
                        startActivityForResult(intent, 6000);

                    }
                }

                // A failed request shows the server's two values formatted into one message; its
                // button calls exitApp rather than allowing another try.
                @Override
                public void onFailDataService(JSONObject data) {

                    try {
                        alert.showCustomAlert(
                                SoundManager.decodeString(""),
                                String.format(RequestCode
                                                .decodeXor(""),
                                        data.optString(SoundManager
                                                .decodeString("")),
                                        data.optString(RequestCode
                                                .decodeXor("")))
                                , "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        exitApp();
                                    }
                                }, "", null, false, false, false
                        );
                    } catch (Exception e) {

                    }
                    UtilMethod.clearEditText(mSecureEditText_easyPassword);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });
            request.requestJson(SmailConst.getNEXTURL(), send);

        } catch (JSONException e) {
            System.out.println(CheckLogic.decodeString(""));
        }

    }

    /**
     * Opens SetPinActivity in mode 2 with the identity JSON as a string and the chosen login type,
     * using the given context; this activity stays open underneath.
     */
    public void moveResetPassword(Context context, JSONObject info,
                                  int loginType) {
        Intent intent = new Intent(context, SetPinActivity.class);
        intent.putExtra("", 2);
        intent.putExtra("", info.toString());
        intent.putExtra("", loginType);
        context.startActivity(intent);
    }

    /**
     * Back does not close the screen directly; it asks for confirmation and calls exitApp when the
     * user confirms.
     */
    @Override
    public void onBackPressed() {
        alert.showCustomAlert(
                getResources().getText(R.string.smail_alert_title_notice)
                        .toString(),
                getResources().getText(R.string.smail_alert_msg_exit_app)
                        .toString(), "",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                }, "", null, false, true
                , true
        );
    }
}
