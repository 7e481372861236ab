package com.priretec.common;

import com.priretec.ks.KSException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Files, byte and number conversions used by the certificate and token code. */
public class KSUtil {

	public static byte[] readFile(String path) throws KSException {
		try (InputStream in = new FileInputStream(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1; ) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			throw new KSException("readFile error : " + path + " : " + e.getMessage());
		}
	}

	public static void saveFile(String path, byte[] data) throws KSException {
		saveFileAppend(path, data, false);
	}

	public static void saveFileAppend(String path, byte[] data, boolean append) throws KSException {
		try (OutputStream out = new FileOutputStream(path, append)) {
			out.write(data);
		} catch (IOException e) {
			throw new KSException("saveFile error : " + path + " : " + e.getMessage());
		}
	}

	/** True when both hold the same bytes. */
	public static boolean byteCmp(byte[] a, byte[] b) {
		return java.util.Arrays.equals(a, b);
	}

	/** The big-endian int in the first four bytes. */
	public static int byteToInt(byte[] b) {
		return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
	}

	/** Four big-endian bytes of an int. */
	public static byte[] intToByte(int v) {
		return new byte[] { (byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v };
	}

	/** Upper-case hex, as for a status word: "6A82". */
	public static String bintoHex(byte[] data) {
		return KSHex.encodeUpper(data);
	}

	/** Whole days from one UTCTime ("YYMMDDhhmmssZ") to another; negative when to is earlier. */
	public static int diffTime(byte[] from, byte[] to) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss");
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			long a = f.parse(new String(from, 0, 12, StandardCharsets.US_ASCII)).getTime();
			long b = f.parse(new String(to, 0, 12, StandardCharsets.US_ASCII)).getTime();
			return (int) ((b - a) / (24L * 60 * 60 * 1000));
		} catch (ParseException | RuntimeException e) {
			return 0;
		}
	}

	/** The characters of the first len bytes of UTF-8 text. */
	public static char[] utf8_2_uni(byte[] utf8, int len) {
		return new String(utf8, 0, len, StandardCharsets.UTF_8).toCharArray();
	}
}
