/*
 * Serves as a pass-through entry for push notifications. onCreate reads the pushInfo extra into
 * mPushdata, then forwards it to TotalMainActivity when the application holds login info, or to
 * RootActivity otherwise, and finishes itself. handleIntent must run before moveToActivity, which
 * reads the stored field.
 */
package com.selrilia.sswf.smail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.package_.JsonKeyLookup2;
import com.package_.JsonKeys;
import com.package_.PushListener;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

/**
 * 푸쉬 처리를 위한 엑티비티.
 * onCreate 시점에서 데이터 처리를 하게 된다.
 */

public class SmailPushActivity extends Activity implements PushListener {

	/***********************************************************
	 * 멤버변수
	 ***********************************************************/
	private Logger log;
	private JsonKeyLookup2 mPushdata;

	/***********************************************************
	 * 메소드
	 ***********************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before moveToActivity, which logs through it.
		log = new Logger(this.getClass(), Constants.LOG_LEVEL);
		handleIntent(getIntent());
		
		if (checkLogin()) {
			moveToActivity(TotalMainActivity.class.getName());
		} else {
			moveToActivity(RootActivity.class.getName());
		}
	}


	private boolean checkLogin() {
		// 현재 로그인상태를 구분함.
		// Application에 저장되었는지 확인하고, 해당 정보가 있으면 true처리한다.
		BaseApplication myApp = (BaseApplication)SmailPushActivity.this.getApplication();
		// A non-null login info object is the only test; its contents are not checked.
		if (myApp.getLoginInfo() != null) {
			return true;
		} else {
			return false;
		}

	}



	// 처리가 완료되었을때 액티비티 이동.
    private void moveToActivity(String activityName) {
        log.error(JsonKeys.getKey(""));
        
        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), activityName);
        // Together with SINGLE_TOP, an existing instance of the target in the task has the
        // activities above it cleared and receives this intent through onNewIntent instead of
        // being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        intent.putExtra("pushInfo", mPushdata);
        // mPushdata may be null here when the incoming intent had no pushInfo.
        intent.putExtra("pushExecuted", true);
        startActivity(intent);

        // Removes this activity so back navigation does not return to it.
        finish();
    }


	///
	/// 전달된 인텐트로부터 데이터를 꺼내오도록 구성함.
	///
	private void handleIntent(Intent intent) {

		// Null when the extra is absent; an extra of another Serializable type throws
		// ClassCastException.
		JsonKeyLookup2 key = (JsonKeyLookup2) intent.getSerializableExtra("pushInfo");
		mPushdata = key;

	}
}
