/*
 * Holds per-app customization as public, mutable fields: alert layouts and button texts,
 * logout-dialog texts, request result messages and loading-bar settings. Each group lives in its
 * own inner class, and their fields start as null or -1 until set. A small XOR string decoder sits
 * beside them, along with two methods that return their argument unchanged.
 */
package com.selrilia.sswf.common;

/**
 * The nested info classes are non-static, so creating one needs an existing instance, for example
 * ctx.new CustomAlertInfo().
 */
public class AppCustomContext {
	/**
	 * Of the three flags, only this one starts true.
	 */
	public boolean mIsTransparentActivitySystemAlert 	= true;
	public boolean mIsDefaultCustomAlert = false;
	public boolean mIsClosetouchOutsideCustomAlert = false;
	
	/**
	 * Every info reference starts as null and stays so until assigned from outside.
	 */
	public CustomAlertInfo mCustomSystemAlertInfo 	= null;
	public CustomAlertInfo mCustomAlertInfo 		= null;
	public CustomListAlertInfo mCustomListAlertInfo = null;
	
	public CustomLogoutTxtInfo mLogoutTxtInfo 		= null;
	public CustomRequestEventTxtInfo mReqeustEventTxtInfo = null;
	public CustomLoadingBarInfo mCustomLoadingBarInfo = null;
	
	// 고부가 자동 로그아웃 다이얼로그 화면에서 사용될 text infomation
	public class CustomLogoutTxtInfo 
	{
		public String login_time_out 		= null;
		public String login_time_sec 		= null;
		public String sswf_개인뱅크용로그아웃 	= null;
		public String login_time_exit 	    = null;
		public String login_btn_expention 	= null;
		public String login_btn_exit 		= null;
	}
	
	public class CustomRequestEventTxtInfo 
	{
	    public String REQ_MSG_SUCCESS     = null; 
	    public String REQ_MSG_FAIL_IO     = null; 
	    public String REQ_MSG_ERR_URL     = null; 
	    public String REQ_MSG_EMPTY       = null; 
	    public String REQ_MSG_ERR_PARSE   = null; 
	    public String REQ_MSG_NO_SESSION  = null; 
	    public String REQ_MSG_SVR_DEV     = null; 
	    public String REQ_MSG_SVR_LIV     = null; 
	    public String REQ_MSG_SVR_ERR     = null; 
	    public String REQ_MSG_ERR_OTHER   = null; 
	}
	
	public class CustomAlertInfo
	{
		public int mLayoutId 	= -1;
		public String mTitle 	= null;
		public String mOK 		= null;
		public String mCancel 	= null;
		public String mYES 	= null;
		public String mNO 		= null;
	}
	
	
	public class CustomListAlertInfo {
		public int mLayoutId = -1;
	}
	
	// 로딩바 정보를 Custom하기 위한 클래스.
	public class CustomLoadingBarInfo 
	{
		public int mLoadingBarLayoutId = -1;
		public String mLoadingTxt      = null;
	}
	
	/**
	 * @note 문자열 XOR 디코딩
	 * @param encoded 암호문
	 * @return String
	 */
	public static String xorDecode(String encoded) {
		// Walks from the last character toward the first, two at a time: the current character is
		// XORed with 0x15 and the one before it with 0x56. For a length of 4, indexes 3, 2, 1 and
		// 0 get 0x15, 0x56, 0x15, 0x56; for a length of 3, index 0 gets 0x15 and the break ends
		// the loop.
		int length = encoded.length();
		char[] decoded = new char[length];
		int index = length - 1;
		// 뒤에서부터 두 글자씩 0x15, 0x56 으로 번갈아 XOR
		while (index >= 0) {
			char current = encoded.charAt(index);
			int previous = index - 1;
			decoded[index] = (char) (current ^ 0x15);
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			decoded[previous] = (char) (encoded.charAt(previous) ^ 0x56);
		}
		return new String(decoded);
	}	
	
	

	/**
	 * Returns s exactly as given, null included.
	 */
	public static String F(String s) {
		return s;
	}

	/**
	 * Also returns its argument unchanged, null included.
	 */
	public static String decrypt(String s) {
		return s;
	}
}
