/*
 * Holds shared constants: native library and module names with their version strings, response
 * header names, coded values for the status, result and action headers, two message texts, a
 * default charset name, and a list of identifier strings that is filled once when the class loads.
 */
package com.garvarel.orchestra.security.util;

import java.util.ArrayList;

public class SmartSafeHeader {
	public static final String ENGINE_NAME = "libsmartsafe.so";
	/**
	 * Spells out the module name as a literal that repeats V3_NAME and V3_VER, so changing either
	 * of those does not update it.
	 */
	public static final String MODULE_V3 = "hmac_module_V3_liba3030.so_1.0.1";
	public static final String V3_NAME = "liba3030.so";
	public static final String V3_VER = "1.0.1";
	public static final String P_VER = "1.1";
	public static final String STATUS_HEADER_NAME = "X-SmartSafe-Status";
	public static final String RESULT_HEADER_NAME = "X-SmartSafe-Result";
	public static final String ACTION_HEADER_NAME = "X-SmartSafe-Action";
	public static final String MESSAGE_HEADER_NAME = "X-SmartSafe-Message";
	public static final String SHTTP_STATUS = "S-HTTP-Status";
	/**
	 * Unlike the coded values below, this one is an int rather than a string.
	 */
	public static final int SHTTP_RESULT_ERROR = 400;

	/**
	 * A Korean character set name that Java charset lookups accept.
	 */
	public static final String DEFAULT_ENCODING = "euc-kr";	
	
	/**
	 * Status, result and action codes are kept as decimal strings, so any comparison against them
	 * is textual.
	 */
	public static final String STATUS_ENGINE_DOWN = "0";
	public static final String STATUS_PASS = "1";
	public static final String STATUS_CHECK_REQUIRED = "2";
	public static final String STATUS_CHECKED = "3";
	public static final String STATUS_SESSION_INVALIDATE = "4";
	
	public static final String RESULT_OK = "200";
	public static final String RESULT_ENGINE_DOWN_URL = "400";
	public static final String RESULT_RANDOM_KEY = "300";
	public static final String RESULT_CHECK_FAIL = "900";
	public static final String RESULT_BLOCKED = "901";
	public static final String RESULT_INVALID = "902";
	public static final String RESULT_ROOTING = "940";

	public static final String ACTION_ONGOING = "0";
	public static final String ACTION_EXIT = "1";
	
	public static final String MESSAGE_DEFAULT = "어플에 문제가 발생되어 종료합니다. 정상 어플 여부/통신환경 등 확인 바랍니다.";
	public static final String MESSAGE_RESTART = "프로그램이 업데이트 됐습니다. 종료 후 다시 시작하시기 바랍니다.";
	
	/**
	 * A public, static, mutable ArrayList; any class can read or change it after the static block
	 * below fills it.
	 */
	public static final ArrayList<String> SAFE_CHECK_URLS = new ArrayList<String>();
	static {
		SAFE_CHECK_URLS.add("S_RIBA0010");
		SAFE_CHECK_URLS.add("S_RIBA0050");
		
		SAFE_CHECK_URLS.add("S_RIBH1001");
		SAFE_CHECK_URLS.add("S_NEXA1002");
		SAFE_CHECK_URLS.add("S_NEXH1001");
		SAFE_CHECK_URLS.add("S_SCMA1000");
		SAFE_CHECK_URLS.add("S_SCMSCM0022");
		SAFE_CHECK_URLS.add("S_NEXA1004");
		SAFE_CHECK_URLS.add("S_NEXE6013");
		SAFE_CHECK_URLS.add("S_NEXA1001");
		SAFE_CHECK_URLS.add("S_NEXH0013");
		SAFE_CHECK_URLS.add("S_EBDH3150");
	}
	
}
