/*
 * Carries a consent text and five consent flags, converting between the booleans and an ASN.1
 * sequence of a UTF8 string and a bit string. Bit positions 0 to 3 follow the ordinals of
 * UCPIDUserAgreeInfo and position 4 holds the CI flag.
 */
package com.lordara.xsafe.cert;

import com.lordara.asn1.ASN1BitString;
import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.useful.ASN1Object;

public class UCPIDPersonInfo extends ASN1Object {
	public String userAgreement;	
	/**
	 * Holds the last decoded or encoded bit string. encode rebuilds it from the booleans, so
	 * setting it directly does not change the output.
	 */
	public ASN1BitString agreeBits; 
	public boolean agreeRealName;
	public boolean agreeGender;
	public boolean agreeNationalInfo;
	public boolean agreeBirthDate;
	public boolean agreeCI;
	@Override
	public void decode(ASN1Decoder dec) throws ASN1Exception {
		int scopeId = dec.decodeSequenceOf(); 

		userAgreement = dec.decodeUTF8String();	
		agreeBits = dec.decodeBitString();
		
		dec.endOf(scopeId);
		
		// Reading index 4 needs at least five bits; a shorter bit string makes the array read
		// throw ArrayIndexOutOfBoundsException.
		boolean[] bools = agreeBits.getAsBooleanArray();
		agreeRealName = bools[UCPIDUserAgreeInfo.realName.ordinal()];
		agreeGender = bools[UCPIDUserAgreeInfo.gender.ordinal()];
		agreeNationalInfo = bools[UCPIDUserAgreeInfo.nationalInfo.ordinal()];
		agreeBirthDate = bools[UCPIDUserAgreeInfo.birthDate.ordinal()];
		agreeCI = bools[4];
	}
	@Override
	public void encode(ASN1Encoder enc) throws ASN1Exception {
		int scopeId = enc.encodeSequenceOf(); 

		enc.encodeUTF8String(userAgreement);
		// The array order must match the indices read in decode, so that decoding this output
		// gives back the same booleans.
		agreeBits = UCPIDUserAgreeInfo.toBitString(new boolean[]{agreeRealName, agreeGender, agreeNationalInfo, agreeBirthDate, agreeCI});
		enc.encodeBitString(agreeBits);
		
		enc.endOf(scopeId);
	}
	public void setAgreeBirthDate(boolean agreeBirthDate) {
		this.agreeBirthDate = agreeBirthDate;
	}
	public void setAgreeCI(boolean agreeCI) {
		this.agreeCI = agreeCI;
	}
	public void setAgreeGender(boolean agreeGender) {
		this.agreeGender = agreeGender;
	}
	public void setAgreeNationalInfo(boolean agreeNationalInfo) {
		this.agreeNationalInfo = agreeNationalInfo;
	}
	public void setAgreeRealName(boolean agreeRealName) {
		this.agreeRealName = agreeRealName;
	}
	public void setUserAgreement(String agreeString) {
		this.userAgreement = agreeString;
	}

}
