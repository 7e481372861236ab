/*
 * Collects three notification consent choices for the life product and submits them. onCreate_init
 * reads the auto-login JSON extra, builds the top bar and pre-checks all three boxes. The OK
 * button packs each box into a JSON object inside an array and sends it with requestNotiReg. The
 * transaction callback closes the loading bar and, when the returned code matches, opens
 * RegSuccessActivity with the auto-login data.
 */
package com.selrilia.sswf.smail.activity.registerService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegNotiTransLifeActivity extends SmailBaseActivity implements View.OnClickListener, CXTransaction.ResultOnUiThreadListener {
	public Topbar mTitleBar;
	private CheckBox mLifeSettingChk_1 = null;
	private CheckBox mLifeSettingChk_2 = null;
	private CheckBox mLifeSettingChk_3 = null;
	public LifeOpenAPI lifeOpenAPI;

	public JSONObject mData_autoLoginInfo;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(isNeedRequestPermissionCheck == false){
			onCreate_init();
		}
	}

	private void onCreate_init(){
		setContentView(R.layout.activity_reg_set_noti_trans_life);

		Intent intent = getIntent();
		try {
			// A missing or malformed extra is swallowed, leaving mData_autoLoginInfo null.
			mData_autoLoginInfo =  new JSONObject(intent.getStringExtra(""));
		} catch (JSONException e) {}


		mTitleBar = new Topbar(this);
		mTitleBar.setLeftAction(false);
		mTitleBar.setRightAction(false);
		mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			@Override
			public void onRightClick() {}
			@Override
			public void onLeftClick() {
				finish();
			}
		});
		mTitleBar.setTitle(R.string.reg_noti_trans_title);
		findViewById(R.id.noti_trans_life_ok).setOnClickListener(this);

		mLifeSettingChk_1 = (CheckBox)findViewById(R.id.noti_trans_life_chk_1);
		mLifeSettingChk_2 = (CheckBox)findViewById(R.id.noti_trans_life_chk_2);
		mLifeSettingChk_3 = (CheckBox)findViewById(R.id.noti_trans_life_chk_3);

		// All three consents start checked, so pressing OK without touching them submits every box
		// as checked.
		mLifeSettingChk_1.setChecked(true);
		mLifeSettingChk_2.setChecked(true);
		mLifeSettingChk_3.setChecked(true);
		lifeOpenAPI = new LifeOpenAPI(this);
	}



	/**
	 * Without a call to super the back key does nothing, which keeps the user on this step.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		//확인
		case R.id.noti_trans_life_ok:
		{		
			JSONObject args = new JSONObject();
			
			ArrayList<JSONObject> temp = new ArrayList<>();
			// The array starts empty and receives the three consent objects in the order built
			// below.
			JSONArray jsonLst =  new JSONArray(temp);
			
			try {
				JSONObject NOFI_AGRE_LFCY_INFO = new JSONObject();
				NOFI_AGRE_LFCY_INFO.put(DrawItem.M(""), ResourceUtil.M(""));
				NOFI_AGRE_LFCY_INFO.put(DrawItem.M(""), mLifeSettingChk_1.isChecked() ? "" : "" );
				jsonLst.put(NOFI_AGRE_LFCY_INFO);
				
				JSONObject NOFI_AGRE_INVE_POI = new JSONObject();
				NOFI_AGRE_INVE_POI.put(ResourceUtil.M(""), DrawItem.M(""));
				NOFI_AGRE_INVE_POI.put(ResourceUtil.M(""), mLifeSettingChk_2.isChecked() ? "" : "" );
				jsonLst.put(NOFI_AGRE_INVE_POI);
				
				JSONObject NOFI_AGRE_SPMR_LMS = new JSONObject();
				NOFI_AGRE_SPMR_LMS.put(DrawItem.M(""), ResourceUtil.M(""));
				// Unlike the first two entries, this one is derived from the negated checkbox
				// state.
				NOFI_AGRE_SPMR_LMS.put(DrawItem.M(""), !mLifeSettingChk_3.isChecked() ? "" : "" );
				jsonLst.put(NOFI_AGRE_SPMR_LMS);
				
				// Fixed fields and the consent array are chained into args. Any JSON exception is
				// swallowed, so the request still goes out with whatever was added before the
				// failure.
				args.put(ResourceUtil.M(""), "")
				.put(DrawItem.M(""), "")
				.put(ResourceUtil.M(""), "")
				.put(DrawItem.M(""), "")
				.put(ResourceUtil.M(""), "")
				.put(DrawItem.M(""), "")
				.put(ResourceUtil.M(""), jsonLst);
				
			} catch (Exception e) {}

			showLoadingBar();
			lifeOpenAPI.requestNotiReg(args);
		}
		break;
		}
	}

	@Override
	public void onTransactionCanceledOnUiThread(CXTransaction trans) {
		closeLoadingBar();
	}

	@Override
	public void onTransactionFailedOnUiThread(CXTransaction trans, CXTransactionException ex) {
		// A failed transaction clears the spinner and shows the API's error alert; nothing else
		// changes, so OK can be pressed again.
		closeLoadingBar();
		lifeOpenAPI.showErrorAlert(this, trans, ex);
	}

	@Override
	public void onTransactionFinishedOnUiThread(CXTransaction trans) {
		closeLoadingBar();
		log.error(DrawItem.M(""));

		String code = lifeOpenAPI.getCode(trans);
		// Only a matching code moves on; any other code leaves the screen in place with the
		// spinner closed.
		if (code.equals("")) {
			moveSuccessPage();
		}
	}

	/**
	 * Launches RegSuccessActivity with request code 6000 and the auto-login JSON as a string
	 * extra.
	 */
	private void moveSuccessPage()
	{
		closeLoadingBar();
		Intent intent = new Intent();
		intent.putExtra("", mData_autoLoginInfo.toString());
		intent.setClass(RegNotiTransLifeActivity.this, RegSuccessActivity.class);
		startActivityForResult(intent, 6000);	
	}
}
