package com.lordara.android.sfilter.core;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.util.Properties;

/**
 * An HTTP client that carries requests to one server over the secure HTTP (S-HTTP) channel.
 */
public interface SHTTPClient extends HttpClient {

	public HttpResponse executeSHTTP(HttpRequest request, HttpContext context)
			throws HttpException, IOException, UnsupportedException, DelegateDefaultFunction;

	public HttpHost getTargetHost();

	public void ping() throws IOException;

	public void setUniqueID(String id);

	public PluginManager getPluginManager();

	public Properties getMessageProperties();

	public MiscContentsManager getMiscContentsManager(String id);

	public void setMiscContentsManager(String id, MiscContentsManager manager);
}
