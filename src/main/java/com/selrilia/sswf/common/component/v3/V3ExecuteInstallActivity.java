/*
 * Activity that, on creation, registers itself with V3Launcher and runs the V3 module with the
 * device serial number, acting as its own result listener; start and patch callbacks do nothing.
 */
package com.selrilia.sswf.common.component.v3;

import android.os.Bundle;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.module.v3.V3Launcher;

/**
 * V3 설치 Activity
 *
 */
public class V3ExecuteInstallActivity extends BaseActivity implements V3MobilePlusResultListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		V3Launcher v3Launcher = V3Launcher.getInstance();
		v3Launcher.addNotV3RunningContext(this);

		v3Launcher.executeV3Module(this, v3Launcher.getSerialNumber(this), this);
	}

	@Override
	public void OnV3MobilePlusStarted() {

	}

	@Override
	public void OnPatchState(boolean patchState) {

	}

	@Override
	public void OnInstallCompleted() {

		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits one second on the UI thread before closing; an interrupt is ignored
					// and finish still runs.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				finish();
			}
		});
	}
}
