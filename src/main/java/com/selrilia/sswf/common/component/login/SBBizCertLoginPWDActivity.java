/*
 * Password screen for a business certificate, built on SBCertPwdActivity. At creation it sets the
 * shared static Constants.isDevelop from the selected certificate's 개발여부 value, unless
 * isMustDevelop forces it on. When the value changes and SmartSafe is in use, it reinitialises
 * SmartSafeManager, and it shows the 개발아이디L view only in develop mode. onComfirm sends the
 * AES-encrypted password, the key pair path for the certificate's index and, in develop mode only,
 * a typed user ID through SBBizLoginDataService. Results tagged 80001 either finish with RESULT_OK
 * or report the failure to the application.
 */
package com.selrilia.sswf.common.component.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordara.xsafe.cert.CertificateManager;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.common.component.cert.SBCertPwdActivity;
import com.selrilia.sswf.common.dataservice.SBBizLoginDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.SWFApplicationInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.SmartSafeManager;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * 사업자 인증서 및 인증서 비밀번호 입력하는 엑티비티
 */
public class SBBizCertLoginPWDActivity extends SBCertPwdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }

    private void onCreate_init() {

        //개발서버 설정값 -----------------------------
        boolean isDevelop = Constants.isDevelop;

        // The value read just above is kept so a change can be detected below. Because
        // Constants.isDevelop is static, the new value applies app-wide.
        if (!Constants.isMustDevelop) {
            if ("Y".equals(m선택인증서.findString("개발여부"))) {
                Constants.isDevelop = true;
            } else {
                Constants.isDevelop = false;
            }
        } else {
            Constants.isDevelop = true;
        }

        // Example: the previous value is false and the certificate's 개발여부 is "Y". isDevelop
        // becomes true, which differs from before, so SmartSafe is reinitialised.
        if (Constants.isSmartSafe && isDevelop != Constants.isDevelop) {
            //이전 설정과 개발서버 설정된게 다른 경우는 다시 초기화해줌.
            SmartSafeManager safer = SmartSafeManager.getInstance();
            safer.reInitSmartSafe();
        }

        //--------------------------------------
        //개발
        View v = findViewById(ResourceUtil.getResID(this, "id", "개발아이디L"));
        if (Constants.isDevelop) {
            if (v != null) {

                v.setVisibility(View.VISIBLE);
            }
        } else {
            if (v != null) {

                v.setVisibility(View.GONE);
            }
        }
        ///--------------------------------------

        SBSecureEditText set = (SBSecureEditText) findViewById(ResourceUtil.getResID(this, "id",
                "인증서비밀번호SE"));
        // Registers this activity as the listener for the password field's completion.
        set.setOnCompleteListener(this);
    }

    @Override
    protected void onComfirm() {

        SBSecureEditText set = (SBSecureEditText) findViewById(ResourceUtil.getResID(this, "id",
                "인증서비밀번호SE"));

        CertificateManager certMgt = SBCertManager.getInstance(this).getCertificateManager();
        // parseInt throws NumberFormatException if index is missing or not numeric.
        int index = Integer.parseInt(getSelectedCert().findString("index"));

        DataSet params = new DataSet("인증서로그인정보");
        params.setData("인증서비밀번호", set.getAesEncData());
        String[] keyPairPath = certMgt.getSeletedUserKey(index);

        SBBizLoginDataService service = new SBBizLoginDataService(this);

        // userId stays null outside develop mode.
        String userId = null;
        if (Constants.isDevelop) {
            TextView tv = (TextView) findViewById(ResourceUtil.getResID(this, "id", "COM_USER_ID"));
            userId = tv.getText().toString();
        }
        service.requestCertLogin(params, keyPairPath, userId);

        // The cast assumes getContext returns an Activity.
        Activity act = (Activity) getContext();
        if (act.getApplication() instanceof SWFApplicationInterface) {
            SWFApplicationInterface app = (SWFApplicationInterface) act.getApplication();
            // The application is told of the attempt only when it implements
            // SWFApplicationInterface.
            app.onCertLoginTry();
        }
    }

    @Override
    public void onCompleteDataService(RequestEvent ev) {
        super.onCompleteDataService(ev);

        // Only tag 80001 is handled here; any other tag goes only to the superclass.
        if (ev.getTag() == 80001) {
            DataSet 선택인증서 = getSelectedCert();
            // The stored password entry is removed from the selected certificate before the screen
            // returns.
            선택인증서.removeData("인증서비밀번호");

            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onFailDataService(RequestEvent ev) {

        super.onFailDataService(ev);

        // On failure the screen stays open; only the application is notified.
        if (ev.getTag() == 80001) {
            Activity act = (Activity) getContext();
            if (act.getApplication() instanceof SWFApplicationInterface) {
                SWFApplicationInterface app = (SWFApplicationInterface) act.getApplication();
                app.onCertLoginFail(ev);
            }
        }
    }
}
