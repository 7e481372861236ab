package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1Type;
import com.lordara.asn1.DEREncoder;
import com.lordara.cryptox.Zeroizable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Base of the structured types: the DER encoding is kept once made and made again after a
 * change (modified).
 */
public abstract class ASN1Object implements ASN1Type, Zeroizable, Serializable {
	private static final long serialVersionUID = 1L;

	protected byte[] encoded;
	protected boolean modified = true;

	public byte[] getEncoded() throws ASN1Exception {
		if (encoded == null || modified) {
			DEREncoder der = new DEREncoder();
			encode(der);
			encoded = der.toByteArray();
			modified = false;
		}
		return encoded.clone();
	}

	public void zeroize() {
		if (encoded != null) {
			Arrays.fill(encoded, (byte) 0);
		}
	}
}
