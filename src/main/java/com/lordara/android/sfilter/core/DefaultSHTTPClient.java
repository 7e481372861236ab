package com.lordara.android.sfilter.core;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the secure HTTP (S-HTTP) client engine: the vendor's message encryption between
 * the device and the S-HTTP server is not reproduced, so requests go to the target server as
 * they are (plain HTTP or HTTPS of Apache HttpClient), each with the device id header.
 */
public class DefaultSHTTPClient extends DefaultHttpClient implements SHTTPClient {
	private final HttpHost targetHost;
	private final SessionStore sessionStore;
	private final PluginManager pluginManager = new PluginManager();
	private final Properties messageProperties = new Properties();
	private final Map<String, MiscContentsManager> miscContents = new HashMap<String, MiscContentsManager>();
	private String uniqueID;

	public DefaultSHTTPClient(HttpHost targetHost, SessionStore sessionStore) {
		this.targetHost = targetHost;
		this.sessionStore = sessionStore;
	}

	public HttpResponse executeSHTTP(HttpRequest request, HttpContext context)
			throws HttpException, IOException, UnsupportedException, DelegateDefaultFunction {
		if (uniqueID != null) {
			request.setHeader("X-SHTTP-Device-ID", uniqueID);
		}
		return execute(targetHost, request, context);
	}

	public HttpHost getTargetHost() {
		return targetHost;
	}

	public SessionStore getSessionStore() {
		return sessionStore;
	}

	/** A HEAD request to the server's root; an unreachable server throws IOException. */
	public void ping() throws IOException {
		HttpResponse r = execute(targetHost, new HttpHead("/"));
		EntityUtils.consumeQuietly(r.getEntity());
	}

	public void setUniqueID(String id) {
		this.uniqueID = id;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Properties getMessageProperties() {
		return messageProperties;
	}

	public MiscContentsManager getMiscContentsManager(String id) {
		return miscContents.get(id);
	}

	public void setMiscContentsManager(String id, MiscContentsManager manager) {
		miscContents.put(id, manager);
	}
}
