package com.selrilia.sswf.smail.activity.registerService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw.SetEasyPwFragment;
import com.selrilia.sswf.smail.net.DataRequestListener;

import org.json.JSONObject;

/**
 * PIN (easy password) registration, written from its callers: the join goes here after the terms
 * (RegAgreeActivity, AuthSmsCfmActivity: mode 0) and LoginPinActivity sends a user here to set a new PIN (mode 2,
 * with the login info and login type). The PIN is entered twice and sent; on the join the answer goes on to the
 * first notification setting (RegNotiTransBankActivity, which reads it as its login info), else the screen closes.
 */
public class SetPinActivity extends SmailBaseActivity implements View.OnClickListener, DataRequestListener {

	private int mMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_easy_pw);
		mMode = getIntent().getIntExtra("", 0);
		findViewById(R.id.easy_pw_ok).setOnClickListener(this);
	}

	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.easy_pw_ok) {
			super.onClick(v);
			return;
		}
		int check = SetEasyPwFragment.checkPin(text(R.id.easy_pw_input), text(R.id.easy_pw_confirm));
		if (check != 0) {
			((TextView) findViewById(R.id.easy_pw_message)).setText(check);
			return;
		}
		showLoadingBar();
		SetEasyPwFragment.requestSavePin(text(R.id.easy_pw_input), this);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onSuccessDataService(JSONObject json) {
		closeLoadingBar();
		if (mMode == 0) {
			JSONObject info = json.optJSONObject("");
			Intent intent = new Intent(this, RegNotiTransBankActivity.class);
			intent.putExtra("", (info == null ? json : info).toString());
			startActivity(intent);
		} else {
			setResult(RESULT_OK);
		}
		finish();
	}

	@Override
	public void onFailDataService(JSONObject json) {
		closeLoadingBar();
		alert.showCustomAlert(getString(R.string.popup_title_info), json.optString(""));
	}
}
