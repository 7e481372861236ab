package com.selrilia.sswf.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.core.net.RequestEvent;

/**
 * What the framework screens ask of the program's Application.
 */
public interface SWFApplicationInterface {

	/** True when the process was recreated and the app must start over. */
	public boolean isRecreationExcetion();

	/** The program's own set-up of the framework, called once at start. */
	public void initSWF();

	/** Called when the program is ended by the framework. */
	public void applicateionTerminate();

	/** The program's own loading dialog, or null for the framework's. */
	public Dialog createLoadingBar(Context context);

	public void onCertLoginTry();

	public void onCertLoginFail(RequestEvent event);

	public void rootingCheck(Activity activity, RootingCheckListener listener);

	/** The Application of the program that hosts this one, or null when it runs on its own. */
	public android.app.Application getBaseApplicationContextSub();
}
