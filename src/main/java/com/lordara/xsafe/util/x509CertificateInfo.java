package com.lordara.xsafe.util;

import com.lordara.core.x509.X509CertImpl;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * Identity check of a certificate owner (KISA VID): the certificate's VID must equal
 * H(H(DER SEQUENCE { PrintableString idn, BIT STRING random })) with the VID's hash.
 */
public class x509CertificateInfo extends com.lordara.core.x509.x509CertificateInfo {

	public boolean checkVID(X509Certificate cert, char[] idn, byte[] random) throws Exception {
		X509CertImpl impl = new X509CertImpl(cert.getEncoded());
		byte[] vid = impl.getVid();
		if (vid == null) {
			return false;
		}
		byte[] content = new DERSequence(new ASN1Encodable[] { new DERPrintableString(new String(idn)),
				new DERBitString(random) }).getEncoded("DER");
		MessageDigest md = MessageDigest.getInstance(impl.getVidHashAlgorithm(), new BouncyCastleProvider());
		byte[] h = md.digest(md.digest(content));
		return Arrays.equals(h, vid);
	}
}
