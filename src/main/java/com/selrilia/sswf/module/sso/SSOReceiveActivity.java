package com.selrilia.sswf.module.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Receives the SSO result that another app's SSOLinker sends to this package (its data URI) and hands it on
 * to this app's launch screen with the same data, as SSOLinker does when no receiving activity answers.
 */
public class SSOReceiveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (in != null) {
			in.setData(getIntent().getData());
			in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(in);
		}
		finish();
	}
}
