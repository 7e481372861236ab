/*
 * Static wrapper around the Splunk MINT SDK. init starts a session, the uv and cv values are
 * attached as extra data, and event sends a title, code and message as an Info or Error event
 * depending on the code. It also holds string helpers, only one of which changes its input.
 */
package com.selrilia.sswf.smail.Util;

import android.app.Application;
import android.os.Build;

import com.splunk.mint.Mint;
import com.splunk.mint.MintLogLevel;

import java.util.HashMap;

public class SBSplunkMint {
	
	private static final String SPLUNK_ENDP_URL ="https://appmon.example:8088/services/collector/mint";
	private static final String HEC_TOKEN ="YOUR_HEC_TOKEN";
	
	public static final String EVENT_SUCCESS ="00000";
	public static final String EVENT_ERROR ="ERROR"; 

	public static final String TS_LIV ="real";
	public static final String TS_TST ="tst";
	public static final String TS_DEV ="dev";


	private static final String KEY_COMMONEXTRA_UV = "uv";
	private static final String KEY_COMMONEXTRA_CV = "cv";

	private static final String KEY_EVENT_TITLE = "title";
	private static final String KEY_EVENT_CODE = "code";
	private static final String KEY_EVENT_MSG = "msg";


	/**
	 * Below Jelly Bean, memory pressure monitoring is disabled before the session starts; the
	 * environment label is set after it.
	 */
	public static void init(Application app, String environment){

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			Mint.disableMemoryPressureMonitoring();
		}
		Mint.initAndStartSessionHEC(app, SPLUNK_ENDP_URL, HEC_TOKEN);

		Mint.setApplicationEnvironment(environment);
	}


	/**
	 * A null value is ignored, so any earlier uv entry stays in place; removeCommonExtraUvData
	 * drops it.
	 */
	public static void setCommonExtraUvData(String uv){
		if( uv==null)
			return ;
		Mint.addExtraData(KEY_COMMONEXTRA_UV, uv);
	}


	public static void setCommonExtraCvData(String cv){
		if( cv==null)
			return ;
		Mint.addExtraData(KEY_COMMONEXTRA_CV, cv);
	}
	public static void clearCommonExtra(){
		Mint.clearExtraData();		
	}
	public static void removeCommonExtraUvData(){
		Mint.removeExtraData(KEY_COMMONEXTRA_UV);		
	}
	public static void removeCommonExtraCvData(){
		Mint.removeExtraData(KEY_COMMONEXTRA_CV);		
	}

	/**
	 * A null or empty event name logs nothing. Null fields become empty strings, so a null code
	 * counts as a non-success code and logs at Error level; only the exact code EVENT_SUCCESS logs
	 * at Info.
	 */
	public static void event(String eventname,  String title , String code , String msg ){

		if( eventname==null)
			return ;
		if( eventname.length() ==0)
			return ;

		if (title==null)
			title="";
		if (code==null)
			code="";
		if (msg==null)
			msg="";

		HashMap<String, Object> extraData = new HashMap<String, Object>();
		extraData.put(KEY_EVENT_TITLE, title);
		extraData.put(KEY_EVENT_CODE, code);
		extraData.put(KEY_EVENT_MSG, msg);
		if ( EVENT_SUCCESS.equals(code )){
			Mint.logEvent(eventname, MintLogLevel.Info, extraData);
		} else {
			Mint.logEvent(eventname, MintLogLevel.Error, extraData);
		}
	}


	public static void logException(final String url, final String tag, final Exception e) {
		Mint.logException(url, tag, e);
	}

	public static void flush() {
		Mint.flush();
	}

	/**
	 * XORs each character, walking back from the last one: the last, third-last and so on use
	 * 0x29, and the characters between them use 0x0F. The pattern is counted from the end, so for
	 * length 3 indices 2 and 0 use 0x29 and index 1 uses 0x0F. Output length equals input length,
	 * and a null argument throws NullPointerException.
	 */
	public static String decodeString(String n) {
		char[] decodedString = new char[n.length()];
		for (int i = n.length()-1; i >= 0; i--) {
			decodedString[i] = (char)(n.charAt(i) ^ 0x29);
			i--;
			if (i < 0) {
				break;
			}
			decodedString[i] = (char)(n.charAt(i) ^ 0x0F);

		}
		return new String(decodedString);
	}

	/**
	 * This and the next two methods return their argument unchanged.
	 */
	public static String c(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decrypt(String s) {
		return s;
	}
}
