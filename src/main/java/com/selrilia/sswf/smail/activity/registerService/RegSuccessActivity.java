package com.selrilia.sswf.smail.activity.registerService;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.common.SmailBaseActivity;

/**
 * The end of a company's notification registration: it says the registration is done, and its button answers the
 * registration screen (RESULT_OK) that opened it.
 */
public class RegSuccessActivity extends SmailBaseActivity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smail_reg_success);
		findViewById(R.id.reg_success_confirm).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.reg_success_confirm) {
			setResult(Activity.RESULT_OK, getIntent());
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_OK, getIntent());
		super.onBackPressed();
	}
}
