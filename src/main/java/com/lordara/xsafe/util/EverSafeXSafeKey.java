package com.lordara.xsafe.util;

/**
 * <p>
 * XSafe로부터 암호화 저장된 데이터를 복호화하기 위해 사용되는 키 정보를 관리하기 위한 클래스이다.
 * </p>
 * 
 */
public class EverSafeXSafeKey {
	
	public static volatile String key;

	static {
		key = "";
	}
	
	/**
	 * 키를 반환한다.
	 * @return 암호화된 비밀번호
	 */
	public static String getKey() {
		return key;
	}
	
	/**
	 * 키를 설정한다.
	 * @param key 암호화된 비밀번호
	 */
	public static void setKey(String key) {
		EverSafeXSafeKey.key = key;
	}
}
