package com.selrilia.sswf.smail.telsarix;

import com.telsarix.enginesdk.rc.RootCheckInfo;

/**
 * Result of SmailApplication.checkRooting: the engine's check result, or its failure code.
 */
public interface RootingCheckListener {

	public void onCheck(int resultCode, RootCheckInfo rootCheckInfo);

	public void onFail(int code);
}
