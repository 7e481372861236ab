package net.lanvador.network;

/**
 * A transaction sent over HTTP by a CXURLSession. The request body is encoded in targetCharset();
 * the reply is decoded in localCharset(), which is the charset of the reply's Content-Type when it
 * names one, else targetCharset().
 */
public abstract class CXURLTransaction extends CXTransaction {

	/** HTTP method; null uses the session's method. */
	public String method = null;

	String _charset = null;
	private String _localCharset = null;

	public CXURLTransaction() {
		super();
	}

	public CXURLTransaction(ResultListener listener) {
		super(listener);
	}

	public CXURLTransaction(ResultOnUiThreadListener listener) {
		super(listener);
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setCharset(String charset) {
		_charset = charset;
	}

	public String targetCharset() {
		return _charset != null ? _charset : "UTF-8";
	}

	public void setLocalCharset(String charset) {
		_localCharset = charset;
	}

	public String localCharset() {
		return _localCharset != null ? _localCharset : targetCharset();
	}
}
