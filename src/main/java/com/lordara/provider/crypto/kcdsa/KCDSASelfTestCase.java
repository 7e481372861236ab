package com.lordara.provider.crypto.kcdsa;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.provider.crypto.SelfTestCase;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.generators.DSAParametersGenerator;
import org.bouncycastle.crypto.params.DSAParameters;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Consistency test of KCDSA verification: a signature made here over fresh domain parameters
 * must verify, and the same signature over another message must not.
 */
public class KCDSASelfTestCase implements SelfTestCase {

	public void selfTest() {
		try {
			SecureRandom random = new SecureRandom();
			DSAParametersGenerator gen = new DSAParametersGenerator();
			gen.init(1024, 20, random);
			DSAParameters dp = gen.generateParameters();
			BigInteger p = dp.getP(), q = dp.getQ(), g = dp.getG();
			BigInteger x = new BigInteger(q.bitLength() - 1, random).add(BigInteger.ONE);
			BigInteger y = g.modPow(x.modInverse(q), p);
			byte[] m = "KCDSA self test".getBytes(StandardCharsets.US_ASCII);

			BigInteger k = new BigInteger(q.bitLength() - 1, random).add(BigInteger.ONE);
			byte[] r = SHA256withKCDSA.witnessHash(g.modPow(k, p), p, q);
			byte[] h = SHA256withKCDSA.messageHash(y, q, m);
			BigInteger e = new BigInteger(1, r).xor(new BigInteger(1, h)).mod(q);
			BigInteger s = x.multiply(k.subtract(e)).mod(q);
			byte[] sig = new DERSequence(new ASN1Encodable[] { new DERBitString(r), new ASN1Integer(s) }).getEncoded();

			KCDSAPublicKeyImpl pub = new KCDSAPublicKeyImpl(y, p, q, g);
			SHA256withKCDSA v = new SHA256withKCDSA();
			v.initVerify(pub);
			v.update(m, 0, m.length);
			if (!v.verify(sig)) {
				throw new KSXRuntimeException("KCDSA SelfTest Failed");
			}
			v.initVerify(pub);
			v.update(m, 0, m.length - 1);
			if (v.verify(sig)) {
				throw new KSXRuntimeException("KCDSA SelfTest Failed");
			}
		} catch (KSXRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new KSXRuntimeException("KCDSA SelfTest Failed", e);
		}
	}
}
