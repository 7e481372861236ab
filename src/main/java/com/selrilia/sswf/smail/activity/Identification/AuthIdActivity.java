package com.selrilia.sswf.smail.activity.Identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;

import org.json.JSONObject;

/**
 * Identification by the bank's ID and password (AuthSelActivity's fourth way), written from AuthSelActivity and its
 * sibling AuthAcntActivity: the ID and password go to the server as LoginIdActivity sends them; on the join
 * (from-flag 0 or 1) the answer becomes the identification info and the SMS check follows, else the answer goes
 * back to AuthSelActivity (result 5).
 */
public class AuthIdActivity extends SmailBaseActivity implements View.OnClickListener, DataRequestListener {

	private int mFromFlag = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_input);
		mFromFlag = getIntent().getIntExtra("", 2);
		((EditText) findViewById(R.id.auth_input_first)).setHint(R.string.auth_id_hint);
		findViewById(R.id.auth_input_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.auth_input_ok) {
			super.onClick(v);
			return;
		}
		String id = ((EditText) findViewById(R.id.auth_input_first)).getText().toString();
		String pw = ((EditText) findViewById(R.id.auth_input_password)).getText().toString();
		if (id.isEmpty() || pw.isEmpty()) return;
		try {
			JSONObject header = new JSONObject();
			LoginUtils.addAndroidCommonParams(header, this);
			JSONObject data = new JSONObject();
			data.put("", id);
			data.put("", pw);
			JSONObject root = new JSONObject();
			root.put("", header);
			root.put("", data);
			DataRequest request = new DataRequest();
			request.setRequestListener(this);
			request.requestJson(SmailConst.getNEXTURL(), root);
		} catch (Exception e) {
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void onSuccessDataService(JSONObject json) {
		JSONObject info = json.optJSONObject("");
		if (info == null) info = json;
		Intent it = new Intent();
		if (mFromFlag == 0 || mFromFlag == 1) {
			((SmailApplication) getApplication()).setInfoIdentify(info);
			it.setClass(this, AuthSmsCfmActivity.class);
			startActivity(it);
			return;
		}
		it.putExtra("", new DataSet(info));
		setResult(5, it);
		finish();
	}

	@Override
	public void onFailDataService(JSONObject json) {
		alert.showCustomAlert(getString(R.string.smail_alert_title_notice), json.optString(""));
	}
}
