/*
 * Offers the certificate menu and starts the import, QR copy, export and management screens.
 * onCreate registers for a permission check before super.onCreate. onCreate_init then runs only
 * when no check is pending, and addUsesPermissionForCheck supplies the two permissions. The isUSIM
 * extra is forwarded to the management screen. A confirm dialog flips the boolean preference
 * "isCertListAll" for showing all certificates.
 */
package com.selrilia.sswf.common.component.cert;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.util.ResourceUtil;

public class SBCertMenuActivity extends BaseActivity {
	
	protected boolean isUSIM = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        
		// Called before super.onCreate.
		this.setCheckUsesPermission(this, true);
		super.onCreate(savedInstanceState);
		
	    if (!this.isNeedRequestPermissionCheck) { onCreate_init(); }
	}

	private void onCreate_init() {

		// Defaults to true when the caller sends no extra.
		isUSIM = getIntent().getBooleanExtra("isUSIM", true);		
		
		onRegisterContentView();
		
		getIntentDataSet();
		
		if(isUSIM){
			log.debug(">>>>>>>>>> SBCertMenuActivity:USIM 인증서 활성화");		
		}else{
			log.debug(">>>>>>>>>> SBCertMenuActivity:USIM 인증서 비활성화");		
		}
		
		
		int _id_sswf인증서전체보기B = ResourceUtil.getResID(this, "id", "sswf인증서전체보기B");
				
		// An id of -1 or lower means the layout has no such button, and the block is skipped.
		// Otherwise SBConst.ENABLE_CERT_LIST_ALL decides whether it is shown.
		if(-1 < _id_sswf인증서전체보기B) {
			
			View _view_sswf인증서전체보기B = findViewById(_id_sswf인증서전체보기B);
			
			if(_view_sswf인증서전체보기B != null) {
				
				if(SBConst.ENABLE_CERT_LIST_ALL) {
					
					_view_sswf인증서전체보기B.setVisibility(View.VISIBLE);
					
				} else {
					
					_view_sswf인증서전체보기B.setVisibility(View.GONE);
					
				}
				
			}
			
		}
		
	}

	protected void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, "layout","sswf_cert_menu"));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == ResourceUtil.getResID(this, "id","sswf이전B")){
			finish();
		}else if(v.getId() == ResourceUtil.getResID(this, "id","sswf가져오기B")){
			// Unlike the list screen's getCertImportActivity, a LIB_TYPE other than BIZ or PRIVATE
			// makes this button do nothing.
			if(SBConst.LIB_TYPE == SBConst.LIB_TYPE_BIZ){
				startActivity(SBCertImportActivity.class);
			}else if(SBConst.LIB_TYPE == SBConst.LIB_TYPE_PRIVATE){
				startActivity(SBCertPrivImportActivity.class);
			}
		}else if(v.getId()== ResourceUtil.getResID(this, "id","sswf간편복사B")){
			startActivity(SBCertQRImportActivity.class);
		}else if(v.getId()== ResourceUtil.getResID(this, "id","sswf내보내기B")){
			startActivity(SBCertExportActivity.class);
		}else if(v.getId()== ResourceUtil.getResID(this, "id","sswf인증서관리B")){
			// The only target that receives isUSIM. The other screens go through the plain
			// startActivity(Class) helper without extras.
			Intent intent = new Intent(this, SBCertManagerActivity.class);
			intent.putExtra("isUSIM", isUSIM);
			startActivity(intent);
		}else if(v.getId()== ResourceUtil.getResID(this, "id","탑홈B")){
			goMain();			
		}else if(v.getId() == ResourceUtil.getResID(this, "id","sswf인증서전체보기B")) {
			showConfirmFroCertListType();
		}
		
	}
	
	private void startActivity(Class c){
		Intent intent = new Intent(this, c);
        startActivity(intent);
	}
	
	protected void showConfirmFroCertListType() {
		
		final SWPreference swPreference = new SWPreference(getApplicationContext());
		
		// Defaults to false. The current value selects the message: 안내02 when it is on, 안내01 when
		// it is off.
		final boolean isCertListAll = swPreference.getBoolean("isCertListAll", false);
		
		int messageId;
		
		if(isCertListAll) {
			
			messageId = ResourceUtil.getResID(this, "string", "sswf_인증서_인증서전체보기_안내02");
			
		} else {
			
			messageId = ResourceUtil.getResID(this, "string", "sswf_인증서_인증서전체보기_안내01");
			
		}
		
		int titleId = ResourceUtil.getResID(this, "string", "sswf_알럿타이틀");
		
		String title = "";
		
		// If the title string cannot be resolved, the dialog gets an empty title.
		if(-1 < titleId) {
			
			title = getString(titleId);
			
		}
		
		alert.showCustomConfirmMsgYesNo(
				title
				, getString(messageId)
				, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						// Writes the inverse of the value read when the dialog opened. The No
						// button has no listener, so the preference stays as it was.
						swPreference.putData("isCertListAll", isCertListAll ? false : true);
						
					}
					
				}
				, null
		);
		
	}
	
	@SuppressLint("NewApi")	
	@Override
	public void addUsesPermissionForCheck() {
		
		// Requested together with the permission check set up in onCreate.
		setUsesPermission(android.Manifest.permission.READ_PHONE_STATE);
		setUsesPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		
	}
	
}
