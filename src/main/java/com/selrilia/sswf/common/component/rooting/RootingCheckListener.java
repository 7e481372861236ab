package com.selrilia.sswf.common.component.rooting;

import com.telsarix.enginesdk.rc.RootCheckInfo;

/**
 * Result of the rooting check that the application runs for a screen (rootingCheck), or of
 * SmailApplication.checkRooting, which also reports the engine's failure code.
 */
public interface RootingCheckListener {

	public void onCheck(int resultCode, RootCheckInfo rootCheckInfo);

	/** The check could not run (SmailApplication.checkRooting); the screens' own checks leave it out. */
	public default void onFail(int code) {
	}
}
