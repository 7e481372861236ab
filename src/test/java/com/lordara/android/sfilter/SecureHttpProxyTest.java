package com.lordara.android.sfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lordara.android.sfilter.client.INISAFEMobilian;
import com.lordara.android.sfilter.client.INISAFEMobilianConstants;
import com.lordara.android.sfilter.client.INISAFEMobilianUtil;
import com.lordara.android.sfilter.client.SHTTPClientProxyConfig;
import com.lordara.android.sfilter.client.SHTTPCommunicator;
import com.lordara.android.sfilter.client.SHTTPResponseHandler;
import com.lordara.android.sfilter.resource.MessageResource;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

/**
 * The local secure-HTTP proxy: a request the app sends to the proxy's port reaches the server
 * and its answer comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureHttpProxyTest {

	@Test
	public void proxyCarriesRequestToServer() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/hi", exchange -> {
			byte[] body = ("hello " + exchange.getRequestURI().getQuery()).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		});
		server.start();
		INISAFEMobilian mobilian = null;
		try {
			Application app = RuntimeEnvironment.getApplication();
			shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
			SHTTPClientProxyConfig config = new SHTTPClientProxyConfig(new HttpHost("127.0.0.1", server.getAddress().getPort()));
			mobilian = new INISAFEMobilian(app, new SHTTPClientProxyConfig[] { config });
			mobilian.startupProxys();

			HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + config.getLocalServerPort() + "/hi?x=1").openConnection();
			assertEquals(200, conn.getResponseCode());
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[256];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			assertEquals("hello x=1", out.toString("UTF-8"));
		} finally {
			if (mobilian != null) {
				mobilian.shutdownProxys();
			}
			server.stop(0);
		}
	}

	/** An answer the server sends chunked (no Content-Length) reaches the app's communicator with its body. */
	@Test
	public void chunkedAnswerReachesCommunicator() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/hi", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			OutputStream os = exchange.getResponseBody();
			os.write("hello chunked".getBytes("UTF-8"));
			os.close();
		});
		server.start();
		INISAFEMobilian mobilian = null;
		try {
			Application app = RuntimeEnvironment.getApplication();
			shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
			HttpHost host = new HttpHost("127.0.0.1", server.getAddress().getPort());
			final SHTTPClientProxyConfig config = new SHTTPClientProxyConfig(host);
			mobilian = new INISAFEMobilian(app, new SHTTPClientProxyConfig[] { config });
			mobilian.startupProxys();
			final HttpResponse[] answer = new HttpResponse[1];
			new SHTTPCommunicator(app) {
				@Override
				public int getLocalProxyPort(HttpHost target) {
					return config.getLocalServerPort();
				}
			}.execute(host, new HttpGet("/hi"), new SHTTPResponseHandler() {
				public void handleResponse(HttpRequest request, HttpResponse response) {
					answer[0] = response;
				}

				public void handleError(HttpRequest request, Throwable throwable) {
					throw new AssertionError(throwable);
				}
			});
			for (int i = 0; i < 500 && answer[0] == null; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertEquals(200, answer[0].getStatusLine().getStatusCode());
			assertEquals("hello chunked", EntityUtils.toString(answer[0].getEntity(), "UTF-8"));
		} finally {
			if (mobilian != null) {
				mobilian.shutdownProxys();
			}
			server.stop(0);
		}
	}

	/** The proxy's request and plugin receivers take broadcasts from this app only. */
	@Test
	public void proxyReceiversAreNotExported() throws Exception {
		INISAFEMobilian mobilian = null;
		try {
			Application app = RuntimeEnvironment.getApplication();
			shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
			SHTTPClientProxyConfig config = new SHTTPClientProxyConfig(new HttpHost("127.0.0.1", 80));
			mobilian = new INISAFEMobilian(app, new SHTTPClientProxyConfig[] { config });
			int found = 0;
			for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
				if (w.getIntentFilter().hasAction(INISAFEMobilianConstants.ACTION_SHTTP_REQUEST_DISPATCH)
						|| w.getIntentFilter().hasAction(INISAFEMobilianConstants.ACTION_SHTTP_PLUGIN_EXECUTE)) {
					assertTrue((w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
					found++;
				}
			}
			assertEquals(2, found);
		} finally {
			if (mobilian != null) {
				mobilian.shutdownProxys();
			}
		}
	}

	/** A request the app's communicator sends, and the answer the proxy sends back, are delivered within this app only. */
	@Test
	public void communicatorBroadcastsStayInApp() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/hi", exchange -> {
			byte[] body = "hello".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		});
		server.start();
		INISAFEMobilian mobilian = null;
		try {
			Application app = RuntimeEnvironment.getApplication();
			shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
			HttpHost host = new HttpHost("127.0.0.1", server.getAddress().getPort());
			final SHTTPClientProxyConfig config = new SHTTPClientProxyConfig(host);
			mobilian = new INISAFEMobilian(app, new SHTTPClientProxyConfig[] { config });
			mobilian.startupProxys();
			final HttpResponse[] answer = new HttpResponse[1];
			new SHTTPCommunicator(app) {
				@Override
				public int getLocalProxyPort(HttpHost target) {
					return config.getLocalServerPort();
				}
			}.execute(host, new HttpGet("/hi"), new SHTTPResponseHandler() {
				public void handleResponse(HttpRequest request, HttpResponse response) {
					answer[0] = response;
				}

				public void handleError(HttpRequest request, Throwable throwable) {
					throw new AssertionError(throwable);
				}
			});
			int responseReceivers = 0;
			for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
				if (w.getIntentFilter().hasAction(INISAFEMobilianConstants.ACTION_SHTTP_RESPONSE_DISPATCH)) {
					assertTrue((w.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
					responseReceivers++;
				}
			}
			assertEquals(1, responseReceivers);
			for (int i = 0; i < 500 && answer[0] == null; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertEquals(200, answer[0].getStatusLine().getStatusCode());
			int sent = 0;
			for (Intent sentIntent : shadowOf(app).getBroadcastIntents()) {
				assertEquals(app.getPackageName(), sentIntent.getPackage());
				sent++;
			}
			assertEquals(2, sent);
		} finally {
			if (mobilian != null) {
				mobilian.shutdownProxys();
			}
			server.stop(0);
		}
	}

	/** The language stored for a host picks that host's messages when the host is given as an HttpHost. */
	@Test
	public void storedHostLanguagePicksMessages() {
		Context context = RuntimeEnvironment.getApplication();
		INISAFEMobilianUtil.setLanguage(context, "bank.test:8443", "ko");
		MessageResource resource = INISAFEMobilianUtil.getMessageResource(context, new HttpHost("bank.test", 8443));
		assertEquals("ko", resource == null ? null : resource.getMessage("lang"));
	}
}
