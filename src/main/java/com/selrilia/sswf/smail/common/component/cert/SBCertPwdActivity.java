/*
 * A base screen for entering the password of one chosen certificate; subclasses supply onComfirm
 * for what follows a correct password. onCreate reads the certificate DataSet from the intent,
 * finds its index in SBCertManager, binds it to the layout and colours the expiry text.
 * checkInputPWD checks the password either through USIMCertLoader or through the
 * CertificateManager by index. goLogin stores the certificate in BaseApplication and calls
 * onComfirm only after that check passes, and both the keyboard's complete button and the confirm
 * view lead to goLogin.
 */
package com.selrilia.sswf.smail.common.component.cert;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.support.ForegroundChecker;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceTitle;

import java.util.Calendar;

public abstract class SBCertPwdActivity extends BaseActivity implements
		SBSecureEditText.OnSecureEditTextListener {
	public static String KEY_SELECTED_CERT = "";
	public static String KEY_PASSWORD = "";
	public static String KEY_PASSWORD_USIM = "";

	public void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, RegisterServiceTitle.decode(""), ForegroundChecker.decode("")));
	}

	public DataSet m선택인증서 = null;
	public SBSecureEditText passwordEdit = null;
	private TextView m만료일자T = null;

	/**
	 * Index of the chosen certificate in SBCertManager's list. It is set in onCreate_init and
	 * passed to checkSignCertPassword, and stays -1 until then.
	 */
	private int m선택인덱스 = -1;
	/**
	 * Counts wrong passwords for this activity instance only. Nothing resets it, so a correct
	 * entry does not clear earlier misses.
	 */
	private int passwdInvaliedCount = 0;

	public String mMessage인증서암호입력오류 = "";
	public String mMessage인증서암호오류 = "";
	public String mMessage인증서암호오류초과 = "";

	private boolean checkInputPWD() {
		SBSecureEditText pwdET = (SBSecureEditText) getView("");
		// Certificates whose field equals this value take the USIMCertLoader path; all others are
		// checked through CertificateManager.
		if (StringUtil.isEqualString(
				m선택인증서.findString(RegisterServiceTitle.decode("")), ForegroundChecker.decode(""))) {
			USIMResult result = USIMCertLoader.verifyPassword(m선택인증서,
					pwdET.getAesEncData());

			// A nonzero result code is a failed check. Its own message is shown, and the
			// wrong-password counter below is not touched.
			if (result.getResultCode() != 0) {
				alert.showSystemAlert(result.getResultMsg());
				return false;
			} else {
				// The encrypted password is kept in the certificate DataSet, which goLogin then
				// hands to BaseApplication.
				m선택인증서.setData(KEY_PASSWORD, pwdET.getAesEncData());
			}
		} else {
			if (pwdET.isEmptyData()) {
				alert.showSystemAlert(mMessage인증서암호입력오류);
				return false;
			}
			CertificateManager certManager = SBCertManager.getInstance(this)
					.getCertificateManager();
			boolean isTrue = false;
			try {
				isTrue = certManager.checkSignCertPassword(m선택인덱스,
						pwdET.getAesEncData(), 1);
			} catch (INIXSAFEException e) {
				log.debug(e);
			}

			if (!isTrue) {
				passwdInvaliedCount++;
				// With a limit of 5, the first miss shows the message formatted with 4 tries left
				// and the fourth miss with 1. The fifth miss shows the finishing alert instead.
				if (passwdInvaliedCount < 5) {
					alert.showSystemAlert(String.format(mMessage인증서암호오류,
							5 - passwdInvaliedCount));
				} else {
					alert.showSystemFinishAlert(mMessage인증서암호오류초과);
				}
				passwordEdit.clearData();
				return false;
			} else {
				m선택인증서.setData(KEY_PASSWORD, pwdET.getAesEncData());
			}
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == (ResourceUtil.getResID(this, "",
				RegisterServiceTitle.decode("")))) {
			goLogin();
		} else if (v.getId() == (ResourceUtil.getResID(this, "",
				ForegroundChecker.decode(""))) || v.getId() == (ResourceUtil.getResID(this, "",
								RegisterServiceTitle.decode("")))) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (v.getId() == (ResourceUtil.getResID(this, "",
				ForegroundChecker.decode(""))))
			goMain();
	}

	/**
	 * The certificate must be read and its index found before the layout is set, the password view
	 * is looked up and the DataSet is bound.
	 */
	private void onCreate_init() {
		m선택인증서 = (DataSet) getIntent().getSerializableExtra("");

		m선택인덱스 = SBCertManager.getInstance(this)
				.getSelectedIndex(m선택인증서);

		onRegisterContentView();

		passwordEdit = (SBSecureEditText) findViewById(ResourceUtil.getResID(
				this, "",
				RegisterServiceTitle.decode("")));

		if (passwordEdit != null) {
			passwordEdit.setOnCompleteListener(this);
			passwordEdit.setFocusable(true);
			passwordEdit.setFocusableInTouchMode(true);
		}

		m만료일자T = (TextView) findViewById(ResourceUtil.getResID(
				this, "",
				ForegroundChecker.decode("")));

		bind(m선택인증서);
		
		String value = m선택인증서.findString(RegisterServiceTitle.decode(""));
		if(!StringUtil.isEmptyString(value)) {
		String[] dateList = value.split(ForegroundChecker.decode(""));
		Calendar caluser = Calendar.getInstance();
		Calendar curDate = Calendar.getInstance();
		caluser.set(Calendar.YEAR, Integer.parseInt(dateList[0]));
		caluser.set(Calendar.MONTH, Integer.parseInt(dateList[1])-1);
		caluser.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateList[2]));
		
		// Same one-month margin as in SBCertManagerAdapter. The colour is only ever set here,
		// never reset, because each new screen starts with the layout's own colour.
		caluser.add(Calendar.MONTH, -1);
		
		
		if (curDate.after(caluser)) {
			m만료일자T.setTextColor(SBConst.COLOR_EXPIRED_DATE_CERT);
			}
		}
	}

	public void goLogin() {
		if (checkInputPWD()) {
			BaseApplication app = (BaseApplication) getApplication();
			app.setSelectedCertInfo(m선택인증서);

			onComfirm();
		}
	}

	public abstract void onComfirm();

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// Initialisation is skipped while the inherited isNeedRequestPermissionCheck flag is set;
		// onPostResume tests the same flag before requesting focus.
		if(!isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		if(!isNeedRequestPermissionCheck) {
			onPostResume_init();
		}
	}

	public DataSet getSelectedCert() {
		return m선택인증서;
	}

	private void onPostResume_init() {
		if (passwordEdit != null)
			passwordEdit.requestFocus();
	}

	@Override
	public void onCompleteButtonTouch() {
		goLogin();
	}
}
