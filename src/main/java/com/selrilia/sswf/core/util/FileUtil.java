/*
 * Reads a packaged asset or raw resource completely into a String, decoding the bytes with the
 * platform default charset.
 */
package com.selrilia.sswf.core.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
	private Context context;

	public FileUtil(Context context) {
		this.context = context;
	}

	public String getAssetsFileString(String fileName) throws IOException {
		InputStream is = context.getResources().getAssets().open(fileName);
		return this.readFile(is);
	}

	public String getResFileString(int resID) throws IOException {
		InputStream is = context.getResources().openRawResource(resID);
		return this.readFile(is);
	}

	private String readFile(InputStream is) throws IOException {
		byte[] buff = new byte[4 * 1024];
		// collect all bytes first so multi-byte characters are not split at buffer boundaries
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		// Reads 4 KB chunks until read returns -1. Only the count actually read is copied, because
		// the last chunk is usually partial, e.g. 5000 bytes arrive as 4096 + 904.
		while (true) {
			int index = is.read(buff);
			if (index == -1) {
				break;
			}
			bos.write(buff, 0, index);
		}
		// The stream is closed only after a complete read; reaching here means every byte was
		// consumed.
		is.close();
		return new String(bos.toByteArray());
	}
}
