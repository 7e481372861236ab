/*
 * Lets the user enter the password of a certificate passed in through the 선택인증서 intent extra, and
 * checks it before handing off to a subclass. Setup looks up the certificate's index in
 * SBCertManager, binds its fields to the layout and colours the expiry label. The confirm button
 * and keyboard completion both go through goLogin. goLogin verifies the password, through
 * USIMCertLoader for USIM-stored certificates and through CertificateManager for all others. It
 * then stores the encrypted value under KEY_PASSWORD, records the certificate in the application
 * and calls onComfirm.
 */
package com.selrilia.sswf.common.component.cert;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

import java.util.Calendar;

/**
 * <p/>
 * 설명 : 인증서 암호입력<br>
 */
public abstract class SBCertPwdActivity extends BaseActivity  implements SBSecureEditText.OnSecureEditTextListener{

    // 선택한 인증서 정보
    public static String KEY_SELECTED_CERT = "선택인증서";
    /**
     * Key under which the verified password, in the form returned by getAesEncData, is stored in
     * the selected certificate DataSet.
     */
    public static String KEY_PASSWORD = "인증서비밀번호";
    public static String KEY_PASSWORD_USIM = "유심인증서비밀번호";

    protected DataSet m선택인증서 = null;

    protected SBSecureEditText passwordEdit = null;
    private TextView m만료일자T = null;
    /**
     * Index of the selected certificate as known to SBCertManager; it is the index passed to
     * checkSignCertPassword.
     */
    private int m선택인덱스 = -1;

    /**
     * Counts wrong passwords for non-USIM certificates on this screen; the fifth failure triggers
     * the finishing alert.
     */
    private int passwdInvaliedCount = 0;

    protected String mMessage인증서암호입력오류 = "인증서 암호를 입력하여 주십시오.";
    protected String mMessage인증서암호오류 = "선택된 인증서 암호가 맞지 않습니다.\n암호를 다시 입력하십시오.\n(남은재시도횟수 : %d)";
    protected String mMessage인증서암호오류초과 = "인증서 암호입력회수(5회)를 초과하였습니다.\n계속해서 서비스를 이용하시려면 처음부터 다시 거래하여 주시기 바랍니다.\n이전화면으로 이동합니다.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs here only when the BaseActivity flag isNeedRequestPermissionCheck is false.
        if(isNeedRequestPermissionCheck == false){
            onCreate_init();
        }
    }
    private void onCreate_init() {
        m선택인증서 = (DataSet) this.getIntent().getSerializableExtra("선택인증서");
        m선택인덱스 = SBCertManager.getInstance(this).getSelectedIndex(m선택인증서);
        onRegisterContentView();
        passwordEdit = (SBSecureEditText) this.findViewById(ResourceUtil.getResID(this, "id", "인증서비밀번호SE"));
        if (passwordEdit != null) {
            passwordEdit.setOnCompleteListener(this);
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
        }

        m만료일자T = (TextView) findViewById(ResourceUtil.getResID(this, "id", "만료일자T"));
        bind(m선택인증서);
        // 인증서 만료일자를 판단하여 색상을 변경한다.
        String strDate = m선택인증서.findString("expire");
        if (!StringUtil.isEmptyString(strDate)) {
            // expire is expected as year.month.day separated by dots. The month in the string is
            // 1-based while Calendar months are 0-based, hence the minus one. Subtracting a
            // further month sets the threshold one month before expiry, so a certificate in its
            // final month, or already past expiry, shows in the expired colour.
            String[] arrDate = strDate.split("\\.");
            Calendar curr = Calendar.getInstance();
            Calendar cert = Calendar.getInstance();
            cert.set(Calendar.YEAR, Integer.parseInt(arrDate[0]));
            cert.set(Calendar.MONTH, Integer.parseInt(arrDate[1]) - 1);
            cert.set(Calendar.DAY_OF_MONTH, Integer.parseInt(arrDate[2]));
            cert.add(Calendar.MONTH, -1);

            if (curr.after(cert)) {
                m만료일자T.setTextColor(SBConst.COLOR_EXPIRED_DATE_CERT);

            }

        }
    }

    protected void onRegisterContentView() {
        setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_login_pwd_login"));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if(isNeedRequestPermissionCheck == false){
            onPostResume_init();
        }
    }
    private void onPostResume_init() {
        if (passwordEdit != null) {
            passwordEdit.requestFocus();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == ResourceUtil.getResID(this, "id", "sswf확인B")) { // 확인
            goLogin();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B") || v.getId() == ResourceUtil.getResID(this, "id", "sswf취소B")) {
            this.setResult(RESULT_CANCELED);
            this.finish();
        } else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B")) {
            goMain();
        }
    }

    protected void goLogin() {

        if (checkInputPWD() == true) {// 인증서 암호 입력내용 오류 판단 실패시 팝업창 오류 메세지 출력
            BaseApplication app = (BaseApplication) this.getApplication();
            app.setSelectedCertInfo(m선택인증서);

            this.onComfirm();
        }
    }

    /**
     * 인증서 비밀번호 입력내용 오류 판단 실패시 메세지 출력
     */
    private boolean checkInputPWD() {

        SBSecureEditText set = (SBSecureEditText) getView("인증서비밀번호");
        // 패스워드 체크

        if (StringUtil.isEqualString(m선택인증서.findString("storage"), "[USIM]")) {

            // USIM certificates are verified by the loader without the empty-input check used
            // below. Any non-zero result code is reported with its own message.
            USIMResult res = USIMCertLoader.verifyPassword(m선택인증서, set.getAesEncData());
            if (res.getResultCode() != 0) {
                alert.showSystemAlert(res.getResultMsg());
                return false;
            }
            m선택인증서.setData(KEY_PASSWORD, set.getAesEncData());
        } else {
            if (set.isEmptyData()) {
                alert.showSystemAlert(mMessage인증서암호입력오류);
                return false;
            }

            CertificateManager certMgt = SBCertManager.getInstance(this).getCertificateManager();

            boolean isOK = false;
            // An INIXSAFEException leaves isOK false, so it is handled as a wrong password and
            // counts toward the limit.
            try {
                // 인증서 암호 검증
                isOK = certMgt.checkSignCertPassword(m선택인덱스, set.getAesEncData(),1);
            } catch (INIXSAFEException e) {
                e.printStackTrace();
            }
            if (!isOK) {
                passwdInvaliedCount++;
                // The remaining tries shown are 5 minus the failures. After the first wrong entry
                // the message shows 4, after the fourth it shows 1, and the fifth failure shows
                // the over-limit finishing alert instead.
                if (passwdInvaliedCount < 5) {
                    alert.showSystemAlert(String.format(mMessage인증서암호오류, 5 - passwdInvaliedCount));
                } else {
                    alert.showSystemFinishAlert(mMessage인증서암호오류초과);
                }
                // The field is emptied after every wrong entry so the next try starts blank.
                passwordEdit.clearData();
                return false;
            }
            m선택인증서.setData(KEY_PASSWORD, set.getAesEncData());
        }

        return true;
    }

    protected DataSet getSelectedCert() {
        return m선택인증서;
    }

    protected abstract void onComfirm();

    /* OnSecureEditTextListener 구현부  */

    @Override
    public void onCompleteButtonTouch() {
    	goLogin();
    }

}
