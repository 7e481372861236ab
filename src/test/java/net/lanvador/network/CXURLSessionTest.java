package net.lanvador.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CXURLSessionTest {
	private HttpServer server;
	private String base;

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/fail", exchange -> {
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	static class TextTransaction extends CXURLTransaction {
		final String body;
		String reply;
		TextTransaction(String body, ResultListener listener) {
			super(listener);
			this.body = body;
		}
		@Override public byte[] bytes() throws Exception { return body.getBytes(targetCharset()); }
		@Override public void setBytes(byte[] data) throws Exception { reply = new String(data, localCharset()); }
	}

	static class Result implements CXTransaction.ResultListener {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<CXTransactionException> failure = new AtomicReference<>();
		@Override public void onTransactionFinished(CXTransaction transaction) { done.countDown(); }
		@Override public void onTransactionFailed(CXTransaction transaction, CXTransactionException exception) {
			failure.set(exception);
			done.countDown();
		}
		@Override public void onTransactionCanceled(CXTransaction transaction) { }
	}

	@Test
	public void failuresReachListenerWithTheirCodeAndTheSessionsMessage() throws Exception {
		CXURLSession session = new CXURLSession() {
			@Override
			protected String onTransmitExceptionMessage(CXTransaction transaction, CXTransactionException exception) {
				return "shown: " + exception.exception;
			}
		};
		Result status = new Result();
		TextTransaction transaction = new TextTransaction("x", status);
		transaction.setTarget(base + "/fail");
		session.transmit(transaction);
		status.done.await(10, TimeUnit.SECONDS);
		assertEquals(CXTransactionException.RESPONSE_EROOR, status.failure.get().exception);
		assertEquals("shown: RESPONSE_ERROR", status.failure.get().getMessage());
		assertEquals(status.failure.get(), transaction.error());

		server.stop(0);
		Result refused = new Result();
		session.setTarget(base + "/echo");
		session.transmit(new TextTransaction("x", refused));
		refused.done.await(10, TimeUnit.SECONDS);
		assertEquals(CXTransactionException.CONNECT_FAILED, refused.failure.get().exception);
	}
}
