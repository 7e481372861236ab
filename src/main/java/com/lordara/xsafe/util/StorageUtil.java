/*
 * Resolves Android storage base paths and checks whether a file can be read and whether external
 * storage can hold an NPKI folder. The path helpers return base directories ending in "/", and
 * isExternalPath and isInternalPath match those bases case-insensitively as substrings of a given
 * path. The no-argument availability check takes its Context from ContextManager.
 */
package com.lordara.xsafe.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class StorageUtil {

	/**
	 * Returns true only when the file exists, available() reports a positive length, and that many
	 * bytes are read fully; a null path, a missing or empty file, or a read error gives false with
	 * the stack trace printed.
	 */
	public static boolean canFileRead(String strFilePath) {
		FileInputStream fis = null;
		DataInputStream dis = null;
		byte[] buffer = null;

		boolean _return = false;
		try {
			if (strFilePath == null) {
				throw new NullPointerException("File path is null.");
			}

			File fileCheck = new File(strFilePath);

			if (fileCheck.exists() == false) {
				throw new FileNotFoundException(strFilePath);
			}

			else {
				fis = new FileInputStream(strFilePath);
				dis = new DataInputStream(fis);

				int length = dis.available();

				if (length <= 0) {
					throw new Exception("Invalid file size.");
				}

				buffer = new byte[length];

				dis.readFully(buffer);

				_return = true;
			}
		} catch (Exception e) {
			_return = false;
			e.printStackTrace();
		} finally {
			try {
				// The read bytes are zeroed before the streams close, so the file contents are not
				// left in the buffer.
				if (buffer != null) {
					Arrays.fill(buffer, (byte) 0);
				}
				if (fis != null) {
					fis.close();
				}
				if (dis != null) {
					dis.close();
				}
			} catch (IOException ie) {
			}
		}
		return _return;
	}

	public static String getExternalBasePath() {
		if (AndroidExternalStorage.isWritable()) {
			return Environment.getExternalStorageDirectory().getPath() + "/";
		} else {
			// When storage is not writable, the path is prefixed with "/mnt", so "/sdcard" becomes
			// "/mnt/sdcard/".
			return "/mnt" + Environment.getExternalStorageDirectory().getPath() + "/";
		}
	}

	public static String getInternalBasePath(Context c) {
		if (c != null) {
			return c.getFilesDir().getAbsolutePath() + "/";
		} else {
			return null;
		}
	}

	public static ArrayList<String> getInternalOtherBasePathList(Context c) {
		ArrayList<String> alInternal = new ArrayList<String>();
		if (c != null) {
			String strInternalPath = "";

			ApplicationInfo ai = c.getApplicationInfo();
			strInternalPath = ai.dataDir + "/";
			alInternal.add(strInternalPath);
		}

		return alInternal;
	}

	public static boolean isExternalPath(String strPath) {
		String base = getExternalBasePath();
		String baseLower = base.toLowerCase();
		String pathLower = strPath.toLowerCase();

		// This is a substring match, not a prefix match: with base "/sdcard/", the path
		// "/data/sdcard/x" also counts as external.
		return pathLower.contains(baseLower);
	}

	public static boolean isExternalStorageAvailable() {

		Context c = ContextManager.getContext();

		return isExternalStorageAvailable(c);
	}

	public static boolean isInternalPath(Context c, String strPath) {
		String base = getInternalBasePath(c);
		String baseLower = base.toLowerCase();
		String pathLower = strPath.toLowerCase();

		return pathLower.contains(baseLower);
	}

	public static boolean isExternalStorageAvailable(Context c) {
		if (!AndroidExternalStorage.isWritable()) {
			return false;
		}

		if (Build.VERSION.SDK_INT >= 23) {
			if (c.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}

		// The NPKI folder must already be writable or be created here; mkdir creates only this
		// last level.
		File folder = new File(getExternalBasePath() + "NPKI");

		if (folder.exists()) {
			return folder.canWrite();
		} else {
			return folder.mkdir();
		}
	}

}
