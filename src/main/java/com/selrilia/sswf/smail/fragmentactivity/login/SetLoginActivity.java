/*
 * Shows a login settings screen by inflating its layout and placing a SetLoginFragment, built with
 * true, into that layout's container.
 */
package com.selrilia.sswf.smail.fragmentactivity.login;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetLogin.SetLoginFragment;

public class SetLoginActivity extends SmailBaseFragmentActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		// Setup runs here only when the inherited isNeedRequestPermissionCheck flag is false;
		// otherwise this method sets no content view and adds no fragment.
		if (!isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}

	private void onCreate_init() {
		setContentView(R.layout.smail_login_layout_setting);

		FragmentManager     mFragmentManager = getSupportFragmentManager();
		FragmentTransaction mFragTrans       = mFragmentManager.beginTransaction();
		SetLoginFragment mSmailSetLoginFragment = new SetLoginFragment(true);
		mFragTrans.replace(R.id.smail_layout_loginsetting, mSmailSetLoginFragment);
		mFragTrans.commit();
	}
}
