package com.lordara.license;

import java.io.InputStream;

/**
 * Verifies a product licence file. The vendor's licence verification key does not ship here, so
 * no licence can be verified: every verifier refuses (error 503). The check stays in force.
 */
public class LicenseManager {

	/** Checks one licence for one product. */
	public static class Verifier {
		private final String productCode;

		Verifier(String productCode) {
			this.productCode = productCode;
		}

		public void doVerify() throws LicenseException {
			throw new LicenseException("라이선스를 검증할 수 없습니다. (" + productCode + ")", "503");
		}
	}

	public static Verifier getVerifier(InputStream license, String productCode) {
		return new Verifier(productCode);
	}

	public static Verifier getVerifier(String licensePath, String productCode) {
		return new Verifier(productCode);
	}
}
