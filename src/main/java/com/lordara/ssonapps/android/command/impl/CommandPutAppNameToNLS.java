/*
 * Sends a GET with an android User-Agent to the request's appName.url property and reports success
 * when a body comes back. A missing property set or URL is thrown to the caller as an undeclared
 * checked Exception. Any failure during the request is logged and returns a false result.
 */
package com.lordara.ssonapps.android.command.impl;

import android.util.Log;

import com.lordara.ssonapps.android.command.ICommand;
import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;

import java.util.Properties;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * appName을 sso server로 전달해주는 커맨드.
 */
public class CommandPutAppNameToNLS implements ICommand {

	/* (non-Javadoc)
	 * @see com.lordara.ssonapps.android.command.ICommand#execute(com.lordara.ssonapps.android.command.SSORequest)
	 */
	public SSOResponse execute(SSORequest request) {
		SSOResponse response = new SSOResponse(false);

		Properties prop = request.getProp();
		if(prop == null) {
			throw sneakyThrow(new Exception("prop is null."));
		}

		String url = prop.getProperty("appName.url");
		if(url == null) {
			throw sneakyThrow(new Exception("appName.url is null."));
		}

		try {
			ResponseHandler responseHandler = new BasicResponseHandler();
	    	HttpClient client = new DefaultHttpClient();
	    	HttpGet get = new HttpGet(url);
	    	get.setHeader("User-Agent", "android");
	    	
	    	// BasicResponseHandler throws for status codes of 300 and above, so such replies land
	    	// in the catch and leave the result false.
	    	String data = (String)client.execute(get, responseHandler);
	    	if(data != null) {
	    		response.setResult(true);
	    	}
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), e.getMessage(), e);
		}
		return response;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the checked Exception leaves without a throws
		// clause; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
