package com.priretec.ks;

import java.math.BigInteger;

/**
 * An X.509 certificate decoded into its fields. Names keep C, O, OU and CN (KSX501Name); times
 * are the UTCTime text ("YYMMDDhhmmssZ"); subjectPublicKey is the RSAPublicKey DER inside the
 * BIT STRING; the *Der fields are the whole DER elements.
 */
public class KSX509 {
	public KSDer der = new KSDer();
	public byte[] certificate;
	public int version = 1;
	public BigInteger serialNumber;
	public byte[] serialNumberByte;
	public byte[] serialNumberDer;
	public String signatureAlgorithm;
	public KSX501Name issuer;
	public byte[] issuerDer;
	public byte[] notBefore;
	public byte[] notAfter;
	public KSX501Name subject;
	public byte[] subjectDer;
	public byte[] subjectPublicKey;
	public KSX509Extension extension;

	public KSX509() {
	}

	public KSX509(byte[] certificate) throws KSException {
		if (certificate == null) {
			throw new KSException("certificate is null");
		}
		this.certificate = certificate;
		int off = der.dSEQUENCE(certificate, 0).ret;
		off += der.dSEQUENCE(certificate, off).ret;
		if ((certificate[off] & 0xFF) == 0xA0) {
			off += der.dCONTEXTSPECIFIC(certificate, off).ret;
			KSDerType v = der.dINTEGER(certificate, off);
			version = v.num + 1;
			off += v.ret;
		}
		KSDerType serial = der.dINTEGER(certificate, off);
		serialNumberByte = serial.dest;
		serialNumber = new BigInteger(serial.dest);
		serialNumberDer = slice(certificate, off, serial.ret);
		off += serial.ret;

		KSDerType alg = der.dSEQUENCE(certificate, off);
		signatureAlgorithm = algorithmName(der.dOBJECTIDENTIFIER(certificate, off + alg.ret).dest);
		off += alg.ret + alg.len;

		issuer = new KSX501Name(certificate, off);
		KSDerType name = der.dSEQUENCE(certificate, off);
		issuerDer = slice(certificate, off, name.ret + name.len);
		off += name.ret + name.len;

		off += der.dSEQUENCE(certificate, off).ret;
		KSDerType time = time(certificate, off);
		notBefore = time.dest;
		off += time.ret;
		time = time(certificate, off);
		notAfter = time.dest;
		off += time.ret;

		subject = new KSX501Name(certificate, off);
		name = der.dSEQUENCE(certificate, off);
		subjectDer = slice(certificate, off, name.ret + name.len);
		off += name.ret + name.len;

		KSDerType spki = der.dSEQUENCE(certificate, off);
		int keyOff = off + spki.ret;
		KSDerType keyAlg = der.dSEQUENCE(certificate, keyOff);
		keyOff += keyAlg.ret + keyAlg.len;
		if ((certificate[keyOff] & 0xFF) != 0x03) {
			throw new KSException("subjectPublicKey BIT STRING expected");
		}
		KSDerType bits = header(certificate, keyOff);
		subjectPublicKey = slice(certificate, keyOff + bits.ret + 1, bits.len - 1);
		off += spki.ret + spki.len;

		while (off < certificate.length && (certificate[off] & 0xFF) >= 0x80 && (certificate[off] & 0xFF) <= 0xBF) {
			KSDerType ctx = der.dCONTEXTSPECIFIC(certificate, off);
			if ((certificate[off] & 0xFF) == 0xA3) {
				extension = new KSX509Extension(certificate, off + ctx.ret);
			}
			off += ctx.ret + ctx.len;
		}
	}

	private static KSDerType time(byte[] src, int off) throws KSException {
		int tag = src[off] & 0xFF;
		if (tag != 0x17 && tag != 0x18) {
			throw new KSException("validity time expected at " + off);
		}
		KSDerType t = header(src, off);
		t.dest = slice(src, off + t.ret, t.len);
		t.ret += t.len;
		return t;
	}

	/** Header of an element whose tag the caller checked. */
	private static KSDerType header(byte[] src, int off) throws KSException {
		return KSDer.header(src, off, src[off] & 0xFF);
	}

	private static byte[] slice(byte[] src, int off, int len) {
		byte[] out = new byte[len];
		System.arraycopy(src, off, out, 0, len);
		return out;
	}

	private static String algorithmName(byte[] oid) {
		String dotted = dotted(oid);
		switch (dotted) {
			case "1.2.840.113549.1.1.4": return "md5WithRSAEncryption";
			case "1.2.840.113549.1.1.5": return "sha1WithRSAEncryption";
			case "1.2.840.113549.1.1.11": return "sha256WithRSAEncryption";
			case "1.2.840.113549.1.1.12": return "sha384WithRSAEncryption";
			case "1.2.840.113549.1.1.13": return "sha512WithRSAEncryption";
			default: return dotted;
		}
	}

	private static String dotted(byte[] oid) {
		StringBuilder sb = new StringBuilder();
		long v = 0;
		for (int i = 0; i < oid.length; i++) {
			v = (v << 7) | (oid[i] & 0x7F);
			if ((oid[i] & 0x80) == 0) {
				if (sb.length() == 0) {
					sb.append(v < 80 ? v / 40 : 2).append('.').append(v < 80 ? v % 40 : v - 80);
				} else {
					sb.append('.').append(v);
				}
				v = 0;
			}
		}
		return sb.toString();
	}
}
