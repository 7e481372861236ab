/*
 * Names consent items whose ordinals serve as bit positions, and wraps boolean arrays into ASN.1
 * bit strings.
 */
package com.lordara.xsafe.cert;

import com.lordara.asn1.ASN1BitString;

public enum UCPIDUserAgreeInfo {
	realName(0),			// 실명
	gender(1),				// 성별
	nationalInfo(2),		// 내.외국인 여부 정보
	birthDate(3),			// 생년월일
	;
	
	/**
	 * The bitIndex argument is not stored. Callers use ordinal(), which equals each constant's
	 * argument.
	 */
	UCPIDUserAgreeInfo(int bitIndex) {
	}
	
	public static ASN1BitString toBitString(boolean[] bitArray) {
		ASN1BitString bits = new ASN1BitString( bitArray );
		return bits;
	}
}
