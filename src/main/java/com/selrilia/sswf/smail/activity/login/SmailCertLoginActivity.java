package com.selrilia.sswf.smail.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selrilia.sswf.common.component.login.SBCertLoginActivity;
import com.selrilia.sswf.common.component.login.SBCertLoginPWDActivity;
import com.selrilia.sswf.core.data.DataSet;

/**
 * Certificate login list where tapping a row opens AuthCertPWDActivity with that row's DataSet
 * under KEY_SELECTED_CERT and waits for its result.
 */
public class SmailCertLoginActivity extends SBCertLoginActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The adapter must hold DataSet items, or this cast fails.
		DataSet cert = (DataSet) arg0.getAdapter().getItem(position); 	
		Intent next = new Intent(SmailCertLoginActivity.this, AuthCertPWDActivity.class);
		next.putExtra(SBCertLoginPWDActivity.KEY_SELECTED_CERT, cert);
		// The result comes back to this activity under request code 59996.
		startActivityForResult(next, 59996);
	}
}
