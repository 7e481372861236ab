package net.lanvador.network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One request/response exchange that a CXSession sends. Subclasses give the request body in
 * bytes() and take the reply in setBytes(). The result goes to a ResultListener on the thread
 * that finished the exchange, or to a ResultOnUiThreadListener on the main thread.
 */
public abstract class CXTransaction {

	public interface ResultListener {
		void onTransactionFinished(CXTransaction transaction);
		void onTransactionFailed(CXTransaction transaction, CXTransactionException exception);
		void onTransactionCanceled(CXTransaction transaction);
	}

	public interface ResultOnUiThreadListener {
		void onTransactionFinishedOnUiThread(CXTransaction transaction);
		void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception);
		void onTransactionCanceledOnUiThread(CXTransaction transaction);
	}

	public interface LoggingListener {
		void onLogging(String message);
	}

	private final String _identifier = UUID.randomUUID().toString();
	private ResultListener _resultListener;
	private ResultOnUiThreadListener _uiListener;
	private LoggingListener _loggingListener;
	private final HashMap<String, Object> _userInfo = new HashMap<>();
	private HashMap<String, String> _httpHeader = new HashMap<>();
	private String _target = null;
	private String _targetName = "";
	private int _timeout = 30000;
	private boolean _indicatorEnabled = true;
	private boolean _indicatorRenewed = false;
	private CXTransactionException _error = null;

	/** Reply headers of the last exchange, filled by the session before setBytes(). */
	protected Map<String, List<String>> _responseHeader = null;

	public CXTransaction() {
		initialize();
	}

	public CXTransaction(ResultListener listener) {
		_resultListener = listener;
		initialize();
	}

	public CXTransaction(ResultOnUiThreadListener listener) {
		_uiListener = listener;
		initialize();
	}

	/** Called from every constructor; subclasses set up their request here. */
	public void initialize() {
		_httpHeader = new HashMap<>();
	}

	public abstract byte[] bytes() throws Exception;

	public abstract void setBytes(byte[] data) throws Exception;

	public String identifier() {
		return _identifier;
	}

	public String target() {
		return _target;
	}

	public void setTarget(String target) {
		_target = target;
	}

	public void setTargetName(String name) {
		_targetName = name;
	}

	public int timeout() {
		return _timeout;
	}

	/** Milliseconds, for both connecting and reading. */
	public void setTimeout(int timeout) {
		_timeout = timeout;
	}

	public void putForHTTPHeader(String key, String value) {
		_httpHeader.put(key, value);
	}

	public HashMap<String, String> httpHeader() {
		return _httpHeader;
	}

	public void putUserInfo(String key, Object value) {
		_userInfo.put(key, value);
	}

	public Object userInfo(String key) {
		return _userInfo.get(key);
	}

	public HashMap<String, Object> getUserInfo() {
		return _userInfo;
	}

	public boolean indicatorEnabled() {
		return _indicatorEnabled;
	}

	public void setIndicatorEnabled(boolean enabled) {
		_indicatorEnabled = enabled;
	}

	public boolean indicatorRenewed() {
		return _indicatorRenewed;
	}

	public void setIndicatorRenewed(boolean renewed) {
		_indicatorRenewed = renewed;
	}

	/** The failure of the last exchange, or null when it finished. */
	public CXTransactionException error() {
		return _error;
	}

	public void setLoggingListener(LoggingListener listener) {
		_loggingListener = listener;
	}

	protected void loggingEvent(String message) {
		if (_loggingListener != null)
			_loggingListener.onLogging(message);
	}

	void finished() {
		_error = null;
		if (_resultListener != null)
			_resultListener.onTransactionFinished(this);
		if (_uiListener != null)
			onUiThread(() -> _uiListener.onTransactionFinishedOnUiThread(this));
	}

	void failed(CXTransactionException exception) {
		_error = exception;
		if (_resultListener != null)
			_resultListener.onTransactionFailed(this, exception);
		if (_uiListener != null)
			onUiThread(() -> _uiListener.onTransactionFailedOnUiThread(this, exception));
	}

	private static void onUiThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper())
			runnable.run();
		else
			new Handler(Looper.getMainLooper()).post(runnable);
	}
}
