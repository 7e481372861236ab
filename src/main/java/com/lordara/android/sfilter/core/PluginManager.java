package com.lordara.android.sfilter.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plugins of a secure HTTP client and the parameters they are given.
 */
public class PluginManager {
	private final List<SHTTPClientPlugin> plugins = new ArrayList<SHTTPClientPlugin>();
	private final Map<String, Object> params = new HashMap<String, Object>();
	private SHTTPClient client;

	public void setParam(String name, Object value) {
		params.put(name, value);
	}

	public Object getParam(String name) {
		return params.get(name);
	}

	public List<SHTTPClientPlugin> getPluginList() {
		return plugins;
	}

	public boolean isInit() {
		return client != null;
	}

	public void initPlugins(SHTTPClient client) {
		this.client = client;
	}
}
