/*
 * Contract for a SmartSafe validating client. Setters inject the service and agent,
 * doAutoValidation starts a validation run against a host or a host and port, and isChecking
 * exposes the checking flag.
 */
package com.garvarel.orchestra.security.network;

import com.garvarel.orchestra.security.service.SmartSafeAgent;
import com.garvarel.orchestra.security.service.SmartSafeService;

import org.apache.http.HttpHost;

public interface SmartSafeClient {
	
	public SmartSafeService getSsafeService();
	public void setSsafeService(SmartSafeService ssafeService);
	
	public SmartSafeAgent getSsafeAgent();
	public void setSsafeAgent(SmartSafeAgent ssafeAgent);
	public boolean isChecking();
	
	public void doAutoValidation(HttpHost targetHost);
	public void doAutoValidation(HttpHost targetHost, int port);
}
