/*
 * Holds an optional AppCustomContext and tracks which of its customization sections are present as
 * bits in mFlag. setAppCustomContext is the entry point: it clears the flags, sets one bit per
 * non-null section, and copies the request-event texts into RequestEvent's static message fields,
 * falling back to built-in Korean defaults. The getters and boolean queries read the stored
 * context and give fixed fallbacks when it is null.
 */
package com.selrilia.sswf.common;

import com.selrilia.sswf.core.net.RequestEvent;

public class AppCustomContextHelper {

	/**
	 * Each constant below has its own bit, so sections can be combined and tested independently.
	 */
	private int mFlag 	= 0;
	public static final int CUSTOM_SYSTEM_ALERT 	= 0x1;
	public static final int CUSTOM_ALERT 			= 0x2;
	public static final int TRANSPARENT_ACTIVITY_STRING	= 0x4;
	public static final int REQUEST_EVENT_STRING	= 0x8;
	public static final int CUSTOM_LIST_ALERT		= 0x10;
	public static final int CUSTOM_LOADING_BAR		= 0x20;
	
	/**
	 * Assigning this field directly skips setAppCustomContext, so mFlag and the RequestEvent texts
	 * are left as they were.
	 */
	public AppCustomContext mAppContext = null;
	
	/**
	 * Each section getter returns null both when no context is set and when the context lacks that
	 * section.
	 */
	public AppCustomContext.CustomLogoutTxtInfo getLogoutTxtInfo() {
		if ( mAppContext == null )
			return null;
			
		return mAppContext.mLogoutTxtInfo;
	}
	
	public AppCustomContext.CustomLoadingBarInfo getCustomLoadingBarInfo() {
		if ( mAppContext == null )
			return null;
			
		return mAppContext.mCustomLoadingBarInfo;
	}
	
	public AppCustomContext.CustomAlertInfo getCustomSystemAlertInfo() {
		if ( mAppContext == null )
			return null;
			
		return mAppContext.mCustomSystemAlertInfo;
	}
	public AppCustomContext.CustomAlertInfo getCustomAlertInfo() {
		if ( mAppContext == null )
			return null;
			
		return mAppContext.mCustomAlertInfo;
	}
	
	public AppCustomContext.CustomListAlertInfo getCustomListAlertInfo() {
		if ( mAppContext == null )
			return null;
			
		return mAppContext.mCustomListAlertInfo;		
	}
	
	public AppCustomContext.CustomRequestEventTxtInfo getReqeustEventTxtInfo() {
		if ( mAppContext == null )
			return null;
			
		return mAppContext.mReqeustEventTxtInfo;			
	}
	
	private void setCustomEventTxtInfo(AppCustomContext.CustomRequestEventTxtInfo info) {
		
		// A null section restores every RequestEvent text to its default, so an earlier custom set
		// does not linger.
		if ( info == null ) {
			// 로컬 기본값으로 설정함. 다시 defalut로 명기
			RequestEvent.REQ_MSG_SUCCESS 	= "정상적으로 데이터를 수신하였습니다.";
			RequestEvent.REQ_MSG_FAIL_IO 	= "네트워크 연결에 실패하였습니다.";
			RequestEvent.REQ_MSG_ERR_URL 	= "요청하신 URL이 존재하지 않습니다.";
			RequestEvent.REQ_MSG_EMPTY 		= "응답결과가 존재하지 않습니다.";
			RequestEvent.REQ_MSG_ERR_PARSE 	= "데이터파싱중에 오류가 발생하였습니다.";
			RequestEvent.REQ_MSG_NO_SESSION = "세션이 종료 되었습니다.";
			RequestEvent.REQ_MSG_SVR_DEV 	= "개발인증서로 로그인하였습니다. 재시작 후 사용해 주세요.";
			RequestEvent.REQ_MSG_SVR_LIV 	= "운영인증서로 로그인하였습니다. 재시작 후 사용해 주세요.";
			RequestEvent.REQ_MSG_SVR_ERR	= "서버에서 오류가 발생하였습니다.";
			RequestEvent.REQ_MSG_ERR_OTHER 	= "알수 없는 오류가 발생하였습니다.";
			return;
		}
		// Fields are copied as given, so a null field in info becomes null in RequestEvent rather
		// than the default.
		RequestEvent.REQ_MSG_SUCCESS 	= info.REQ_MSG_SUCCESS;
		RequestEvent.REQ_MSG_FAIL_IO 	= info.REQ_MSG_FAIL_IO;
		RequestEvent.REQ_MSG_ERR_URL 	= info.REQ_MSG_ERR_URL;
		RequestEvent.REQ_MSG_EMPTY 		= info.REQ_MSG_EMPTY;
		RequestEvent.REQ_MSG_ERR_PARSE 	= info.REQ_MSG_ERR_PARSE;
		RequestEvent.REQ_MSG_NO_SESSION = info.REQ_MSG_NO_SESSION;
		RequestEvent.REQ_MSG_SVR_DEV 	= info.REQ_MSG_SVR_DEV;
		RequestEvent.REQ_MSG_SVR_LIV 	= info.REQ_MSG_SVR_LIV;
		RequestEvent.REQ_MSG_SVR_ERR	= info.REQ_MSG_SVR_ERR;
		RequestEvent.REQ_MSG_ERR_OTHER 	= info.REQ_MSG_ERR_OTHER;
	}
	
	/**
	 * Flags are reset before any bit is added, so a replacement context reports only its own
	 * sections.
	 */
	public void setAppCustomContext( AppCustomContext context) {
		mAppContext = context;
		
		initAppCustomContext();
		if ( context == null ) {
			setCustomEventTxtInfo((AppCustomContext.CustomRequestEventTxtInfo) null);
			return;
		}
		
		initAppCustomContext();
		
		if ( context.mCustomSystemAlertInfo != null )
			addFlag( CUSTOM_SYSTEM_ALERT );	
		
		if ( context.mCustomAlertInfo != null )
			addFlag( CUSTOM_ALERT );	
		
		if ( context.mLogoutTxtInfo != null )
			addFlag( TRANSPARENT_ACTIVITY_STRING );	
		
		if ( context.mCustomListAlertInfo != null )
			addFlag( CUSTOM_LIST_ALERT );
		
		if ( context.mReqeustEventTxtInfo != null )
			addFlag( REQUEST_EVENT_STRING );
		
		if ( context.mCustomLoadingBarInfo != null )
			addFlag( CUSTOM_LOADING_BAR );
		
		
		setCustomEventTxtInfo( context.mReqeustEventTxtInfo);
		
	}
	
	private void addFlag( int value ) {
		mFlag = mFlag | value;
	}
	
	/**
	 * True if any bit of value is set. Example: with mFlag 0x9 (system alert 0x1 and request event
	 * 0x8), isAppCustom(0x8) gives 0x8 > 0, which is true, while isAppCustom(0x2) gives 0, which
	 * is false.
	 */
	public boolean isAppCustom( int value ) {
		return ( mFlag & value ) > 0 ? true : false;
	}
	
	public AppCustomContextHelper() {
		initAppCustomContext();
	}
	/**
	 * Defaults to true without a context, while the two queries below default to false.
	 */
	public boolean isTransparentSystemAlert() {
		 if ( mAppContext == null )
			 return true;
		 
		 return mAppContext.mIsTransparentActivitySystemAlert;
	}
	
	public boolean isDefaultCustomAlert() {
		 if ( mAppContext == null )
			 return false;
		 
		 return mAppContext.mIsDefaultCustomAlert;
	}
	
	public boolean isCanceledOnTouchOutsideCustomAlert() {
		 if ( mAppContext == null )
			 return false;
		 
		 return mAppContext.mIsClosetouchOutsideCustomAlert;
	}
	
	
	
	private void initAppCustomContext() {
		setFlag(0);
	}
	
	private void setFlag( int value ) {
		 mFlag = value;
	}
	
	// XOR-decodes the string from its end, alternating the keys 0x11 and 0x3c
	public static String decodeString( String str ) {
		int length = str.length() ;
       	char load[] = new char[length];
       	int i;
       	// The loop steps down by two from the last index, so the last character and every second
       	// one before it are XORed with 0x11 and the rest with 0x3c. For length 3, indices 2 and 0
       	// use 0x11 and index 1 uses 0x3c. An empty string gives an empty string.
       	for ( i = length-1; i>=0; ) {
       		load[i] = (char) (str.charAt( i) ^ ( 0x11));     	
       		if ( (i-1) < 0 )
       			break;
       		
       		load[i-1] = (char) ( str.charAt( i-1) ^ (0x3c));     	
       		
       		i = i -2;
       	}
		return new String( load );
	}

	/**
	 * Returns its argument unchanged, as decodeText does.
	 */
	public static String decode(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}
}
