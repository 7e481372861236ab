/*
 * String error codes: "0" means success, and the failures are the decimal strings 12000 through
 * 12017 in order. The fields are public static but not final, so code that compares against them
 * reads whatever value they hold at that moment. Callers compare these strings rather than
 * numbers.
 */
package com.fendetra.unisign.etaxlib;

public class EtaxErrorCode {
	public static String OPERATE_SUCCESS 			= "0";
	public static String WRONG_LICENSE 				= "12000";
	public static String WRONG_CERT_INFO 			= "12001";	
	public static String FAIL_TO_GET_ALGO 			= "12002";	
	public static String WRONG_CERT_ALGO 			= "12003";	
	public static String FAIL_TO_CONVERT_UTF8 	= "12004";		
	public static String FAIL_TO_CANONICAL 			= "12005";		
	public static String FAIL_TO_PKCS 					= "12006";		
	public static String WRONG_OPTION 					= "12007";		
	public static String FAIL_TO_GETXPATH 			= "12008";	
	public static String FAIL_TO_GENERATE_HASH 	= "12009";	
	public static String FAIL_TO_BASE64_OF_HASH = "12010";		
	public static String FAIL_TO_BASE64_OF_SIGNATURE 	= "12011";	
	public static String FAIL_TO_BASE64_OF_CERT 			= "12012";	
	public static String FAIL_TO_DECRYPT 						= "12013";	
	public static String FAIL_TO_REPLACE 						= "12014";	
	public static String XMLORI_INPUT_IS_NULL 			= "12015";	
	public static String CERT_INPUT_IS_NULL 				= "12016";
	public static String PASSWORD_INPUT_IS_NULL 		= "12017";		
}
