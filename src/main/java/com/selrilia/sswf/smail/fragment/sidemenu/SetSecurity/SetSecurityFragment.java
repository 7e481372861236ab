/*
 * Builds a security settings screen that mixes switches stored on the device with flags kept on a
 * server. onCreateView loads a UsePreference and reads login and service info from the
 * SmailApplication. It then binds the checkboxes and the description toggles, and hides rows
 * according to the user-type flags that InitData computes. onActivityCreated fetches the server
 * flags over DataRequest and ticks the matching boxes. Confirm sends the box states back, plus a
 * separate InvestOpenAPI request for invest users, and then shows a popup whose button either
 * restarts at the main activity (when the screen-capture choice changed) or goes back. onAttach
 * must run before onCreateView, because onCreateView reads mParent_Activity.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetSecurity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw.ResetEasyPwFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw.SetEasyPwFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetLogin.SetLoginFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

public class SetSecurityFragment extends SmailBaseFragment implements View.OnClickListener,CXTransaction.ResultOnUiThreadListener{
    /**
     * Host activity, assigned in onAttach and used for the application, the top bar, fragment
     * navigation and back presses.
     */
    private FragmentActivity mParent_Activity = null;
    private SmailApplication mApplication;

    private View mView = null;


    /**
     * Rows that open other settings fragments rather than toggling anything here.
     */
    private LinearLayout mSalimiSecuritySimplePWChange = null;
    private LinearLayout mSalimiSecurityLoginSet = null;

    /**
     * Each button shows or hides the matching description panel declared further down.
     */
    private Button mSalimiSecurityLoginAtmNotiDescBtn = null;
    private Button mSalimiSecuritySimplePreviewDescBtn = null;
    private Button mSalimi_security_totalmoney_desc_btn = null;
    private Button mSalimiSecurityMsgPpreviewDescBtn = null;
    private Button mSalimiSecurityRemoteSupportDescBtn = null;
    private Button mSalimiSecurityShowPopupDescBtn = null;

    /**
     * Setting checkboxes; the simple preview, total money and show popup boxes write to
     * preferences on every change, while the rest are read only when confirming.
     */
    private CheckBox mSalimiSecurityLoginAtmNotiCheck = null;
    private CheckBox mSalimiSecuritySimplePreviewCheck = null;
    private CheckBox mSalimi_security_totalmoney_check = null;
    private CheckBox mSalimiSecurityMsgPreviewCheck = null;
    private CheckBox mSalimiSecurityRemoteSupportCheck = null;
    private CheckBox mSalimiSecurityShowPopupCheck = null;

    /**
     * Description panels toggled in onClick by their current isShown state.
     */
    private LinearLayout mSalimiSecurityLoginAtmNotiDesc = null;
    private LinearLayout mSalimiSecuritySimplePreviewDesc = null;
    private LinearLayout mSalimiSecuritySimpleTotalMoneyDesc = null;
    private LinearLayout mSalimiSecurityMsgPpreviewDesc = null;
    private LinearLayout mSalimiSecurityRemoteSupportDesc = null;
    private LinearLayout mSalimiSecurityShowPopupDesc = null;

    /**
     * Created and loaded in onCreateView; the checkbox listeners write through it at once, so
     * those settings persist even if confirm is never pressed.
     */
    private UsePreference m_Preference = null;

    /**
     * User-type flags set by InitData; they decide which rows setInitValue shows and whether
     * confirm talks to the server.
     */
    private boolean mIsBankUser = false;
    private boolean mIsCardUser = false;
    private boolean mIsInvestUser = false;
    private boolean mIsLifeUser = false;

    /**
     * Service info from the application; InitData and both request builders read fields from it.
     */
    private JSONObject mSPInfo = null;
    /**
     * Investment API client; its results come back through this fragment's CXTransaction
     * callbacks.
     */
    private InvestOpenAPI mInvestOpenAPI;
    /**
     * Capture state read when the view is created; ConfirmPopup compares the checkbox against it
     * to detect a change.
     */
    private boolean mIsScreenCaptureEnabled;
    private boolean isBrandcallUse;

    /**
     * If the host still needs a permission check, no view is built and every view field stays
     * null. Otherwise it loads preferences, computes the user flags, binds each row and checkbox,
     * and applies row visibility.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(((SmailBaseFragmentActivity)this.getActivity()).getIsNeedRequestPermissionCheck())
            return null;

        m_Preference = new UsePreference();
        m_Preference.LoadConfig(getContext());

        // Depends on onAttach having already stored mParent_Activity.
        mApplication = (SmailApplication)mParent_Activity.getApplication();
        mSPInfo = mApplication.getSPInfo();

        // Inflating with a null parent means the layout's own root layout_* attributes are not
        // applied against a container.
        mView = inflater.inflate(R.layout.smail_env_security_fragment, null);
        // Consumes clicks so they do not reach views underneath this fragment
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Topbar smailTopbar = new Topbar(mView);
        smailTopbar.setInitOneShotBoth(mParent_Activity,getString(R.string.allmenu_app_setting_security));

        // Must follow the assignment of mApplication and mSPInfo, and must precede setInitValue,
        // which reads the flags it sets.
        InitData();



        mSalimiSecuritySimplePWChange = mView.findViewById(R.id.salimi_security_simple_pw_change);
        mSalimiSecurityLoginSet = mView.findViewById(R.id.salimi_security_login_set);

        mSalimiSecurityLoginAtmNotiDescBtn = mView.findViewById(R.id.salimi_security_login_atm_noti_desc_btn);
        mSalimiSecuritySimplePreviewDescBtn = mView.findViewById(R.id.salimi_security_simple_preview_desc_btn);
        mSalimi_security_totalmoney_desc_btn = mView.findViewById(R.id.salimi_security_totalmoney_desc_btn);
        mSalimiSecurityMsgPpreviewDescBtn = mView.findViewById(R.id.salimi_security_msg_preview_desc_btn);
        mSalimiSecurityRemoteSupportDescBtn = mView.findViewById(R.id.salimi_security_remote_support_desc_btn);
        mSalimiSecurityShowPopupDescBtn = mView.findViewById(R.id.salimi_security_show_poppup_desc_btn);

        mSalimiSecurityLoginAtmNotiCheck = mView.findViewById(R.id.salimi_security_login_atm_noti_check);
        mSalimiSecuritySimplePreviewCheck = mView.findViewById(R.id.salimi_security_simple_preview_check);
        // The listener is attached before setChecked below, so restoring the stored value fires it
        // whenever the value differs from the default unchecked state, writing the same value
        // back.
        mSalimiSecuritySimplePreviewCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    m_Preference.setBooleanValue("", true);
                else
                    m_Preference.setBooleanValue("", false);
            }
        });
        // Restores the stored state; a missing preference reads through
        // UsePreference.getBooleanValue, whose default is not shown here.
        mSalimiSecuritySimplePreviewCheck.setChecked(m_Preference.getBooleanValue(""));

        mSalimi_security_totalmoney_check = mView.findViewById(R.id.salimi_security_totalmoney_check);
        // Same write-through pattern as the simple preview box: each change is saved immediately.
        mSalimi_security_totalmoney_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    m_Preference.setBooleanValue("", true);
                else
                    m_Preference.setBooleanValue("", false);
            }
        });
        mSalimi_security_totalmoney_check.setChecked(m_Preference.getBooleanValue(""));

        mSalimiSecurityMsgPreviewCheck = mView.findViewById(R.id.salimi_security_msg_preview_check);
        mSalimiSecurityRemoteSupportCheck = mView.findViewById(R.id.salimi_security_remote_support_check);
        // The remote support box has no listener; its state is applied only in ConfirmPopup, when
        // it differs from this snapshot.
        this.mIsScreenCaptureEnabled = getScreenCaptureEnabled();
        mSalimiSecurityRemoteSupportCheck.setChecked(mIsScreenCaptureEnabled);

        mSalimiSecurityShowPopupCheck = mView.findViewById(R.id.salimi_security_show_poppup_check);
        // Same write-through pattern; the restore on the next statement can fire this listener
        // once.
        mSalimiSecurityShowPopupCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                    m_Preference.setBooleanValue("", true);
                else
                    m_Preference.setBooleanValue("", false);
            }
        });
        mSalimiSecurityShowPopupCheck.setChecked(m_Preference.getBooleanValue(""));

        mSalimiSecurityLoginAtmNotiDesc = mView.findViewById(R.id.salimi_security_login_atm_noti_desc);
        mSalimiSecuritySimplePreviewDesc = mView.findViewById(R.id.salimi_security_simple_preview_desc);
        mSalimiSecuritySimpleTotalMoneyDesc = mView.findViewById(R.id.salimi_security_totalmoney_desc);
        mSalimiSecurityMsgPpreviewDesc = mView.findViewById(R.id.salimi_security_msg_preview_desc);
        mSalimiSecurityRemoteSupportDesc = mView.findViewById(R.id.salimi_security_remote_support_desc);
        mSalimiSecurityShowPopupDesc = mView.findViewById(R.id.salimi_security_show_poppup_desc);

        mSalimiSecuritySimplePWChange.setOnClickListener(this);
        mSalimiSecurityLoginSet.setOnClickListener(this);

        mSalimiSecurityLoginAtmNotiDescBtn.setOnClickListener(this);
        mSalimiSecuritySimplePreviewDescBtn.setOnClickListener(this);
        mSalimi_security_totalmoney_desc_btn.setOnClickListener(this);
        mSalimiSecurityMsgPpreviewDescBtn.setOnClickListener(this);
        mSalimiSecurityRemoteSupportDescBtn.setOnClickListener(this);
        mSalimiSecurityShowPopupDescBtn.setOnClickListener(this);

        // Passing this fragment makes it the receiver of the investment API's cancel, fail and
        // finish callbacks.
        mInvestOpenAPI = new InvestOpenAPI(BGChanger.a(""), this);

        // Runs last, because it needs both mView and the user flags.
        setInitValue();

        // Confirm is wired here separately because it is looked up without a stored field.
        mView.findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);

        return mView;
    }

    /**
     * The cast makes any host that is not a FragmentActivity fail here with ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        // Lifecycle overrides in this class only log and delegate to the superclass.
        log.debug(PermissionDelegation.a(""));
        super.onAttach(activity);

        mParent_Activity = (FragmentActivity)activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log.debug(BGChanger.a(""));
        super.onCreate(savedInstanceState);
    }

    /**
     * Each flag is a case-insensitive match of one field from login info or service info;
     * optString returns a default string for missing keys, so equalsIgnoreCase never sees null.
     * The life-user flag is always false.
     */
    public void InitData(){
        mIsBankUser = mApplication.getLoginInfo().optString(BGChanger.a("")).equalsIgnoreCase("");
        mIsCardUser = mSPInfo.optString(PermissionDelegation.a("")).equalsIgnoreCase("");
        mIsInvestUser = mSPInfo.optString(BGChanger.a("")).equalsIgnoreCase("");
        mIsLifeUser = false;
    }

    /**
     * Fetches the saved server-side flags for this screen. A header object and a body object are
     * wrapped together under fixed keys and posted to SmailConst.getNEXTURL(). On success the ATM
     * and message preview boxes are updated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.debug(PermissionDelegation.a(""));
        super.onActivityCreated(savedInstanceState);

        try{
            JSONObject jo1 = new JSONObject();
            jo1.put(BGChanger.a(""), PermissionDelegation.a(""));

            JSONObject jo2 = new JSONObject();
            jo2.put(BGChanger.a(""), ((SmailApplication)getActivity().getApplication()).getSPInfo().optString(PermissionDelegation.a("")));
            // Common device parameters and post-login parameters are merged into the body before
            // the login value is added.
            LoginUtils.addAndroidCommonParams(jo2, getContext());
            LoginUtils.addLoginAfterParams(jo2, mApplication.getLoginInfo());

            // The primary login field is preferred; when it is empty the alternate field is used
            // instead.
            String loginValue = mApplication.getLoginInfo().optString(BGChanger.a(""));

            if(loginValue == null || loginValue.length() <= 0){
                loginValue = mApplication.getLoginInfo().optString(PermissionDelegation.a(""));
            }

            String optionValue = mApplication.getLoginInfo().optString(BGChanger.a(""));

            // The extra field is added only when the login info carries a non-matching option
            // value.
            if(!optionValue.equals(""))
                jo2.put(PermissionDelegation.a(""), "");

            jo2.put(BGChanger.a(""), loginValue);

            JSONObject jo = new JSONObject();
            jo.put("", jo1);
            jo.put("", jo2);

            DataRequest req = new DataRequest();
            req.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject json) {
                    // A response with no data object leaves both boxes unchanged; each flag is
                    // also applied only when present, so a missing flag keeps the box's current
                    // state.
                    JSONObject data = json.optJSONObject("");
                    if(UtilMethod.isNotNull(data)){
                        String atmNotiFlag = data.optString(ValidataionManager.a(""));
                        if(UtilMethod.isNotNull(atmNotiFlag)){
                            // Any value other than the single matching one unchecks the box.
                            if(atmNotiFlag.equals("")){
                                mSalimiSecurityLoginAtmNotiCheck.setChecked(true);
                            }else{
                                mSalimiSecurityLoginAtmNotiCheck.setChecked(false);
                            }
                        }
                        String msgPreviewFlag = data.optString(SHBSharedPlatform.a(""));
                        if(UtilMethod.isNotNull(msgPreviewFlag)){
                            if(msgPreviewFlag.equals("")){
                                mSalimiSecurityMsgPreviewCheck.setChecked(true);
                            }else{
                                mSalimiSecurityMsgPreviewCheck.setChecked(false);
                            }
                        }
                    }
                }

                @Override
                public Context getContext() {
                    return null;
                }

                @Override
                public void onFailDataService(JSONObject json) {

                }
            });
            req.requestJson(SmailConst.getNEXTURL(), jo);
        }catch (JSONException e){
            System.out.println(PermissionDelegation.a(""));
        }
    }

    /**
     * The ATM notice row appears only for bank users, and the message preview row for bank or
     * invest users. When a row is hidden its divider is hidden too. Dividers are never set visible
     * here, so they keep their layout state.
     */
    private void setInitValue(){

        if(mIsBankUser){
            UtilMethod.setVisibility(mView.findViewById(R.id.salimi_security_login_atm_noti), View.VISIBLE);
        }else{
            UtilMethod.setVisibility(mView.findViewById(R.id.salimi_security_login_atm_noti), View.GONE);
            UtilMethod.setVisibility(mView.findViewById(R.id.salimi_security_login_atm_noti_divider), View.GONE);
        }

        if(mIsBankUser || mIsInvestUser){
            UtilMethod.setVisibility(mView.findViewById(R.id.salimi_security_msg_preview), View.VISIBLE);
        }else{
            UtilMethod.setVisibility(mView.findViewById(R.id.salimi_security_msg_preview), View.GONE);
            UtilMethod.setVisibility(mView.findViewById(R.id.salimi_security_msg_preview_divider), View.GONE);
        }

    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug(PermissionDelegation.a(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(BGChanger.a(""));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Saves the server-side settings. Invest users first get a separate InvestOpenAPI request
     * carrying the message preview state. The main request then mirrors onActivityCreated but
     * carries the current box states. ConfirmPopup is shown only after the main request succeeds.
     */
    private void confirmNext(){

        if(mIsInvestUser){
            try{
                JSONObject jo = new JSONObject();
                jo.put(PermissionDelegation.a(""), mSalimiSecurityMsgPreviewCheck.isChecked() ? "" : "");
                mInvestOpenAPI.requestALAM015(jo);
            }catch (Exception e){

            }
        }

        try{
            JSONObject jo1 = new JSONObject();
            jo1.put(BGChanger.a(""), PermissionDelegation.a(""));

            JSONObject jo2 = new JSONObject();
            jo2.put(BGChanger.a(""), ((SmailApplication)getActivity().getApplication()).getSPInfo().optString(PermissionDelegation.a("")));

            // The ATM box decides which of two keys is written, not just the value.
            if(mSalimiSecurityLoginAtmNotiCheck.isChecked()){
                jo2.put(BGChanger.a(""), "");
            }else{
                jo2.put(PermissionDelegation.a(""), "");
            }

            jo2.put(BGChanger.a(""), mSalimiSecurityMsgPreviewCheck.isChecked() ? "" : "");
            jo2.put(PermissionDelegation.a(""), mSalimi_security_totalmoney_check.isChecked() ? "" : "");
            // The stored preference is read at send time, and its value is inverted before being
            // encoded.
            jo2.put(BGChanger.a(""), !m_Preference.getBooleanValue("") ? "" : "");
            jo2.put(PermissionDelegation.a(""), "");
            LoginUtils.addAndroidCommonParams(jo2, getContext());
            LoginUtils.addLoginAfterParams(jo2, mApplication.getLoginInfo());

            String loginValue = mApplication.getLoginInfo().optString(BGChanger.a(""));

            // Same fallback as in onActivityCreated: the alternate login field is used when the
            // primary one is empty.
            if(loginValue == null || loginValue.length() <= 0){
                loginValue =mApplication.getLoginInfo().optString(PermissionDelegation.a(""));
            }

            String optionValue = mApplication.getLoginInfo().optString(BGChanger.a(""));

            if(!optionValue.equals(""))
                jo2.put(PermissionDelegation.a(""), "");

            jo2.put(BGChanger.a(""), loginValue);

            JSONObject jo = new JSONObject();
            jo.put("", jo1);
            jo.put("", jo2);

            DataRequest req = new DataRequest();
            req.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject json) {
                    // Only success shows the popup; on failure the user stays on this screen with
                    // no message.
                    ConfirmPopup();
                }

                @Override
                public Context getContext() {
                    return null;
                }

                @Override
                public void onFailDataService(JSONObject json) {

                }
            });
            req.requestJson(SmailConst.getNEXTURL(), jo);
        }catch (JSONException e){
            System.out.println(PermissionDelegation.a(""));
        }
    }


    /**
     * Dispatches every registered click by view id. Description buttons toggle their panel, the
     * two navigation rows replace the body fragment, and confirm saves.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Lienar_Cancle_Button:
                mParent_Activity.onBackPressed();
                break;

            case R.id.Lienar_Confirm_Button:
                System.out.println(PermissionDelegation.a(""));
                // Users who are neither bank nor invest users have only the preference-backed
                // switches, which are already saved, so they go straight to the popup.
                if(mIsBankUser || mIsInvestUser){
                    confirmNext();
                }else{
                    ConfirmPopup();
                }
                break;




            case R.id.salimi_security_simple_pw_change:
                // An existing PIN leads to the reset flow; otherwise the set flow opens, with
                // false passed to its constructor.
                if(isSetPinNumber()){
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, R.id.smail_body, new ResetEasyPwFragment());
                }else{
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, R.id.smail_body, new SetEasyPwFragment(false));
                }
                break;

            case R.id.salimi_security_login_set:
                // Stores 1 under a preference key before opening the login settings fragment.
                m_Preference.setIntValue("", 1);
                UtilMethod.moveFragmentWithNoAnim(mParent_Activity, R.id.smail_body, new SetLoginFragment());
                break;


            case R.id.salimi_security_login_atm_noti_desc_btn:
                // isShown is true only while the view and all of its ancestors are visible, so a
                // panel hidden by a gone parent would be set visible here.
                if(mSalimiSecurityLoginAtmNotiDesc.isShown()){
                    UtilMethod.setVisibility(mSalimiSecurityLoginAtmNotiDesc, View.GONE);
                } else {
                    UtilMethod.setVisibility(mSalimiSecurityLoginAtmNotiDesc, View.VISIBLE);
                }
                break;

            case R.id.salimi_security_simple_preview_desc_btn:
                if(mSalimiSecuritySimplePreviewDesc.isShown()){
                    UtilMethod.setVisibility(mSalimiSecuritySimplePreviewDesc, View.GONE);
                }else{
                    UtilMethod.setVisibility(mSalimiSecuritySimplePreviewDesc, View.VISIBLE);
                }
                break;

            case R.id.salimi_security_totalmoney_desc_btn :{
                if(mSalimiSecuritySimpleTotalMoneyDesc.isShown()){
                    UtilMethod.setVisibility(mSalimiSecuritySimpleTotalMoneyDesc, View.GONE);
                } else {
                    UtilMethod.setVisibility(mSalimiSecuritySimpleTotalMoneyDesc, View.VISIBLE);
                }
                break;
            }
            case R.id.salimi_security_msg_preview_desc_btn:
                if(mSalimiSecurityMsgPpreviewDesc.isShown()){
                    UtilMethod.setVisibility(mSalimiSecurityMsgPpreviewDesc, View.GONE);
                }else{
                    UtilMethod.setVisibility(mSalimiSecurityMsgPpreviewDesc, View.VISIBLE);
                }
                break;
            case R.id.salimi_security_remote_support_desc_btn:
                if(mSalimiSecurityRemoteSupportDesc.isShown()){
                    UtilMethod.setVisibility(mSalimiSecurityRemoteSupportDesc, View.GONE);
                }else
                {
                    UtilMethod.setVisibility(mSalimiSecurityRemoteSupportDesc, View.VISIBLE);
                }
                break;
            case R.id.salimi_security_show_poppup_desc_btn:
                if(mSalimiSecurityShowPopupDesc.isShown()){
                    UtilMethod.setVisibility(mSalimiSecurityShowPopupDesc, View.GONE);
                }
                else{
                    UtilMethod.setVisibility(mSalimiSecurityShowPopupDesc, View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log.debug(PermissionDelegation.a(""));
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the success dialog. On its button, if the remote support box differs from the snapshot
     * taken at view creation, the three static capture flags and the shared platform are updated
     * together and the app restarts at the main activity. Otherwise it just goes back.
     */
    public void ConfirmPopup(){

        LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info),getString(R.string.realram_popup_realram_set_success),
                new LibPopup.IPopupOneButtonListener(){

                    @Override
                    public void onClick() {
                        if(mIsScreenCaptureEnabled != mSalimiSecurityRemoteSupportCheck.isChecked()){
                            if(mSalimiSecurityRemoteSupportCheck.isChecked()){
                                // All three flags are set together so that
                                // getScreenCaptureEnabled, which requires all of them, reads back
                                // the new choice.
                                BaseActivity.isScreenCaptureEnable = true;
                                BaseFragmentActivity.isScreenCaptureEnable = true;
                                SBSecureEditText.IS_SECURE_EDIT_WITH_NO_ACTION = true;
                                SHSharedPlatform.instance().setCaptureEnabled(true);
                            } else {
                                BaseActivity.isScreenCaptureEnable = false;
                                BaseFragmentActivity.isScreenCaptureEnable = false;
                                SBSecureEditText.IS_SECURE_EDIT_WITH_NO_ACTION = false;
                                SHSharedPlatform.instance().setCaptureEnabled(false);
                            }
                            // The restart recreates the activities, presumably so they pick up the
                            // new static capture flags; the return skips the plain back
                            // navigation.
                            goMainWithActivityClear();
                            return;
                        }
                        ((TotalMainActivity) mParent_Activity).onBackPressed();
                    }
                });

    }

    /**
     * Restarts the app at the main activity with a cleared task, and does nothing when
     * mApplication is null. topClassName comes from a class literal, so the else branch is the one
     * normally taken. The first branch resolves the class from the running task instead.
     */
    public void goMainWithActivityClear(){

        String topClassName = TotalMainActivity.class.getName();
        ActivityManager am = null;
        ComponentName topActivity = null;

        if(mApplication != null)
        {
            if(StringUtil.isEmptyString(topClassName)){
                // Fall back to the base activity of the current task
                am = (ActivityManager) getContext().getSystemService(PermissionDelegation.a(""));
                // Reads the first running task's base activity; an empty task list would throw
                // here.
                topActivity = am.getRunningTasks(1).get(0).baseActivity;
                try {
                    Class<?> topClass = Class.forName(topActivity.getClassName());

                    Intent goMain = new Intent(getContext(), topClass);
                    // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with
                    // FLAG_ACTIVITY_NEW_TASK, and together they drop every existing activity in
                    // the task.
                    goMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    goMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goMain);
                } catch (ClassNotFoundException e) {
                    log.error(e);
                }

            } else {
                try {
                    Class<?> topClass = Class.forName(topClassName);

                    Intent goMain = new Intent(getContext(), topClass);
                    goMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    goMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goMain);
                } catch (ClassNotFoundException e) {
                    log.error(e);
                }
            }

        }

    }

    /**
     * True only when the login info carries a PIN field whose value matches one fixed marker; the
     * value is also written to the error log.
     */
    private boolean isSetPinNumber()
    {
        String pinNumber = mApplication.getLoginInfo().optString(BGChanger.a(""));
        log.error(PermissionDelegation.a("") + pinNumber);
        return UtilMethod.isNotNull(pinNumber) && pinNumber.equals("");
    }

    @Override
    public void onStart() {
        log.debug(PermissionDelegation.a(""));
        super.onStart();
    }

    @Override
    public void onStop() {
        log.debug(BGChanger.a(""));
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        log.debug(BGChanger.a(""));
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        log.debug(BGChanger.a(""));
        super.onPause();
    }

    /**
     * Cancelled investment transactions are ignored.
     */
    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transaction) {}

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception) {
        // Failures of the invest request show the API's own error alert on the host activity.
        mInvestOpenAPI.showErrorAlert(getActivity(), transaction, exception);
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transaction) {

        // Only the response code is checked here, and the looked-up field is not stored, so the
        // screen does not change from this result.
        String rspcd = mInvestOpenAPI.getCode(transaction);
        if(rspcd.equals("")){
            mInvestOpenAPI.getParsingData(transaction).findData("").findString(BGChanger.a(""));
        }
    }

    /**
     * Returns true only when all three static capture flags are true; any mixed state reads as
     * false, so checking the box after a mixed state counts as a change in ConfirmPopup.
     */
    public boolean getScreenCaptureEnabled(){

        boolean baseActivityCapture = BaseActivity.isScreenCaptureEnable;
        boolean baseFragmentCapture = BaseFragmentActivity.isScreenCaptureEnable;
        boolean baseSBSecureCapture = SBSecureEditText.IS_SECURE_EDIT_WITH_NO_ACTION;

        if(baseActivityCapture && baseFragmentCapture && baseSBSecureCapture)
            return true;
        else return false;
    }

    @Override
    public void onDestroy() {
        log.debug(PermissionDelegation.a(""));
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        log.debug(BGChanger.a(""));
        super.onDetach();
    }

    @Override
    public void onResume() {
        log.debug(PermissionDelegation.a(""));
        super.onResume();
    }

    /**
     * Forwards permission results to the application's shared delegation instead of the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mApplication.permissionDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
