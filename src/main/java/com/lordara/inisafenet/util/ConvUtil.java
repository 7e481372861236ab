package com.lordara.inisafenet.util;

import com.lordara.inisafenet.exception.INISAFENetException;
import com.lordara.pki.util.Base64Util;

/**
 * Transfer formats of the session messages: ENCBASE128 / DECBASE128, ZIP / UNZIP, ENCBASE64 /
 * DECBASE64 (or BASE128 / BASE64 for both ways); any other format leaves the data as it is. XOR
 * of two byte strings of the same length.
 */
public class ConvUtil {

	public static byte[] enc_cnv(String format, byte[] data) throws INISAFENetException {
		String f = format == null ? "" : format.toUpperCase();
		if (f.endsWith("BASE128")) {
			return Base128Util.encode(data);
		} else if (f.equals("ZIP")) {
			return new ZipUtil().zipData(data);
		} else if (f.endsWith("BASE64")) {
			return Base64Util.encode(data);
		}
		return data;
	}

	public static byte[] dec_cnv(String format, byte[] data) throws INISAFENetException {
		String f = format == null ? "" : format.toUpperCase();
		if (f.endsWith("BASE128")) {
			return Base128Util.decode(data);
		} else if (f.equals("UNZIP")) {
			return new ZipUtil().unZipData(data);
		} else if (f.endsWith("BASE64")) {
			try {
				return Base64Util.decode(data);
			} catch (java.io.IOException e) {
				throw new INISAFENetException("BASE64 디코딩 실패", "2003");
			}
		}
		return data;
	}

	public static byte[] XOR(byte[] a, byte[] b) {
		byte[] out = new byte[Math.min(a.length, b.length)];
		for (int i = 0; i < out.length; i++) {
			out[i] = (byte) (a[i] ^ b[i]);
		}
		return out;
	}
}
