package com.lordara.xsafe.util;

/**
 * 
 * INISafe 공개키를 넣어놓기 위한 장치.
 * 
 *
 */
public class LanteNiaXSafePublicKey {
	volatile public static byte[] PublicKey; // 전달된 Public Key를 유지해야하는 경우 이곳에 저장한다.

	public static byte[] getPublicKey() {
		return PublicKey;
	}

	public static void setPublicKey(byte[] publicKey) {
		PublicKey = publicKey;
	}

}
