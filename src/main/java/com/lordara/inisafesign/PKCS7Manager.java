package com.lordara.inisafesign;

import com.lordara.core.exception.INICoreException;

import java.security.cert.X509Certificate;

/**
 * PKCS#7 EnvelopedData for a recipient certificate, the content cipher named by its OID
 * (SEED-CBC 1.2.410.200004.1.4, ARIA-CBC 1.2.410.200046.1.1.2, AES-128-CBC), with the given
 * content key and IV.
 */
public class PKCS7Manager {
	private final com.lordara.core.wrapper.pkcs.pkcs7.PKCS7Manager manager = new com.lordara.core.wrapper.pkcs.pkcs7.PKCS7Manager();

	public byte[] envelop_encrypt(byte[] data, X509Certificate cert, String oid, byte[] key, byte[] iv) throws INICoreException {
		String transformation = com.lordara.core.wrapper.pkcs.pkcs7.PKCS7Manager.transformationOf(oid);
		if (transformation == null) {
			throw new INICoreException("지원하지 않는 알고리즘입니다: " + oid);
		}
		return manager.envelop_encrypt(data, cert, iv, key, transformation, null);
	}
}
