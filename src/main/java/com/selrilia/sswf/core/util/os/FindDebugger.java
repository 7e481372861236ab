/*
 * Reports whether the current process is being traced or debugged, either by scanning a
 * per-process status file for a tracer id above zero or by asking the platform's Debug API.
 */
package com.selrilia.sswf.core.util.os;

import android.os.Debug;

import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FindDebugger {

	private static String tracerpid = "";

	public static boolean hasTracerPid() {
		Logger logger = new Logger(FindDebugger.class, Constants.LOG_LEVEL);
		int pid = android.os.Process.myPid();
		String sl;
		BufferedReader reader = null;

		try {
			logger.debug(AppCustomContextHelper.decodeString("")+pid);
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(String.format(AppCustomContextHelper.decodeString(""), pid))));

			while ((sl = reader.readLine()) != null) {
				if (sl.length() > tracerpid.length()){
					logger.debug(AppCustomContextHelper.decodeString("")+sl);
					if (sl.substring(0, tracerpid.length()).equalsIgnoreCase(tracerpid)) {
						// The text after the matched prefix and one separator character is parsed
						// with Integer.decode; above zero returns true, while zero stops the scan.
						if (Integer.decode(sl.substring(tracerpid.length() + 1).trim()) > 0) {

							return true;
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			// A missing file or an unparsable value ends up here, and the method then returns
			// false.
			logger.error(e);
		}finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				logger.error(e);
			}
		}
		return false;
	}

	public static boolean isBeingDebugged() {
		return Debug.isDebuggerConnected();
	}
}
