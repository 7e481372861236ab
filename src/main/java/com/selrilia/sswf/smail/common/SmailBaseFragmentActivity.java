package com.selrilia.sswf.smail.common;

import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.smail.SmailApplication;

/**
 * Base of the smail screens that host fragments (main, preview, settings): the fragment-activity counterpart of
 * SmailBaseActivity. Its fragments ask it whether the permission request is still running before they build views.
 */
public class SmailBaseFragmentActivity extends BaseFragmentActivity {

	/** True while the screen waits for the user to grant the permissions it needs. */
	public boolean getIsNeedRequestPermissionCheck() {
		return isNeedRequestPermissionCheck;
	}

	public void setMoveMenuId(String menuId) {
		((SmailApplication) getApplication()).setMoveMenuId(menuId);
	}

	public SmailApplication getSmailApplication() {
		return (SmailApplication) getApplication();
	}
}
