package net.lanvador.network;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends transactions to one target. transmit() works on a background thread: onTransmit() may
 * prepare or answer a transaction itself (through incomingResponse) and returns false to skip the
 * exchange; send() does the exchange and hands the reply to the transaction; onResponse() may
 * drop the reply (after sending the transaction again) by returning false. Failures become a
 * CXTransactionException whose message comes from onTransmitExceptionMessage().
 */
public abstract class CXSession {

	public interface CXSessionEventListener {
		void onSessionTransmitTransaction(CXSession session, CXTransaction transaction);
		void onSessionIncomingTransaction(CXSession session, CXTransaction transaction);
		void onSessionCompleteTransaction(CXSession session, CXTransaction transaction);
		void onSessionExceptionThrown(CXSession session, Exception exception);
	}

	private static final ExecutorService __executor = Executors.newCachedThreadPool();

	private String _target = "";
	private CXSessionEventListener _eventListener;
	private final ConcurrentHashMap<String, CXTransaction> _pending = new ConcurrentHashMap<>();

	public String target() {
		return _target;
	}

	public void setTarget(String target) {
		_target = target;
	}

	public void setEventListener(CXSessionEventListener listener) {
		_eventListener = listener;
	}

	public CXSessionEventListener eventListener() {
		return _eventListener;
	}

	/** Does the exchange and gives the reply to transaction.setBytes(). */
	protected abstract void send(CXTransaction transaction) throws Exception;

	protected boolean onTransmit(CXTransaction transaction) throws Exception {
		return true;
	}

	protected boolean onResponse(CXTransaction transaction) throws Exception {
		return true;
	}

	protected String onTransmitExceptionMessage(CXTransaction transaction, CXTransactionException exception) {
		return exception.getLocalizedMessage();
	}

	public void transmit(final CXTransaction transaction) {
		_pending.put(transaction.identifier(), transaction);
		CXSessionEventListener listener = _eventListener;
		if (listener != null)
			listener.onSessionTransmitTransaction(this, transaction);
		__executor.execute(() -> {
			try {
				if (onTransmit(transaction)) {
					send(transaction);
					respond(transaction);
				}
			} catch (Exception e) {
				fail(transaction, e);
			}
		});
	}

	/**
	 * Sends on the calling thread and throws on failure. The hooks and listeners are left out, so
	 * a hook may use it for the requests it needs first (a token, for example).
	 */
	public void transmitSynchronous(CXTransaction transaction) throws Exception {
		send(transaction);
	}

	/**
	 * Hands data to the pending transaction with the given identifier as if it were its reply.
	 */
	public void incomingResponse(byte[] data, String identifier) {
		CXTransaction transaction = _pending.get(identifier);
		if (transaction == null)
			return;
		try {
			transaction.setBytes(data);
			respond(transaction);
		} catch (Exception e) {
			fail(transaction, e);
		}
	}

	private void respond(CXTransaction transaction) throws Exception {
		CXSessionEventListener listener = _eventListener;
		if (listener != null)
			listener.onSessionIncomingTransaction(this, transaction);
		if (!onResponse(transaction))
			return;
		_pending.remove(transaction.identifier());
		transaction.finished();
		listener = _eventListener;
		if (listener != null)
			listener.onSessionCompleteTransaction(this, transaction);
	}

	private void fail(CXTransaction transaction, Exception e) {
		_pending.remove(transaction.identifier());
		CXTransactionException cause = e instanceof CXTransactionException
				? (CXTransactionException) e
				: new CXTransactionException(CXTransactionException.REQUEST_FAILED, e.getLocalizedMessage(), e);
		CXTransactionException exception = new CXTransactionException(cause.exception,
				onTransmitExceptionMessage(transaction, cause), transaction);
		exception.realErrorMessage = cause.realErrorMessage;
		transaction.failed(exception);
		CXSessionEventListener listener = _eventListener;
		if (listener != null) {
			listener.onSessionCompleteTransaction(this, transaction);
			listener.onSessionExceptionThrown(this, exception);
		}
	}
}
