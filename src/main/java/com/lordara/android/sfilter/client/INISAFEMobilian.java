/*
 * Creates one SHTTPClientProxy per config and keeps their local ports in shared preferences keyed
 * by host string, so a later start reuses the same ports. initProxy runs from the constructor;
 * startupProxys and shutdownProxys then walk the array and skip slots left null where a proxy
 * could not bind its saved port.
 */
package com.lordara.android.sfilter.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordara.android.sfilter.core.Logger;

import java.io.IOException;
import java.net.BindException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class INISAFEMobilian {

	Context context = null;
	SHTTPClientProxyConfig[] configs = null;
	SHTTPClientProxy[] proxys = null;

	public INISAFEMobilian(Context context, SHTTPClientProxyConfig[] configs)
			throws IOException {
		this.configs = configs;
		this.context = context;
		initProxy(context);
	}

	public SHTTPClientProxy[] getProxys() {
		return proxys;
	}

	/**
	 * A host with no saved port gets a proxy from the two-argument constructor; a host with a
	 * saved port has it set on the config first and uses the three-argument form with false.
	 */
	void initProxy(Context context) throws IOException {

		boolean needUpdate = false;
		this.proxys = new SHTTPClientProxy[configs.length];
		
		// local proxy ports stored per host from a previous start
		SharedPreferences prefs = context.getSharedPreferences(INISAFEMobilianConstants.PREF_HOSTS, Context.MODE_PRIVATE);
		
		for (int i = 0; i < configs.length; i++){
			SHTTPClientProxyConfig config = configs[i];
			int savedPort = prefs.getInt(config.getConnHost().toHostString(), -1);
			Logger.info("[v1.5.10]INISAFEMobilian", "initProxy", config.getConnHost().toHostString() + " stpt = " + savedPort);
			
			if (savedPort == -1) {
				proxys[i] = new SHTTPClientProxy(context, config);
			} else {
				config.setLocalServerPort(savedPort);
				try {
					proxys[i] = new SHTTPClientProxy(context, config, false);
				} catch (BindException e) {
					Logger.info("[v1.5.10]INISAFEMobilian", "initProxy", "Proxy already started");
					e.printStackTrace();
				}
			}
		}
		
		// Preferences are rewritten only when they differ from the current host-to-port map: a
		// different entry count, a missing host or a changed port. For example, saved {a:8080}
		// against current {a:8080, b:8081} differs in size, so the store is cleared and both
		// entries are written.
		Map<String, ?> savedHosts = prefs.getAll();
		HashMap<String, Integer> hostPorts = new HashMap<String, Integer>();
		// Duplicate host strings collapse to one entry, and the last config's port wins.
		for (int i = 0; i < configs.length; i++) {
			hostPorts.put(configs[i].getConnHost().toHostString(), configs[i].getLocalServerPort());
		}
		
		Iterator<String> hosts = hostPorts.keySet().iterator();
		if (savedHosts.size() == hostPorts.size()) {
			while (hosts.hasNext()) {
				String host = hosts.next();
				int port = hostPorts.get(host);
				int savedPort = prefs.getInt(host, -1);
				Logger.debug("[v1.5.10]INISAFEMobilian", "init", "check domain : " + host + ", " + port + "?" + savedPort);
				if (savedPort == -1 || port != savedPort) {
					needUpdate = true;
					break;
				}
			}
		} else {
			needUpdate = true;
		}
		
		if (needUpdate) {
			SharedPreferences.Editor editor = prefs.edit();
			// clear() drops hosts that are no longer configured before the current ones are
			// written; commit() writes synchronously.
			editor.clear();
			for (String host : hostPorts.keySet()) {
				int port = hostPorts.get(host);
				editor.putInt(host, port);
				Logger.debug("[v1.5.10]INISAFEMobilian", "init", "update domain : " + host + ":" + port);
			}
			editor.commit();
		}
	}

	public void shutdownProxys() {
		int i = 0;
		while (i < proxys.length) {

			if (proxys[i] != null)
				proxys[i].shutdown();

			i++;
		}
	}

	public void startupProxys() {
		int i = 0;

		while (i < proxys.length) {
			if (proxys[i] != null)
				proxys[i].startup();
			i++;
		
		}
	}

}
