package net.lanvador.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * A session that sends each transaction as one HTTP request (HttpURLConnection) to the
 * transaction's target, or to the session's target when the transaction has none.
 */
public class CXURLSession extends CXSession {

	private static volatile boolean __testMode = false;

	/** Charset of request bodies for transactions that name none. */
	public String charset = "UTF-8";
	/** HTTP method for transactions that name none. */
	public String method = "POST";

	/**
	 * Test servers use certificates that no authority signed: from here on, HTTPS requests of
	 * every session accept any certificate and host name.
	 */
	public static void testModeEnabled() {
		__testMode = true;
	}

	public void setTargetCharset(String charset) {
		this.charset = charset;
	}

	public String targetCharset() {
		return charset;
	}

	@Override
	protected void send(CXTransaction transaction) throws Exception {
		String target = transaction.target();
		if (target == null || target.length() == 0)
			target = target();
		String requestMethod = method;
		if (transaction instanceof CXURLTransaction) {
			CXURLTransaction urlTransaction = (CXURLTransaction) transaction;
			if (urlTransaction._charset == null)
				urlTransaction.setCharset(charset);
			if (urlTransaction.method != null && urlTransaction.method.length() > 0)
				requestMethod = urlTransaction.method;
		}
		requestMethod = requestMethod.toUpperCase();

		HttpURLConnection connection = null;
		byte[] data;
		String contentType;
		try {
			// bytes() comes first: it may add headers (a signature of the body, for example).
			byte[] body = "GET".equals(requestMethod) ? null : transaction.bytes();
			connection = (HttpURLConnection) new URL(target).openConnection();
			if (__testMode && connection instanceof HttpsURLConnection)
				trustAll((HttpsURLConnection) connection);
			connection.setRequestMethod(requestMethod);
			connection.setConnectTimeout(transaction.timeout());
			connection.setReadTimeout(transaction.timeout());
			for (Map.Entry<String, String> header : transaction.httpHeader().entrySet())
				connection.setRequestProperty(header.getKey(), header.getValue());
			if (body != null) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			if (status >= 400)
				throw new CXTransactionException(CXTransactionException.RESPONSE_EROOR, "HTTP " + status + " " + target, transaction);
			data = read(connection.getInputStream());
			transaction._responseHeader = connection.getHeaderFields();
			contentType = connection.getContentType();
		} catch (SocketTimeoutException e) {
			throw new CXTransactionException(CXTransactionException.TIMEOUT, e.getLocalizedMessage(), e);
		} catch (ConnectException | UnknownHostException e) {
			throw new CXTransactionException(CXTransactionException.CONNECT_FAILED, e.getLocalizedMessage(), e);
		} catch (IOException e) {
			throw new CXTransactionException(CXTransactionException.REQUEST_FAILED, e.getLocalizedMessage(), e);
		} finally {
			if (connection != null)
				connection.disconnect();
		}

		if (transaction instanceof CXURLTransaction && contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset="))
					((CXURLTransaction) transaction).setLocalCharset(part.substring(8).replace("\"", ""));
			}
		}
		transaction.setBytes(data);
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) > 0)
			out.write(buffer, 0, count);
		in.close();
		return out.toByteArray();
	}

	static void trustAll(HttpsURLConnection connection) throws IOException {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new X509TrustManager() {
				@Override public void checkClientTrusted(X509Certificate[] chain, String authType) { }
				@Override public void checkServerTrusted(X509Certificate[] chain, String authType) { }
				@Override public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
			} }, null);
			connection.setSSLSocketFactory(context.getSocketFactory());
			connection.setHostnameVerifier((hostname, session) -> true);
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
