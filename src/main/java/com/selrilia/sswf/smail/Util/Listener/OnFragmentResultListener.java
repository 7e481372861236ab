package com.selrilia.sswf.smail.Util.Listener;

/**
 * Result of a fragment handed back to the screen or fragment that opened it (what the result holds depends on the
 * fragment: a success flag, counts, the chosen item).
 */
public interface OnFragmentResultListener {

	public void onResult(Object... args);
}
