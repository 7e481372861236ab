/*
 * Lists certificates for login and hands the chosen one to SBCertLoginPWDActivity. onCreate reads
 * whether USIM and expired certificates are shown, each onResume asks SBCertManager to load the
 * list with those flags, and onCertLoaded binds the result. Picking an item starts the password
 * screen for a result, and an OK from it is passed on as this screen closes.
 */
package com.selrilia.sswf.smail.common.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.support.ResponseKeys;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.common.component.cert.SBCertManager;

public class SBCertLoginActivity extends BaseActivity implements
		SBCertManager.OnCertLoadedListener {
	/**
	 * Request code for the password screen, matched again in onActivityResult.
	 */
	public static final int REQ_CD_CERT_LOGIN = 59996;

	public static final String KEY_SHOW_USIM = "KEY_SHOW_USIM";

	public static final String KEY_SHOW_EXPIRED = "KEY_SHOW_EXPIRED";

	public boolean showUSIM = true;
	public boolean showExpired = false;

	public void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, SSOAppInfo.decode(""), ResponseKeys.decode("")));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is loaded again on every resume, including a return from the password screen,
		// with the flags read in onCreate_init.
		if(!isNeedRequestPermissionCheck) {
			onResume_init();
		}
	}

	private void onResume_init() {
		SBCertManager certManager = SBCertManager.getInstance(SBCertLoginActivity.this);
		certManager.loadCertList(this, 0, true, showExpired, showUSIM);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancel from the password screen, leaves this list open.
		if ((requestCode == REQ_CD_CERT_LOGIN) && (resultCode == Activity.RESULT_OK)){
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		DataSet data = (DataSet) parent.getAdapter().getItem(pos);
		Intent intent = new Intent(this, SBCertLoginPWDActivity.class);

		// The row's DataSet travels as an intent extra, which SBCertPwdActivity reads back with
		// getSerializableExtra.
		intent.putExtra(SBCertLoginPWDActivity.KEY_SELECTED_CERT, data);

		startActivityForResult(intent, REQ_CD_CERT_LOGIN);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!isNeedRequestPermissionCheck) {
			onCreate_init();
		}

	}

	private void onCreate_init() {
		onRegisterContentView();

		Intent intent = getIntent();
		// Without extras from the caller, USIM certificates are shown and expired ones hidden.
		showUSIM = intent.getBooleanExtra(KEY_SHOW_USIM, true);
		showExpired = intent.getBooleanExtra(KEY_SHOW_EXPIRED, false);
	}

	@Override
	public void onCertLoaded(DataSet result) {
		closeLoadingBar();
		bind(result);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtil.getResID(this, "",
				ResponseKeys.decode("")) ||

		v.getId() == ResourceUtil.getResID(this, "", SSOAppInfo
				.decode(""))) {
			setResult(RESULT_CANCELED);
			finish();
		} else {
			if (v.getId() == (ResourceUtil.getResID(this, "",
					ResponseKeys.decode("")))) {
				goMain();
			}
		}
	}
}
