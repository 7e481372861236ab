/*
 * Holds registration preference keys and request codes, plus string helpers; only decodeXor
 * transforms its input.
 */
package com.selrilia.sswf.smail.activity.registerService;

public class RegisterServiceConst {
	public final static String FISRT_LOGIN = "first_login";  

	public final static String B_UPGRADE = "b_upgrade";  

	public static final String REGISTER_KEY_JOIN = "Smail_bJoin";
	
	public static final String GLOBAL_KEY_INTEGRATE_DEVICE = "g_key_integrate_device";
	
	public static final int REQUEST_CODE_REGISTER_ACCOUNT = 256;
	
	public static final int REQUEST_CODE_INTEGRATE_DEVICE = 257;

	
	// 뒤에서부터 두 글자씩 11, 47 로 XOR 하여 문자열 복원
	public static String decodeXor(String code_xor) {
	    // Walks from the end, XORing the last char with 11, the one before it with 47, and
	    // alternating. For length 3, index 2 uses 11, index 1 uses 47, index 0 uses 11. An empty
	    // string returns empty.
	    int length;
	    int ki = 47;
	    char[] codeA_xor = new char[(length=code_xor.length())];
	 
	    while ( --length >= 0  ) {
	        codeA_xor[length] = (char) (code_xor.charAt(length) ^ 11);
	        length--;
	        if (length < 0) break;
	        codeA_xor[length] = (char) (code_xor.charAt(length) ^ ki);
	    }
	    return new String (codeA_xor);
	}

	/**
	 * c, decode, decodeConstText, decodeString and decrypt each return their argument as is.
	 */
	public static String c(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeConstText(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String decrypt(String s) {
		return s;
	}
}
