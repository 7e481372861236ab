package com.lordara.provider.crypto.rsa;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.provider.crypto.SelfTestCase;
import com.lordara.provider.crypto.md.SHA256;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/**
 * Pair-wise consistency test of RSA signatures: PKCS#1 v1.5 and PSS signatures made with a fresh
 * key verify, and fail on another message.
 */
public class RSASignSelfTestCase implements SelfTestCase {

	public void selfTest() {
		try {
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			kpg.initialize(2048);
			KeyPair kp = kpg.generateKeyPair();
			byte[] m = "RSA self test".getBytes(StandardCharsets.US_ASCII);
			byte[] other = "RSA self test.".getBytes(StandardCharsets.US_ASCII);

			Signature s = Signature.getInstance("SHA256withRSA");
			s.initSign(kp.getPrivate());
			s.update(m);
			byte[] sig = s.sign();
			s.initVerify(kp.getPublic());
			s.update(m);
			boolean good = s.verify(sig);
			s.initVerify(kp.getPublic());
			s.update(other);
			boolean bad = s.verify(sig);

			RSAPSSSignature pss = new RSAPSSSignature(new SHA256());
			PssAccess a = new PssAccess(pss);
			byte[] psig = a.sign(kp, m);
			if (!good || bad || !a.verify(kp, m, psig) || a.verify(kp, other, psig)) {
				throw new KSXRuntimeException("RSA Sign SelfTest Failed");
			}
		} catch (KSXRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new KSXRuntimeException("RSA Sign SelfTest Failed", e);
		}
	}

	/** Runs the PSS SPI directly, as the provider would. */
	private static final class PssAccess {
		private final RSAPSSSignature spi;

		PssAccess(RSAPSSSignature spi) {
			this.spi = spi;
		}

		byte[] sign(KeyPair kp, byte[] m) throws Exception {
			spi.engineInitSign(kp.getPrivate());
			spi.engineUpdate(m, 0, m.length);
			return spi.engineSign();
		}

		boolean verify(KeyPair kp, byte[] m, byte[] sig) throws Exception {
			spi.engineInitVerify(kp.getPublic());
			spi.engineUpdate(m, 0, m.length);
			return spi.engineVerify(sig);
		}
	}
}
