package com.lordara.provider.crypto.kcdsa;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1OctetString;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SignatureException;
import java.util.Arrays;

/**
 * KCDSA signature verification with SHA-256 (TTAK.KO-12.0001): Z = y mod 2^512 (the hash block),
 * H = Trunc(SHA-256(Z || M)), E = (R xor H) mod q, W = y^S g^E mod p, and the signature holds when
 * Trunc(SHA-256(W)) = R. Trunc keeps the low |q| bits. The signature is
 * SEQUENCE { r BIT STRING (or OCTET STRING), s INTEGER }.
 */
public class SHA256withKCDSA {
	private KCDSAPublicKeyImpl key;
	private final ByteArrayOutputStream message = new ByteArrayOutputStream();

	public void initVerify(PublicKey publicKey) throws InvalidKeyException {
		if (!(publicKey instanceof KCDSAPublicKeyImpl)) {
			throw new InvalidKeyException("KCDSA public key expected");
		}
		key = (KCDSAPublicKeyImpl) publicKey;
		message.reset();
	}

	public void update(byte[] data, int offset, int len) {
		message.write(data, offset, len);
	}

	static byte[] unsigned(BigInteger v, int len) {
		byte[] b = v.toByteArray();
		if (b.length == len) {
			return b;
		}
		byte[] out = new byte[len];
		if (b.length > len) {
			System.arraycopy(b, b.length - len, out, 0, len);
		} else {
			System.arraycopy(b, 0, out, len - b.length, b.length);
		}
		return out;
	}

	static byte[] trunc(byte[] h, BigInteger q) {
		int len = (q.bitLength() + 7) / 8;
		return h.length <= len ? h : Arrays.copyOfRange(h, h.length - len, h.length);
	}

	/** H = Trunc(SHA-256(Z || M)) for the key y and message m. */
	static byte[] messageHash(BigInteger y, BigInteger q, byte[] m) throws Exception {
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		sha.update(unsigned(y.mod(BigInteger.ONE.shiftLeft(512)), 64));
		sha.update(m);
		return trunc(sha.digest(), q);
	}

	static byte[] witnessHash(BigInteger w, BigInteger p, BigInteger q) throws Exception {
		return trunc(MessageDigest.getInstance("SHA-256").digest(unsigned(w, (p.bitLength() + 7) / 8)), q);
	}

	public boolean verify(byte[] signature) throws SignatureException {
		try {
			ASN1Sequence seq = ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(signature));
			ASN1Primitive rp = seq.getObjectAt(0).toASN1Primitive();
			byte[] r = rp instanceof ASN1BitString ? ((ASN1BitString) rp).getOctets()
					: rp instanceof ASN1OctetString ? ((ASN1OctetString) rp).getOctets()
					: ((ASN1Integer) rp).getPositiveValue().toByteArray();
			BigInteger s = ASN1Integer.getInstance(seq.getObjectAt(1)).getPositiveValue();
			BigInteger p = key.getP();
			BigInteger q = key.getQ();
			if (s.signum() <= 0 || s.compareTo(q) >= 0) {
				return false;
			}
			byte[] h = messageHash(key.getY(), q, message.toByteArray());
			byte[] rh = new BigInteger(1, r).xor(new BigInteger(1, h)).toByteArray();
			BigInteger e = new BigInteger(1, rh).mod(q);
			BigInteger w = key.getY().modPow(s, p).multiply(key.getG().modPow(e, p)).mod(p);
			byte[] expected = unsigned(new BigInteger(1, r), trunc(new byte[64], q).length);
			return Arrays.equals(witnessHash(w, p, q), expected);
		} catch (Exception e) {
			throw new SignatureException("KCDSA verification failed: " + e, e);
		} finally {
			message.reset();
		}
	}
}
