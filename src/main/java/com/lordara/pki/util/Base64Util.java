package com.lordara.pki.util;

import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Base64 text of bytes and back (BouncyCastle's codec). Decoding skips line breaks and blanks.
 */
public class Base64Util {

	public static byte[] encode(byte[] data) {
		return encode(data, false);
	}

	/** With lineBreak, a line break after every 64 characters. */
	public static byte[] encode(byte[] data, boolean lineBreak) {
		byte[] b64 = Base64.encode(data);
		if (!lineBreak) {
			return b64;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < b64.length; i += 64) {
			out.write(b64, i, Math.min(64, b64.length - i));
			out.write('\n');
		}
		return out.toByteArray();
	}

	/** The URL-safe alphabet, without padding. */
	public static String encodeUrl(byte[] data) {
		String s = new String(Base64.encode(data), StandardCharsets.US_ASCII);
		return s.replace('+', '-').replace('/', '_').replace("=", "");
	}

	/** Text that is not Base64 throws IOException. */
	public static byte[] decode(byte[] data) throws IOException {
		try {
			return Base64.decode(new String(data, StandardCharsets.ISO_8859_1).replaceAll("\\s", ""));
		} catch (RuntimeException e) {
			throw new IOException("invalid Base64 text", e);
		}
	}

	public static byte[] decode(String data) {
		return Base64.decode(data.replaceAll("\\s", ""));
	}
}
