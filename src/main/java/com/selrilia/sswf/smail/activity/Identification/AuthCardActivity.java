package com.selrilia.sswf.smail.activity.Identification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Identification by card (AuthSelActivity's third way), written from AuthSelActivity and its sibling
 * AuthAcntActivity: the card number and password go to the card company (CardOpenAPI.requestCardAuth); on the join
 * (from-flag 0 or 1) the answer becomes the identification info and the SMS check follows, else it goes back to
 * AuthSelActivity (result 5).
 */
public class AuthCardActivity extends SmailBaseActivity implements View.OnClickListener, CXTransaction.ResultOnUiThreadListener {

	private int mFromFlag = 0;
	private CardOpenAPI mCardOpenAPI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_input);
		mFromFlag = getIntent().getIntExtra("", 2);
		((EditText) findViewById(R.id.auth_input_first)).setHint(R.string.auth_card_hint);
		findViewById(R.id.auth_input_ok).setOnClickListener(this);
		mCardOpenAPI = new CardOpenAPI("", this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.auth_input_ok) {
			super.onClick(v);
			return;
		}
		String card = ((EditText) findViewById(R.id.auth_input_first)).getText().toString();
		String pw = ((EditText) findViewById(R.id.auth_input_password)).getText().toString();
		if (card.isEmpty() || pw.isEmpty()) return;
		JSONObject data = new JSONObject();
		try {
			data.put("", card);
			data.put("", pw);
		} catch (Exception e) {
		}
		showLoadingBar();
		mCardOpenAPI.requestCardAuth(data);
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
		closeLoadingBar();
		DataSet vo = mCardOpenAPI.getParsingData(cxTransaction);
		if (vo == null) return;
		Intent it = new Intent();
		if (mFromFlag == 0 || mFromFlag == 1) {
			((SmailApplication) getApplication()).setInfoIdentify(vo.toJSONObject());
			it.setClass(this, AuthSmsCfmActivity.class);
			startActivity(it);
			return;
		}
		it.putExtra("", vo);
		setResult(5, it);
		finish();
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
		closeLoadingBar();
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
		closeLoadingBar();
		mCardOpenAPI.showErrorAlert(this, cxTransaction, e);
	}
}
