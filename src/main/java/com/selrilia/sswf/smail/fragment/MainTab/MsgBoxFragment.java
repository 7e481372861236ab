package com.selrilia.sswf.smail.fragment.MainTab;

/**
 * State shared by the message-box tabs: the message a push asked to open (its id and company type, cleared once
 * shown) and which company's list must be reloaded the next time it shows.
 */
public class MsgBoxFragment {

	public static String mMessageId = null;
	public static String mType = null;

	public static boolean mIsBankRefresh = false;
	public static boolean mIsCardRefresh = false;
	public static boolean mIsLifeRefresh = false;

	private MsgBoxFragment() {
	}
}
