package com.lordara.xsafe.cert;

/**
 * One institution of a MyData sign request: its code, the personal info request and the consent
 * (to sign, or signed).
 */
public class SignerEntry {
	private String orgCode;
	private byte[] personInfoReq;
	private byte[] consent;

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public byte[] getPersonInfoReq() {
		return personInfoReq;
	}

	public void setPersonInfoReq(byte[] personInfoReq) {
		this.personInfoReq = personInfoReq;
	}

	public byte[] getConsent() {
		return consent;
	}

	public void setConsent(byte[] consent) {
		this.consent = consent;
	}
}
