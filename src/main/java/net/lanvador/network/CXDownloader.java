package net.lanvador.network;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Fetches a URL (GET) on a background thread and reports the bytes, or the failure, to its
 * listener on that thread.
 */
public class CXDownloader {

	public interface ResultListener {
		void onDownloadFinished(CXDownloader downloader, byte[] data);
		void onDownloadFailed(CXDownloader downloader, Exception exception);
	}

	private static volatile boolean __testMode = false;

	private final String _tag;

	public CXDownloader() {
		this("");
	}

	public CXDownloader(String tag) {
		_tag = tag;
	}

	/** Test servers' certificates are accepted from here on, as CXURLSession.testModeEnabled(). */
	public static void testModeEnabled() {
		__testMode = true;
	}

	public String tag() {
		return _tag;
	}

	public void download(String url, ResultListener listener) {
		start(url, null, listener);
	}

	/** Downloads into the cache directory of the context under fileName, then reports the bytes. */
	public void downloadCache(Context context, String url, String fileName, ResultListener listener) {
		start(url, new File(context.getCacheDir(), fileName), listener);
	}

	private void start(final String url, final File file, final ResultListener listener) {
		new Thread(() -> {
			byte[] data;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				if (__testMode && connection instanceof HttpsURLConnection)
					CXURLSession.trustAll((HttpsURLConnection) connection);
				try {
					int status = connection.getResponseCode();
					if (status >= 400)
						throw new CXTransactionException(CXTransactionException.RESPONSE_EROOR, "HTTP " + status + " " + url);
					data = CXURLSession.read(connection.getInputStream());
				} finally {
					connection.disconnect();
				}
				if (file != null) {
					FileOutputStream out = new FileOutputStream(file);
					out.write(data);
					out.close();
				}
			} catch (Exception e) {
				if (listener != null)
					listener.onDownloadFailed(this, e);
				return;
			}
			if (listener != null)
				listener.onDownloadFinished(this, data);
		}).start();
	}
}
