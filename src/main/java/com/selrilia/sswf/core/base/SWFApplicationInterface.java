package com.selrilia.sswf.core.base;

import android.app.Activity;

import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.core.net.RequestEvent;

/**
 * What the framework screens ask of the program's Application.
 */
public interface SWFApplicationInterface {

	/** True when the process was recreated and the app must start over. */
	public boolean isRecreationExcetion();

	public void onCertLoginTry();

	public void onCertLoginFail(RequestEvent event);

	public void rootingCheck(Activity activity, RootingCheckListener listener);
}
