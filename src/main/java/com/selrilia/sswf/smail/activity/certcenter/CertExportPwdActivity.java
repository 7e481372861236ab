/*
 * Shows a value read from m선택인증서 across two labels after the inherited setup, and gives the base
 * CertExportCertNoActivity when it asks for that class.
 */
package com.selrilia.sswf.smail.activity.certcenter;

import android.os.Bundle;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.cert.SBCertExportPwdActivity;
import com.selrilia.sswf.smail.Util.CustomTabManager;

public class CertExportPwdActivity extends SBCertExportPwdActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				 
		 String str = m선택인증서.getString(CustomTabManager.decodeString(""));
		 // split the name at the first '('
		 int index = str.indexOf(40);
		 
		 // Example: "Kim(1234)" puts "Kim" in user1 and "(1234)" in user2, because
		 // substring(index) keeps the parenthesis. Without a '(' the whole string goes to user1
		 // and user2 keeps its layout text.
		 if(index > -1){
			 ((TextView)findViewById(R.id.user1)).setText(str.substring(0, index));
			 ((TextView)findViewById(R.id.user2)).setText(str.substring(index));
		 }
		 else{
			 ((TextView)findViewById(R.id.user1)).setText(str);
		 }
	}

	@Override
	public Class<?> getCertExportCertNoActivity() {
		return CertExportCertNoActivity.class;
	}
	
}
