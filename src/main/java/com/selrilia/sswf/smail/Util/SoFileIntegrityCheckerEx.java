package com.selrilia.sswf.smail.Util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Checks that the native libraries the app runs are the ones its APK carries: every .so file in the app's native
 * library folder must have the same SHA-256 as an entry of that name under lib/ in the installed APK.
 */
public class SoFileIntegrityCheckerEx {

	public static boolean check(Context context) {
		String libDir = context.getApplicationInfo().nativeLibraryDir;
		File[] libs = libDir == null ? null : new File(libDir).listFiles();
		if (libs == null || libs.length == 0) {
			return true;
		}
		try {
			ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir);
			try {
				for (File lib : libs) {
					if (lib.getName().endsWith(".so") && !matchesApk(apk, lib)) {
						return false;
					}
				}
				return true;
			} finally {
				apk.close();
			}
		} catch (Exception e) {
			return false;
		}
	}

	private static boolean matchesApk(ZipFile apk, File lib) throws Exception {
		byte[] installed = sha256(new FileInputStream(lib));
		for (Enumeration<? extends ZipEntry> en = apk.entries(); en.hasMoreElements();) {
			ZipEntry entry = en.nextElement();
			if (entry.getName().startsWith("lib/") && entry.getName().endsWith("/" + lib.getName())
					&& Arrays.equals(installed, sha256(apk.getInputStream(entry)))) {
				return true;
			}
		}
		return false;
	}

	private static byte[] sha256(InputStream in) throws Exception {
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				md.update(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return md.digest();
	}
}
