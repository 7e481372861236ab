/*
 * Certificate list for ordinary login. It reads KEY_SHOW_USIM and KEY_SHOW_EXPIRED from the
 * starting intent, loads matching certificates on each resume and binds the whole list, with no
 * special case for empty or single lists. Choosing one opens SBCertLoginPWDActivity with
 * REQ_CD_CERT_LOGIN. An OK result is passed on as RESULT_OK with no data Intent.
 */
package com.selrilia.sswf.common.component.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * 인증서 리스트 보여주는 엑티비티
 */
public class SBCertLoginActivity extends BaseActivity implements SBCertManager.OnCertLoadedListener {

	public static final int REQ_CD_CERT_LOGIN = 59996;

	public static final String KEY_SHOW_USIM = "KEY_SHOW_USIM";
	public static final String KEY_SHOW_EXPIRED = "KEY_SHOW_EXPIRED";
    
	/**
	 * These defaults match the intent defaults in onCreate_init, so they hold whenever that setup
	 * is skipped.
	 */
	protected boolean showUSIM = true;
	protected boolean showExpired = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
	}

	private void onCreate_init() {
		onRegisterContentView();
		
		final Intent intent = getIntent();
		this.showUSIM = intent.getBooleanExtra(KEY_SHOW_USIM, true);
	    this.showExpired = intent.getBooleanExtra(KEY_SHOW_EXPIRED, false);
	}

	/**
	 * The method is protected, so a subclass may override it to set another layout.
	 */
	protected void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_list_login"));
	}

	@Override
	public void onItemClick(final AdapterView<?> listView, final View view, final int position, final long id) {
		//인증서 리스트에서 선택
		final Adapter adapter = listView.getAdapter();
		final DataSet selectCert = (DataSet) adapter.getItem(position);

		final Intent intent = new Intent(this, SBCertLoginPWDActivity.class);
		intent.putExtra(SBCertLoginPWDActivity.KEY_SELECTED_CERT, selectCert);
		
		startActivityForResult(intent, REQ_CD_CERT_LOGIN);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancelled password screen, leaves the list open.
		if(requestCode == REQ_CD_CERT_LOGIN && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B") || v.getId() == ResourceUtil.getResID(this, "id", "sswf취소B")) {
			setResult(RESULT_CANCELED);
			finish();
		} else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B")) {
			goMain();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        if (!isNeedRequestPermissionCheck) {
            onResume_init();
        }
	}

	private void onResume_init() {
		SBCertManager cert = SBCertManager.getInstance(this);
		// The filter flags read in onCreate_init are passed here.
		cert.loadCertList(this, 0, true, this.showExpired, this.showUSIM);
	}

	@Override
	public void onCertLoaded(final DataSet certList) {
		closeLoadingBar();
		bind(certList);
	}
}
