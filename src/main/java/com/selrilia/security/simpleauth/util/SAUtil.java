/*
 * Static helpers that render an error enum's id as a hex string, parse text to int or long with
 * zero as the fallback, and overwrite char or byte arrays with zeros.
 */
package com.selrilia.security.simpleauth.util;

import com.selrilia.security.simpleauth.tlv.SAErrsEnum;

public class SAUtil {
	/**
	 * The id is cast to short, so only its low 16 bits reach toShortByte; for example, 0x0102
	 * becomes {0x01, 0x02}. The temporary array is zeroed once the string is built.
	 */
	public static String tagToHex(SAErrsEnum saErrsEnum) {
		byte[] tagByte = SAByteUtil.toShortByte((short) saErrsEnum.id);
		String result = SAHexUtil.byteArrToHexString(tagByte);
		SAUtil.release(tagByte);
		
		return result;
	}
	
	/**
	 * Null, empty, non-numeric and out-of-range text all yield 0, so a returned 0 cannot be told
	 * apart from a failed parse.
	 */
	public static int parseInt(String str) {
		if (str == null || str.length() < 1) {
			return 0;
		}
		
		int retValue = 0;
		
		try {
			retValue = Integer.parseInt(str);
		} catch (Exception e) {
			retValue = 0;
		}
		
		return retValue;
	}
	
	public static long parseLong(String str) {
		if (str == null || str.length() < 1) {
			return 0;
		}
		
		long retValue = 0;
		
		try {
			retValue = Long.parseLong(str);
		} catch (Exception e) {
			retValue = 0;
		}
		
		return retValue;
	}
	
	public static void release(char[] src) {
		if (src == null) return;
		
		for (int i=0; i<src.length; i++) {
			src[i] = 0x00;
		}
	}
	
	public static void release(byte[] src) {
		if (src == null) return;
		
		for (int i=0; i<src.length; i++) {
			src[i] = 0x00;
		}
	}
}
