package com.lordara.xsafe.cert;

import java.util.ArrayList;

/**
 * The result of a MyData signature: the signed entries and the organization of the signing CA.
 */
public class SignedDataResult {
	private ArrayList<SignerEntry> signedDataList;
	private String caOrg;

	public ArrayList<SignerEntry> getSignedDataList() {
		return signedDataList;
	}

	public void setSignedDataList(ArrayList<SignerEntry> signedDataList) {
		this.signedDataList = signedDataList;
	}

	public String getCaOrg() {
		return caOrg;
	}

	public void setCaOrg(String caOrg) {
		this.caOrg = caOrg;
	}
}
