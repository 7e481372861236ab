package com.selrilia.sswf.common.view;

/**
 * Receives what was typed on the secure keypad of the screen (see BaseActivity.setOnNFilterListener).
 */
public interface NFilterListener {

	public void onSecureKeypadData(boolean isComplete, String encdata, String dumyData, String plaintxt);
}
