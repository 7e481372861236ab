package com.lordara.core.x509;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;

import java.security.cert.CertificateException;

/**
 * An X.509 certificate read for the fields the certificate screens need: the policy OID, the key
 * usage bits and the VID (virtual identity) of the KISA identifyData subject alternative name
 * (otherName 1.2.410.200004.10.1.1). The certificate itself (key usage and the rest) is
 * com.lordara.x509.X509CertImpl.
 */
public class X509CertImpl extends com.lordara.x509.X509CertImpl {
	public static final String ID_KISA_IDENTIFY_DATA = "1.2.410.200004.10.1.1";
	public static final String SHA1_OID = "1.3.14.3.2.26";

	public X509CertImpl(byte[] encoded) throws CertificateException {
		super(encoded);
	}

	private byte[] extension(ASN1ObjectIdentifier oid) {
		byte[] value = getExtensionValue(oid.getId());
		return value == null ? null : ASN1OctetString.getInstance(value).getOctets();
	}

	/** The first certificate policy OID, or null. */
	public String getPolicy() {
		byte[] ext = extension(Extension.certificatePolicies);
		CertificatePolicies cp = ext == null ? null : CertificatePolicies.getInstance(ext);
		if (cp == null || cp.getPolicyInformation().length == 0) {
			return null;
		}
		return cp.getPolicyInformation()[0].getPolicyIdentifier().getId();
	}

	private ASN1Sequence findVid(ASN1Encodable node) {
		ASN1Primitive p = node.toASN1Primitive();
		if (p instanceof ASN1TaggedObject) {
			return findVid(((ASN1TaggedObject) p).getBaseObject());
		}
		if (p instanceof ASN1Sequence) {
			ASN1Sequence seq = (ASN1Sequence) p;
			for (ASN1Encodable e : seq) {
				if (e.toASN1Primitive() instanceof DERBitString) {
					return seq;
				}
			}
			for (ASN1Encodable e : seq) {
				ASN1Sequence found = findVid(e);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private ASN1Sequence vidSequence() {
		byte[] ext = extension(Extension.subjectAlternativeName);
		GeneralNames names = ext == null ? null : GeneralNames.getInstance(ext);
		if (names == null) {
			return null;
		}
		for (GeneralName name : names.getNames()) {
			if (name.getTagNo() == GeneralName.otherName) {
				ASN1Sequence other = ASN1Sequence.getInstance(name.getName());
				if (ID_KISA_IDENTIFY_DATA.equals(ASN1ObjectIdentifier.getInstance(other.getObjectAt(0)).getId())) {
					return findVid(other.getObjectAt(1));
				}
			}
		}
		return null;
	}

	/** The VID bits, or null when the certificate has none. */
	public byte[] getVid() {
		ASN1Sequence vid = vidSequence();
		if (vid == null) {
			return null;
		}
		for (ASN1Encodable e : vid) {
			if (e.toASN1Primitive() instanceof DERBitString) {
				return ((DERBitString) e.toASN1Primitive()).getOctets();
			}
		}
		return null;
	}

	/** The OID of the hash the VID was made with (SHA-1 when the VID names none). */
	public String getVidHashAlgorithm() {
		ASN1Sequence vid = vidSequence();
		if (vid != null) {
			ASN1Primitive first = vid.getObjectAt(0).toASN1Primitive();
			if (first instanceof ASN1TaggedObject) {
				first = ((ASN1TaggedObject) first).getBaseObject().toASN1Primitive();
			}
			if (first instanceof ASN1Sequence) {
				return ASN1ObjectIdentifier.getInstance(((ASN1Sequence) first).getObjectAt(0)).getId();
			}
		}
		return SHA1_OID;
	}
}
