package com.lordara.inisafenet.util;

import com.lordara.inisafenet.exception.INISAFENetException;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib compression of messages.
 */
public class ZipUtil {

	public byte[] zipData(byte[] data) throws INISAFENetException {
		Deflater d = new Deflater();
		d.setInput(data);
		d.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!d.finished()) {
			out.write(buf, 0, d.deflate(buf));
		}
		d.end();
		return out.toByteArray();
	}

	/** Data that is not zlib throws INISAFENetException (code 2004). */
	public byte[] unZipData(byte[] data) throws INISAFENetException {
		try {
			return inflate(data);
		} catch (DataFormatException e) {
			throw new INISAFENetException("압축 해제 실패: " + e.getMessage(), "2004");
		}
	}

	private static byte[] inflate(byte[] data) throws DataFormatException {
		Inflater i = new Inflater();
		i.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!i.finished()) {
			int n = i.inflate(buf);
			if (n == 0 && (i.needsInput() || i.needsDictionary())) {
				throw new DataFormatException("truncated data");
			}
			out.write(buf, 0, n);
		}
		i.end();
		return out.toByteArray();
	}
}
