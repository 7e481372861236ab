/*
 * Login-method settings screen. It reads the stored login type and the encrypted chosen
 * certificate from preferences, restores the PIN, certificate and ID radio buttons plus an
 * optional simple-auth checkbox, and loads the device's certificate list once permission is
 * granted. The user can pick a certificate in a popup, and confirming writes the choice back to
 * preferences, running simple-auth registration first when that mode is picked. mCheckedIndex is
 * the state every handler shares. getSettingData must run before the views are restored,
 * onCertLoaded must fill mData_certInfo before the certificate popup can open, and every confirm
 * path closes through a result code of mCheckedIndex + 2000.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetLogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lordara.core.util.StringUtil;
import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.common.component.cert.SBCertManagerAdapter;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.util.AESCrypto;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.ModelDate;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.permission.PermissionListener;
import com.selrilia.sswf.smail.common.SimpleAuthSnippet;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw.SetEasyPwFragment;

import java.util.ArrayList;

/**
 * 인증수단 설정
 *
 */
public class SetLoginFragment extends SmailBaseFragment implements View.OnClickListener, SBCertManager.OnCertLoadedListener {
    /**
     * Row holding the simple-auth checkbox. onCreateView hides it when simple auth does not apply
     * to this build or stored type.
     */
    private LinearLayout mSalimiSimpleAuthLoginSet = null;
    private CheckBox mSalimiSecuritySimpleAuthCheck = null;
	private FragmentActivity mParent_Activity = null;
    private View mView = null;
    private Topbar mTitleBar = null;

    /**
     * Created anew by showCertList each time the certificate list is opened.
     */
    private CertSelectPopupDialog mDialog;
    /**
     * Full certificate list delivered asynchronously by onCertLoaded. While it is null or has no
     * sub-items, tapping select_cert shows an alert instead of the popup.
     */
    private DataSet mData_certInfo;
    /**
     * Chosen certificate, either restored in getSettingData or set by the popup's onItemClick.
     * saveSettingData encrypts its XML when the index is 1.
     */
    private DataSet mData_selectedCertInfo;
    /**
     * The placeholder "지정 인증서 선택" doubles as the "nothing chosen" marker that the confirm handler
     * rejects for certificate login.
     */
    private String m_strSelectedCertName; //인증서 이름
    /**
     * Also drives the result code passed to setResult: a certificate gives 1 + 2000 = 2001, and
     * simple auth gives 2099.
     */
    private int mCheckedIndex = 0;// pin번호 : 0, 인증서 : 1, id로로그인 : 2, 간편인증 : 99
    /** 새창 띄우는지 여부*/
    private boolean m_bNewWindow = false;
    private RadioButton mRadioPinLogin;//핀번호 RadioButon
    private RadioButton mRadioCertLogin;//인증서 라디오버튼 RadioButton
    private RadioButton mRadioIdLogin;//id 라디오버트 RadioButton
    private TextView mSelectCert;//인증서 선택 버튼 TextView

    /**
     * Both fields hold the same application object cast to two types. mSmailApp supplies the
     * permission delegation and the login-type setter.
     */
    private BaseApplication mApp;
    private SmailApplication mSmailApp;

    /**
     * Loaded in onCreateView. It is read to decide whether simple auth applies and written with
     * KEY_SIMPLEAUTH in saveSettingData.
     */
    private UsePreference m_Preference = null;
    /**
     * Key for the AES-encrypted XML of the chosen certificate. An empty value means none is
     * stored.
     */
    public static final String PREF_SETTING_USER_KEY = "loginsetting_user";
    /**
     * Key for the saved login type, matching the mCheckedIndex values. Value 3 disables the
     * simple-auth controls.
     */
    public static final String PREF_SETTING_TYPE_KEY = "loginsetting_type";
    /**
     * Key whose value 0 hides the simple-auth row.
     */
    public static final String PREF_SHOW_SIMPLEAUTH_KEY = "simpleauthshow_type";

    /**
     * Target of showLoadingBar and closeLoadingBar. Those two act only when it is a BaseActivity
     * or BaseFragmentActivity and do nothing otherwise.
     */
    private Context mAppContext = this.getActivity();

    /**
     * Default constructor for embedded use. The title bar gets both default buttons, and confirm
     * checks for an easy password before saving.
     */
    public SetLoginFragment(){
		m_bNewWindow = false;
	}

	/**
	 * With bNew true, the screen acts as its own window: the left title button finishes the
	 * activity and the easy-password check on confirm is skipped.
	 */
	public SetLoginFragment(boolean bNew){
		m_bNewWindow = bNew;
	}

    public void onAttach(Activity activity) {
        log.debug(android.support.v4.R.c(""));
        super.onAttach(activity);
        // Later code casts this same reference to BaseFragmentActivity, so the host must be that
        // type or those casts throw ClassCastException.
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.debug(android.support.v4.R.c(""));
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fragment에서 화면이 전환될때 일어나는 생명주기 동작
     * */
    public void onCreate(Bundle savedInstanceState) {
        log.debug(android.support.v4.R.c(""));
        super.onCreate(savedInstanceState);
    }

    /**
     * Fragment에서 화면이 전환될때 일어나는 생명주기 동작
     * */
    public void onStart() {
        log.debug(android.support.v4.R.c(""));
        super.onStart();
    }

    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug(ModelDate.c(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    /**
     * Fragment에서 이벤트를 다시 되살릴때 일어나는 생명주기
     * */
    public void onResume() {
        log.debug(ModelDate.c(""));
        super.onResume();
        // Regains focus for the root view on every resume. The null check covers the case where
        // onCreateView returned early without inflating.
        if (mView != null)
        {
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
            mView.requestFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // While the host activity still needs its permission check, no view is built and none of
        // the setup below runs, so mView stays null.
        if (((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()) {
            return null;
        }
        /** 설정값 읽어오기*/
        getSettingData();

        // A click listener on the root makes the background clickable. Its taps fall to the
        // default case in onClick and are consumed there.
        mView = inflater.inflate(R.layout.smail_env_loginset_fragment, null);
        mView.setOnClickListener(this);
        mTitleBar = new Topbar(mView);
        log.error(ModelDate.c("")+m_bNewWindow);

        //새창이면 왼쪽 버튼으로 창을 닫음
        if(!m_bNewWindow)
        {
            mTitleBar.setInitOneShotBoth(mParent_Activity, android.support.v4.R.c(""));
        }else{
            mTitleBar.setInitOneShotLeft(mParent_Activity, ModelDate.c(""), new Topbar.OnTopClickListener() {

                @Override
                public void onRightClick() {

                }

                @Override
                public void onLeftClick() {
                    //backButton
                    mParent_Activity.finish();
                }
            });
        }

        mRadioPinLogin = (RadioButton) mView.findViewById(R.id.radio_pin_login);
        mRadioPinLogin.setOnClickListener(this);

        mRadioCertLogin = (RadioButton) mView.findViewById(R.id.radio_cert_login);
        mRadioCertLogin.setOnClickListener(this);

        mRadioIdLogin = (RadioButton) mView.findViewById(R.id.radio_id_login);
        mRadioIdLogin.setOnClickListener(this);

        mSelectCert = (TextView) mView.findViewById(R.id.select_cert);
        mSelectCert.setOnClickListener(this);

        //간편인증 check-box추가
        mSalimiSimpleAuthLoginSet = (LinearLayout)mView.findViewById(R.id.salimi_simpleauth_setting);
        mSalimiSecuritySimpleAuthCheck = (CheckBox)mView.findViewById(R.id.salimi_security_simpleauth_check);


        // Each whole row routes to the same onClick as its radio button, where a row tap also
        // checks the matching radio.
        mView.findViewById(R.id.layout_id_login).setOnClickListener(this);
        mView.findViewById(R.id.layout_cert_login).setOnClickListener(this);
        mView.findViewById(R.id.layout_pin_login).setOnClickListener(this);

        mView.findViewById(R.id.select_cert).setOnClickListener(this);
        mView.findViewById(R.id.btn_certcenter).setOnClickListener(this);

        mView.findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
        mView.findViewById(R.id.Lienar_Cancle_Button).setOnClickListener(this);

        //인증서 선택 버튼은 인증서 로그인일 때만 활성화
        mSelectCert.setEnabled(false);
        // Restores the radios from the saved type. For 99 or any other value, no radio is checked
        // here, and the checkbox restore below settles the state.
        if( mCheckedIndex == 0)
        {
            //디폴트 로그인 설정 - pin로그인 상태
            mRadioPinLogin.setChecked(true);
        }else if( mCheckedIndex == 1){
            //인증서로그인 상태
            mRadioCertLogin.setChecked(true);
            mSelectCert.setEnabled(true);
        }else if( mCheckedIndex == 2){
            //아이디로 로그인 상태
            mRadioIdLogin.setChecked(true);
        }

        // Shows either the restored certificate name or the placeholder chosen in getSettingData.
        mSelectCert.setText(m_strSelectedCertName);

        mApp = (BaseApplication) mParent_Activity.getApplication();
        mSmailApp = (SmailApplication) mParent_Activity.getApplication();

        m_Preference = new UsePreference();
        m_Preference.LoadConfig(getContext());

        // Hides the simple-auth row when the build is not secure, when the saved type is 3, or
        // when the show flag is 0.
        if( !SmailConst.IS_SECURE || m_Preference.getIntValue(PREF_SETTING_TYPE_KEY) == 3
                || m_Preference.getIntValue(PREF_SHOW_SIMPLEAUTH_KEY) == 0 ) {
            //보안앱이 아니거나 로그인 타입이 3이거나 간편인증로그인 보이기 설정이 OFF 이면 간편인증 세팅 버튼 가리기
            mSalimiSimpleAuthLoginSet.setVisibility(View.GONE);
        }
        // The listener is attached before the checkbox is restored at the end of this block, so
        // restoring a true KEY_SIMPLEAUTH fires it. For example, a stored flag of true sets
        // mCheckedIndex to 99, unchecks all radios and resets the certificate text.
        if( SmailConst.IS_SECURE && m_Preference.getIntValue(PREF_SETTING_TYPE_KEY) != 3 ) {
            mSalimiSecuritySimpleAuthCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mCheckedIndex = 99;
                        mRadioPinLogin.setChecked(false);
                        mRadioCertLogin.setChecked(false);
                        mSelectCert.setEnabled(false);
                        mRadioIdLogin.setChecked(false);
                        m_strSelectedCertName = "지정 인증서 선택";
                        mSelectCert.setText(m_strSelectedCertName);
                    } else {
                        // Unchecking the box while no radio is on falls back to PIN (0), so this
                        // listener never leaves the screen with nothing selected.
                        if (!(mRadioPinLogin.isChecked() || mRadioCertLogin.isChecked() || mRadioIdLogin.isChecked())) {
                            mCheckedIndex = 0;
                            mRadioPinLogin.setChecked(true);
                        }
                    }
                }
            });
            mSalimiSecuritySimpleAuthCheck.setChecked(m_Preference.getBooleanValue("KEY_SIMPLEAUTH"));
        }

        // On API 23 and above, the certificate list loads only after the permission is granted. On
        // denial an alert is shown and mData_certInfo stays null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            //permission 확인
            mSmailApp.permissionDelegation.checkPermissionOption(new PermissionListener() {
                @Override
                public void grantProcess() {
                    permissionNextLogic();
                }
                @Override
                public void deniedProcess() {
                    mSmailApp.permissionDelegation
                            .permissionDeniedAlert(R.string.smail_permission_alert_WRITE);
                }
            }, android.support.v4.R.c(""), this.getActivity());
        }else{
            permissionNextLogic();
        }

        return mView;
    }

    @Override
    public void onPause() {
        log.debug(ModelDate.c(""));
        super.onPause();
    }

    /**
     * Fragment에서 화면이 전환될때 일어나는 생명주기 동작
     * */
    public void onSaveInstanceState(Bundle outState) {
        log.debug(ModelDate.c(""));
        super.onSaveInstanceState(outState);
    }
    /**
     * Forwards the permission result to the delegation object, which then calls the grantProcess
     * or deniedProcess listener registered earlier.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        System.out.println(android.support.v4.R.c(""));
        mSmailApp.permissionDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(ModelDate.c(""));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fragment에서 화면이 전환될때 일어나는 생명주기 동작
     * */
    public void onStop() {
        log.debug(android.support.v4.R.c(""));
        super.onStop();
    }

    /**
     * Fragment에서 화면이 전환될때 일어나는 생명주기 동작
     * */
    public void onDestroy() {
        log.debug(ModelDate.c(""));
        super.onDestroy();
    }

    /**
     * Fragment에서 화면이 전환될때 일어나는 생명주기 동작
     * */
    public void onDestroyView() {
        log.debug(ModelDate.c(""));
        super.onDestroyView();
    }

    /**
     * Fragment에서 화면이 전환될때 일어나는 생명주기 동작
     * */
    public void onDetach() {
        log.debug(android.support.v4.R.c(""));
        super.onDetach();
    }
    @Override
    public void onClick(View v){
        // Clicks on a row, its radio, the certificate picker, the certificate center, confirm and
        // cancel all arrive here by view id.
        switch (v.getId())
        {
            case R.id.layout_id_login:
            case R.id.radio_id_login:
            {
                // A radio tap checks that radio by itself, while a row tap must check it here. The
                // other two radios are always unchecked explicitly.
                if( v.getId() == R.id.layout_id_login )
                    ((RadioButton) mView.findViewById(R.id.radio_id_login)).setChecked(true);
                ((RadioButton) mView.findViewById(R.id.radio_pin_login)).setChecked(false);
                ((RadioButton) mView.findViewById(R.id.radio_cert_login)).setChecked(false);
                mCheckedIndex = 2;
                mSelectCert.setEnabled(false);
                // Leaving certificate login resets the name to the placeholder.
                // mData_selectedCertInfo is left as it was.
                m_strSelectedCertName = "지정 인증서 선택";
                mSelectCert.setText(m_strSelectedCertName);
                // Picking any radio clears the simple-auth box under the same condition that
                // attached its listener. Its unchecked branch then finds a radio on and changes
                // nothing.
                if( SmailConst.IS_SECURE && m_Preference.getIntValue(PREF_SETTING_TYPE_KEY) != 3 ) {
                    mSalimiSecuritySimpleAuthCheck.setChecked(false);
                }
            }
                break;
            case R.id.layout_pin_login:
            case R.id.radio_pin_login:
            {
                if( v.getId() == R.id.layout_pin_login )
                    ((RadioButton) mView.findViewById(R.id.radio_pin_login)).setChecked(true);
                ((RadioButton) mView.findViewById(R.id.radio_cert_login)).setChecked(false);
                ((RadioButton) mView.findViewById(R.id.radio_id_login)).setChecked(false);
                mCheckedIndex = 0;
                mSelectCert.setEnabled(false);
                m_strSelectedCertName = "지정 인증서 선택";
                mSelectCert.setText(m_strSelectedCertName);
                if( SmailConst.IS_SECURE && m_Preference.getIntValue(PREF_SETTING_TYPE_KEY) != 3 ) {
                    mSalimiSecuritySimpleAuthCheck.setChecked(false);
                }
            }
                break;
            case R.id.layout_cert_login:
            case R.id.radio_cert_login:
            {
                if( v.getId() == R.id.layout_cert_login )
                    ((RadioButton) mView.findViewById(R.id.radio_cert_login)).setChecked(true);
                ((RadioButton) mView.findViewById(R.id.radio_pin_login)).setChecked(false);
                ((RadioButton) mView.findViewById(R.id.radio_id_login)).setChecked(false);
                // Certificate login keeps the current certificate name and enables the picker. It
                // is up to confirm to require a real choice.
                mCheckedIndex = 1;
                mSelectCert.setEnabled(true);
                if( SmailConst.IS_SECURE && m_Preference.getIntValue(PREF_SETTING_TYPE_KEY) != 3 ) {
                    mSalimiSecuritySimpleAuthCheck.setChecked(false);
                }
            }
                break;
            case R.id.select_cert:
            {
                // The popup needs a loaded, non-empty list, because its adapter is built from the
                // sub-list.
                if(mData_certInfo != null && !mData_certInfo.isEmptySubList())
                {
                    showCertList();
                }else{
                    alert.showCustomAlert(ModelDate.c(""), android.support.v4.R.c(""));
                }
            }
                break;
            case R.id.btn_certcenter:
            {
                // Opening the certificate center goes through the same permission check as loading
                // the list, then calls permissionNextLogicCert.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    System.out.println(ModelDate.c(""));
                    //permission 확인
                    mSmailApp.permissionDelegation.checkPermissionOption(new PermissionListener() {
                        @Override
                        public void grantProcess() {
                            permissionNextLogicCert();
                        }

                        @Override
                        public void deniedProcess() {
                            mSmailApp.permissionDelegation
                                    .permissionDeniedAlert(R.string.smail_permission_alert_WRITE);
                        }
                    }, android.support.v4.R.c(""), this.getActivity());
                }else{
                    permissionNextLogicCert();
                }
            }
                break;
            case R.id.Lienar_Confirm_Button:
            {
                // The loading bar is shown and confirm is made unclickable to block double
                // submits. Every early return below re-enables it and closes the bar.
                showLoadingBar();
                mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(false);
                // Certificate login cannot be saved until a real certificate is chosen. An empty
                // name or the placeholder text stops it here.
                if (mCheckedIndex == 1 && (StringUtil.isNullEmpty(m_strSelectedCertName) || m_strSelectedCertName.equals("지정 인증서 선택")))
                {
                    alert.showCustomAlert(android.support.v4.R.c(""), ModelDate.c(""));
                    mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
                    closeLoadingBar();
                    return;
                }

                // Embedded mode only: isEasyPwSetting becomes false when the first login-info
                // field is non-null and the second equals a fixed value. Any exception leaves it
                // true, so saving goes ahead.
                if (!m_bNewWindow) {
                    boolean isEasyPwSetting = true;
                    try {
                        String str = mApp.getLoginInfo().optString(android.support.v4.R.c(""));
                        if (UtilMethod.isNotNull(str)) {
                            String EasyPassword = mApp.getLoginInfo().optString(ModelDate.c(""));
                            if (EasyPassword.equals(android.support.v4.R.c(""))) {
                                isEasyPwSetting = false;
                            } else {
                                isEasyPwSetting = true;
                            }
                        }
                    } catch (Exception e) {}

                    // Without an easy password, the save is abandoned. Both dialog buttons restore
                    // the button and the loading bar, and the positive one opens SetEasyPwFragment
                    // in smail_body.
                    if (!isEasyPwSetting) {
                        //간편비밀번호 설정 유도
                        alert.showCustomAlert(getString(R.string.popup_title_info), getString(R.string.salimi_security_set_login_no_easy_password),  "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        closeLoadingBar();
                                        mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
                                        UtilMethod.moveFragmentWithNoAnim(mParent_Activity, R.id.smail_body, new SetEasyPwFragment(false));
                                    }
                                }, "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        closeLoadingBar();
                                        mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
                                        alert.cancel();
                                    }
                                }, false,false,false);
                        return;
                    }
                }

                //설정값 저장
                saveSettingData( mCheckedIndex );
            }
                break;
            case R.id.Lienar_Cancle_Button:
            {
                // Cancel leaves through the host's back handling without writing anything.
                mParent_Activity.onBackPressed();
            }
                break;
            default:
                break;
        }
    }

    /**
     * 저장된 설정값을 읽어온다.
     * @return void
     * */
    public void getSettingData()
    {
        // Uses its own preference instance because onCreateView calls this before m_Preference is
        // created.
        UsePreference preference = new UsePreference();
        preference.LoadConfig(getContext());

        // Defaults to 0 (PIN) when no type has been saved.
        mCheckedIndex =  preference.getIntValue(PREF_SETTING_TYPE_KEY,0);

        String strUser = preference.getValue(PREF_SETTING_USER_KEY);
        // With no stored certificate, the placeholder text is shown.
        if( StringUtil.isNullEmpty( strUser ))
        {
            m_strSelectedCertName = "지정 인증서 선택";
        }else{
            try
            {
                // Decrypts and parses the stored XML, then asks the certificate manager for the
                // matching installed certificate. Any failure in these steps falls into the catch,
                // which resets both the name and the selection.
                mData_selectedCertInfo = new XMLDataParser().parse(AESCrypto.decrypt(strUser));
                DataSet cert = SBCertManager.getInstance((BaseFragmentActivity)mParent_Activity).getSelectedCert(mData_selectedCertInfo);

                m_strSelectedCertName = cert.findString(ModelDate.c(""));
                if( cert == null )
                {
                    throw new Exception(android.support.v4.R.c(""));
                }else{
                    if( "".equals(cert.getString(ModelDate.c("")) ) )
                    {
                        throw new Exception(android.support.v4.R.c(""));
                    }
                }
            }
            catch(Exception e)
            {
                m_strSelectedCertName = "지정 인증서 선택";
                mData_selectedCertInfo = null;
            }
        }
    }

    /**
     * 선택한 로그인 방식을 저장한다.
     * */
    public void saveSettingData(int index)
    {
        // Re-assigns the index so that callers may pass a value different from the current state.
        mCheckedIndex = index;
        UsePreference preference = new UsePreference();
        preference.LoadConfig(getContext());

        // The type is written at once. In simple-auth mode the callbacks later overwrite it with
        // 99 on success or 0 on failure.
        preference.setIntValue(PREF_SETTING_TYPE_KEY, mCheckedIndex);

        // Only certificate login stores the encrypted certificate XML. If encryption throws, or no
        // certificate was selected, the catch stores an empty string instead.
        if( mCheckedIndex == 1 )
        {
            //인증서인 경우
            try
            {
                log.error(ModelDate.c(""));
                log.error(android.support.v4.R.c("")+mData_selectedCertInfo.getXMLString());
                String encCertInfo = AESCrypto.encrypt(mData_selectedCertInfo.getXMLString());
                preference.setValue(PREF_SETTING_USER_KEY, encCertInfo );
            }
            catch(Exception e)
            {
                preference.setValue( PREF_SETTING_USER_KEY, "" );
            }
        }else{
            //인증서가 아닌경우
            preference.setValue( PREF_SETTING_USER_KEY, "" );
        }
        // Simple-auth registration runs asynchronously. The confirm button stays unclickable until
        // the user dismisses the result dialog in either callback.
        if (mCheckedIndex == 99) {
            // 간편인증 로그인

            // 간편인증 등록 시작
            final SimpleAuthSnippet simpleAuthSnippet = new SimpleAuthSnippet();
            simpleAuthSnippet.startSimpleAuth(mSmailApp, mParent_Activity, getContext(), SAOperationType.REGISTER, false, new SimpleAuthSnippet.ResultListener() {
                @Override
                public void onSuccess(org.json.JSONObject resultData) {
                    // The callbacks load a fresh preference instance and write the final type and
                    // flag once registration has resolved.
                    UsePreference preference = new UsePreference();
                    preference.LoadConfig(getContext());
                    preference.setBooleanValue("KEY_SIMPLEAUTH", true);
                    preference.setIntValue(PREF_SETTING_TYPE_KEY, 99);

                    mSmailApp.setLoginType(99);

                    SBSplunkMint.event(StateManager.c(""),
                            android.support.customview.R.c(""), "00000", StateManager.c(""));

                    closeLoadingBar();
                    alert.showCustomAlert(R.string.popup_title_info
                            , R.string.set_login_popup_confirm_set_login_success
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alert.cancel();
                                    mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
                                    // Closing with 99 + 2000 = 2099 reports simple-auth login to
                                    // the caller.
                                    mParent_Activity.setResult(mCheckedIndex + 2000);
                                    mParent_Activity.onBackPressed();
                                }
                            }, false);
                }

                @Override
                public void onFail(String errorCode) {
                    UsePreference preference = new UsePreference();
                    preference.LoadConfig(getContext());
                    preference.setBooleanValue("KEY_SIMPLEAUTH", false);
                    // On failure the saved type falls back to 0 (PIN) and KEY_SIMPLEAUTH is stored
                    // as false.
                    preference.setIntValue(PREF_SETTING_TYPE_KEY, 0);

                    mSmailApp.setLoginType(3);

                    SBSplunkMint.event(android.support.customview.R.c(""),
                            StateManager.c(""), "ERROR", android.support.customview.R.c(""));

                    closeLoadingBar();
                    alert.showCustomAlert(R.string.popup_title_info
                            , R.string.set_login_popup_confirm_set_login_success
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alert.cancel();
                                    mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
                                    mParent_Activity.setResult(mCheckedIndex + 2000);
                                    mParent_Activity.onBackPressed();
                                }
                            }, false);
                }
            });

            // This write happens right after registration starts, before either callback runs.
            m_Preference.setBooleanValue("KEY_SIMPLEAUTH", true);
        } else {
            // Every non-simple-auth choice clears the simple-auth flag and shows the success
            // dialog directly.
            m_Preference.setBooleanValue("KEY_SIMPLEAUTH", false);

            alert.showCustomAlert(R.string.popup_title_info
                    , R.string.set_login_popup_confirm_set_login_success
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alert.cancel();
                            mView.findViewById(R.id.Lienar_Confirm_Button).setClickable(true);
                            // For example, PIN closes with 0 + 2000 = 2000, and ID with 2002.
                            mParent_Activity.setResult(mCheckedIndex + 2000);
                            mParent_Activity.onBackPressed();
                        }
                    }, false);
        }
    }

    /**
     * Passes this fragment as the listener, so the loaded list arrives in onCertLoaded.
     */
    public void permissionNextLogic() {
        SBCertManager.getInstance((BaseFragmentActivity)mParent_Activity).loadCertList(this, true);
    }
    /**
     * Reached only after the permission is granted, or directly below API 23.
     */
    public void permissionNextLogicCert() {
        System.out.println(ModelDate.c(""));
        LoginUtils.moveCertCenter(mParent_Activity);
    }
    @Override
    public void onCertLoaded(DataSet dataSet){
        mData_certInfo = null;
        mData_certInfo = dataSet;
        if(mData_certInfo != null)
        {
            for(DataSet d : mData_certInfo.getSubList()){
                if(com.selrilia.sswf.core.util.StringUtil.isEqualString(d.findString(ModelDate.c("")), android.support.v4.R.c("")))
                {
                    d.setData(ModelDate.c(""), android.support.v4.R.c("") + d.findString(ModelDate.c("")));
                }
                else{
                    d.setData(android.support.v4.R.c(""), d.findString(ModelDate.c("")));
                }
            }
            mData_certInfo.printAllData();
        }

    }
    /**
     * A new dialog is built from the current list and selection each time, so it reflects the
     * latest onCertLoaded result.
     */
    private void showCertList()
    {
        mDialog = new CertSelectPopupDialog(getContext(), mData_certInfo, mData_selectedCertInfo);
        mDialog.show();
    }

    /**
     * Inner class so that picking an item can write the fragment's selection fields directly.
     */
    public class CertSelectPopupDialog extends Dialog implements AdapterView.OnItemClickListener
    {
        public ListView mListView;
        public SmailCertManagerAdapter mAdapter;
        public DataSet mCertInfo;
        public DataSet mSelectedCertInfo;
        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.view_popup_cert_select);

            mListView = (ListView) findViewById(R.id.list_cert);
            // Built from the certificate sub-list. The select_cert check guarantees mCertInfo is
            // non-null and non-empty before the dialog is created.
            mAdapter = new SmailCertManagerAdapter(getContext(), mCertInfo.getSubList(), R.layout.smail_loginsetting_cert_listraw);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(this);

            // The transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {@Override
            public void onClick(View v) {
                dismiss();
            }
            });
        }

        /**
         * Only stores its inputs. The views are built in onCreate, when show is first called.
         */
        public CertSelectPopupDialog(Context context, DataSet certInfo, DataSet selectedCertInfo) {
            super(context);
            mCertInfo = certInfo;
            mSelectedCertInfo = selectedCertInfo;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            log.error(com.kakao.network.R.c("")+position);
            // Writes the picked certificate's name and data into the fragment's fields, where the
            // confirm handler and saveSettingData read them, then closes the popup.
            DataSet cert = (DataSet)mAdapter.getItem(position);
            m_strSelectedCertName = cert.findString(com.google.firebase.messaging.R.c(""));
            mSelectCert.setText(m_strSelectedCertName);
            mData_selectedCertInfo = cert;
            dismiss();
        }

        /**
         * Extends the base certificate adapter with a per-row layout tweak, split user-name lines
         * and alternating background colors.
         */
        public class SmailCertManagerAdapter extends SBCertManagerAdapter {

            public SmailCertManagerAdapter(Context context, ArrayList<DataSet> list, int layoutId) {
                super(context, list, layoutId);
            }

            @Override
            public View getView(int i, View convertView, ViewGroup viewGroup) {
                View view = super.getView(i, convertView, viewGroup);
                DataSet dataSet = (DataSet)getItem(i);

                // Shows exactly one of two row views, depending on whether the entry's type field
                // equals a fixed value.
                String caType = dataSet.findString(com.google.firebase.R.c(""));
                if (caType != null && com.selrilia.sswf.core.util.StringUtil.isEqualString(caType, android.support.swiperefreshlayout.R.c("")))
                {
                    view.findViewById(ResourceUtil.getResID(getContext(), "", com.google.firebase.R.c("")))
                            .setVisibility(View.GONE);
                    view.findViewById(ResourceUtil.getResID(getContext(), "", android.support.swiperefreshlayout.R.c("")))
                            .setVisibility(View.VISIBLE);
                }
                else {
                    view.findViewById(ResourceUtil.getResID(getContext(), "", com.google.firebase.R.c("")))
                            .setVisibility(View.VISIBLE);
                    view.findViewById(ResourceUtil.getResID(getContext(), "", android.support.swiperefreshlayout.R.c("")))
                            .setVisibility(View.GONE);
                }

                String userName = dataSet.findString(com.google.firebase.R.c(""));
                if (!TextUtils.isEmpty(userName)) {
                    // Splits the user name at its first '('. For example, "ABC(123)" shows "ABC"
                    // on user1 and "(123)" on user2, while a name without '(' hides user2.
                    int index = userName.indexOf('(');
                    if (index > -1) {
                        ((TextView)view.findViewById(R.id.user1)).setText(userName.substring(0, index));
                        ((TextView)view.findViewById(R.id.user2)).setText(userName.substring(index));
                        view.findViewById(R.id.user2).setVisibility(View.VISIBLE);
                    }
                    else {
                        ((TextView)view.findViewById(R.id.user1)).setText(userName);
                        view.findViewById(R.id.user2).setVisibility(View.GONE);
                    }
                }

                // Even positions get a parsed fixed color and odd positions get white, so the rows
                // alternate.
                if (i % 2 == 0) view.setBackgroundColor(Color.parseColor(android.support.swiperefreshlayout.R.c("")));
                else view.setBackgroundColor(Color.WHITE);

                return view;
            }
        }
    }
    /**
     * Has no effect when mAppContext is neither base activity type.
     */
    private void closeLoadingBar()
    {
        if(mAppContext instanceof BaseActivity){((BaseActivity)mAppContext).closeLoadingBar();}
        else if(mAppContext instanceof BaseFragmentActivity){((BaseFragmentActivity)mAppContext).closeLoadingBar();}
    }
    /**
     * Closes any bar already shown before showing a new one, so repeated calls leave a single bar.
     */
    private void showLoadingBar()
    {
        if(mAppContext instanceof BaseActivity){((BaseActivity)mAppContext).closeLoadingBar();((BaseActivity)mAppContext).showLoadingBar();}
        else if(mAppContext instanceof BaseFragmentActivity){((BaseFragmentActivity)mAppContext).closeLoadingBar();((BaseFragmentActivity)mAppContext).showLoadingBar();}
    }
}
