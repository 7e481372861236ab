package com.lordara.xsafe.iniplugin;

import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads the server time as the body of a GET to the time url.
 */
public class AndroidServerTimeManager implements InterfaceServerTimeManager {
	private final URL url;
	private int timeout;

	public AndroidServerTimeManager(String url) throws MalformedURLException {
		this.url = new URL(url);
	}

	public void setTimeout(int ms) {
		this.timeout = ms;
	}

	public String getServerTime() {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[256];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			String time = out.toString("UTF-8").trim();
			return time.length() == 0 ? null : time;
		} catch (Exception e) {
			IniSafeLog.error("Fail to get server time", e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
