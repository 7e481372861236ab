/*
 * Reports session state to the server. It takes the session-update URL from AppListStore, appends
 * the request's device id, process count and cookies, sends a GET, and sets the result from the
 * reply's return code. A missing URL is thrown to the caller, while network and parsing failures
 * are logged and yield false.
 */
package com.lordara.ssonapps.android.command.impl;

import android.util.Log;

import com.lordara.ssonapps.android.store.AppListStore;
import com.lordara.ssonapps.android.command.ICommand;
import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class CommandSessionUpdate implements ICommand {

	public SSOResponse execute(SSORequest request) {
		SSOResponse response = new SSOResponse(false);

		String url = AppListStore.getInstance(request.getContext()).getSessionUpdateUrl();
		if(url == null) {
			throw sneakyThrow(new Exception("ssonapps.api.session.update is null."));
		}

		// Each value is joined with '&', so the stored URL must already hold a query: base 'u?a=1'
		// with device D, count 2 and cookies C becomes
		// 'u?a=1&deviceId=D&appProcessCount=2&cookies=C'.
		url = (new StringBuilder(url)).append("&deviceId=").append(request.getDevId()).toString();
		url = (new StringBuilder(url)).append("&appProcessCount=").append(request.getProcessCnt()).toString();
		url = (new StringBuilder(url)).append("&cookies=").append(request.getCookies()).toString();

		try {
			ResponseHandler responseHandler = new BasicResponseHandler();
	    	HttpClient client = new DefaultHttpClient();
	    	HttpGet get = new HttpGet(url);
	    	get.setHeader("User-Agent", "android");
	    	
	    	String data = (String)client.execute(get, responseHandler);
	    	Log.d(getClass().getSimpleName(), data);

	    	// The first comma-separated field carries the return code.
	    	String retCode = data.split(",")[0];
	    	// Only an exact first field counts: 'retCode=0,x' succeeds, while 'retCode=01,x' or '
	    	// retCode=0' fails.
	    	if("retCode=0".equals(retCode)) {
	    		response.setResult(true);
	    	} else {
	    		response.setResult(false);
	    	}
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), e.getMessage(), e);
		}
		return response;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The erased cast lets the checked Exception escape undeclared; the return type exists
		// only so callers can write throw.
		throw (T) thrown;
	}
}
