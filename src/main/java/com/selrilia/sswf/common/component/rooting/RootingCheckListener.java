package com.selrilia.sswf.common.component.rooting;

import com.telsarix.enginesdk.rc.RootCheckInfo;

/**
 * Result of the rooting check that the application runs for a screen.
 */
public interface RootingCheckListener {

	public void onCheck(int resultCode, RootCheckInfo rootCheckInfo);
}
