package com.lordara.core.crypto;

import com.lordara.core.exception.INICoreException;

import java.security.MessageDigest;

/**
 * Message digest of data ("SHA1", "SHA256", "SHA-256", ...).
 */
public class INIMessageDigest {

	public byte[] doDigest(byte[] data, String algorithm) throws INICoreException {
		try {
			return MessageDigest.getInstance(algorithm, Crypto.BC).digest(data);
		} catch (Exception e) {
			throw new INICoreException("NoSuchAlgorithmException", e);
		}
	}

	/** The digest of the UTF-8 bytes of the text. */
	public byte[] doDigest(String data, String algorithm) throws INICoreException {
		return doDigest(data.getBytes(java.nio.charset.StandardCharsets.UTF_8), algorithm);
	}
}
