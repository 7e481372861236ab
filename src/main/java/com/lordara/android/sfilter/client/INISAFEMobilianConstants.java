/*
 * Holds fixed limits, flags and preference names, plus the intent action strings. initConstant
 * rewrites these actions with one shared random numeric suffix, so all actions from a single draw
 * match. The request and response intents read these static fields when they are built.
 */
package com.lordara.android.sfilter.client;

import java.security.SecureRandom;

public class INISAFEMobilianConstants {
	
	public static INISAFEMobilianConstants CONSTANT = null;
	
	public static final boolean ALTDATA_ENABLED = true;
	
	public static final long MAX_COMM_DATA_LENGTH = 1024;
	
	public static final int FLAG_BROWSER_STOPLOADING = 1;

	public static final int FLAG_BROWSER_LOADURL = 2;

	public static final int FLAG_BROWSER_STOPLOADING_AND_LOADURL = 3;

	public static final int FLAG_PKIACTIVITY_LAUNCH = 4;

	public static final String PREF_HOSTS = "SFilterHosts";

	public static final String PREF_ENV = "SFilterEnv";

	public static final String PREF_LANGS = "SFilterLangs";


	/**
	 * Not final because initConstant replaces them; until it runs they hold the bare names.
	 */
	public static String ACTION_SHTTP_REQUEST_DISPATCH = "ACTION_SHTTP_REQUEST_DISPATCH";
	public static String ACTION_SHTTP_RESPONSE_DISPATCH = "ACTION_SHTTP_RESPONSE_DISPATCH";
	public static String ACTION_SHTTP_REQUEST_ABORT = "ACTION_SHTTP_REQUEST_ABORT";
	
	public static String ACTION_SHTTP_PLUGIN_EXECUTE = "ACTION_SHTTP_PLUGIN_EXECUTE";
	
	public static String ACTION_SHTTP_BROWSER_CONTROL = "ACTION_SHTTP_BROWSER_CONTROL";
	public static String ACTION_SHTTP_PROXY_CONTROL = "ACTION_SHTTP_PROXY_CONTROL";
	
	
	public INISAFEMobilianConstants() {
		super();

		
		initConstant();
	}
	
	
	/**
	 * The first call creates the instance; the constructor has already run initConstant, so the
	 * suffix is drawn twice and the second value stays. Each new instance draws a new suffix,
	 * which changes the actions for intents built afterward.
	 */
	public static INISAFEMobilianConstants getInstace(){
	
		if(CONSTANT == null){
			CONSTANT = new INISAFEMobilianConstants();
			initConstant();
		}
		
		return CONSTANT;
	}
	
	private static void initConstant(){
		
		// nextInt(999999999) gives a value from 0 to 999999998.
		int random25 = (new SecureRandom()).nextInt(999999999);		
		ACTION_SHTTP_REQUEST_DISPATCH = "ACTION_SHTTP_REQUEST_DISPATCH"+"_"+random25; 
		ACTION_SHTTP_RESPONSE_DISPATCH = "ACTION_SHTTP_RESPONSE_DISPATCH"+"_"+random25; 
		ACTION_SHTTP_REQUEST_ABORT = "ACTION_SHTTP_REQUEST_ABORT"+"_"+random25; 
		ACTION_SHTTP_PLUGIN_EXECUTE = "ACTION_SHTTP_PLUGIN_EXECUTE"+"_"+random25; 
		ACTION_SHTTP_BROWSER_CONTROL = "ACTION_SHTTP_BROWSER_CONTROL"+"_"+random25; 
		ACTION_SHTTP_PROXY_CONTROL = "ACTION_SHTTP_PROXY_CONTROL"+"_"+random25; 
	}
}
