/*
 * Password screen for certificate login. Once SBCertPwdActivity has checked the password and
 * stored the certificate, onComfirm builds a DataSet holding fixed fields, the app version name
 * and the encrypted password. It sends that DataSet through the login data service. When the
 * service reports the cert-login tag as complete, the certificate is stored again and the screen
 * closes with RESULT_OK, which SBCertLoginActivity passes on.
 */
package com.selrilia.sswf.smail.common.login;

import android.app.Activity;
import android.os.Bundle;

import com.support.JsonKeyLookup;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.smail.common.component.cert.SBCertPwdActivity;

public class SBCertLoginPWDActivity extends SBCertPwdActivity {

	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// The parent's private onCreate_init has already run inside super.onCreate; this one sets
		// the listener again on the view found by name.
		if(!isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}

	private void onCreate_init() {
		SBSecureEditText passwordEdit = (SBSecureEditText) getView("\uc778\uc99d\uc11c\ube44\ubc00\ubc88\ud638");
		passwordEdit.setOnCompleteListener(this);
	}

	@Override
	public void onComfirm() {
		// A true answer from checkTransServer stops the login request here.
		if (SBCertUtil.checkTransServer(SBCertLoginPWDActivity.this,
				getSelectedCert())) {
			return;
		}

	
		SBSecureEditText passwordView = (SBSecureEditText) getView("\uc778\uc99d\uc11c\ube44\ubc00\ubc88\ud638");
		SBCertManager.getInstance(this)
				.getCertificateManager();

		Integer.parseInt(getSelectedCert().findString(
				JsonKeyLookup.decode("")));
		
		DataSet newDS = new DataSet(UtilSystem.decode(""));

		newDS.setData(
				JsonKeyLookup.decode(""),
				UtilSystem.decode(""));

		newDS.setData(
				JsonKeyLookup.decode(""),
				String.format(UtilSystem.decode(""), SystemInfo
						.getVersionName(SBCertLoginPWDActivity.this).replaceAll(JsonKeyLookup.decode(""), "")));

		newDS.setData("\uc778\uc99d\uc11c\ube44\ubc00\ubc88\ud638", passwordView.getAesEncData());

		BaseApplication app = (BaseApplication) getApplication();
		app.getLoginDataService(this).requestCertLogin(newDS.toJSONObject(), getSelectedCert());
	}

	@Override
	public void onCompleteDataService(RequestEvent aEvent) {
		super.onCompleteDataService(aEvent);

		// Other tags are left to the parent's handling only.
		if (aEvent.getTag() == SBLoginDataService.TAG_CERT_LOGIN) {
			setSelectedCertInfo(getSelectedCert());

			setResult(Activity.RESULT_OK);
			finish();
		}
	}

}
