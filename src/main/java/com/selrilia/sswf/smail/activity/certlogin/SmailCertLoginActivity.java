/*
 * Certificate login screen that skips the certificate list when exactly one certificate is loaded.
 * For a single certificate, onCertLoaded opens the password screen directly under request code
 * 2394823. onActivityResult passes that result to the parent as CD_SMAIL_CERT_LOGIN. It closes on
 * success, or on a cancel when only one certificate exists.
 */
package com.selrilia.sswf.smail.activity.certlogin;

import android.content.Intent;
import android.os.Bundle;

import com.selrilia.sswf.common.component.login.SBCertLoginActivity;
import com.selrilia.sswf.common.component.login.SBCertLoginPWDActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.UtilSystem;

/*
 * 인증서로그인
 * 공동인증서가 1개인경우 인증서 선택없이 로그인이 가능하도록
 */

public class SmailCertLoginActivity extends SBCertLoginActivity{
	public static int CD_SMAIL_CERT_LOGIN		= 1551;
	
	/**
	 * Set in onCertLoaded and read in onActivityResult to decide whether a cancelled password
	 * entry ends the screen.
	 */
	public int cerListCount = 0 ;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log.error(BGChanger.decode("") + requestCode + UtilSystem.decode("") + resultCode);
		
		if( requestCode == 2394823 ) {
			// Renumbers the request so the parent's result handling treats the direct password
			// launch as its own.
			super.onActivityResult(CD_SMAIL_CERT_LOGIN, resultCode, data);
			
			//에러이고 공동인증서 리스트가 1개 인경우 액티비티 종료
			if( resultCode == RESULT_CANCELED && cerListCount == 1 ) {
				finish();
			}
			
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
		
		// Runs after the parent has handled the result, then reports RESULT_OK to whoever started
		// this screen.
		if( requestCode == 2394823 && resultCode == RESULT_OK ) {
			setResult(RESULT_OK);
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onCertLoaded(DataSet ds) {

		cerListCount = ds.getChildCount();

		//로그인 공통 페이지 예외처리.
		if( cerListCount == 1 ){
			Intent intCertPass = new Intent(this, SBCertLoginPWDActivity.class);
			intCertPass.putExtra(SBCertLoginPWDActivity.KEY_SELECTED_CERT, ds);
			startActivityForResult(intCertPass, 2394823);
			
		} else {
			super.onCertLoaded(ds);
		}
		
		
	}
}
