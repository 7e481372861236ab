/*
 * Opens the request's url.protocol property with an ACTION_VIEW intent started from the request's
 * activity; SsonAppsApiActivity fills this same key with its login URL. A missing property set or
 * URL is thrown to the caller, and a failed start is logged and returns false.
 */
package com.lordara.ssonapps.android.command.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lordara.ssonapps.android.command.ICommand;
import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;

import java.util.Properties;

public class CommandUrlProtocol implements ICommand {

	public SSOResponse execute(SSORequest request) {
		SSOResponse response = new SSOResponse(false);

		Properties prop = request.getProp();
		if(prop == null) {
			throw sneakyThrow(new Exception("prop is null."));
		}

		String url = prop.getProperty("url.protocol");
		if(url == null) {
			throw sneakyThrow(new Exception("url.protocol is null."));
		}

		Log.d("URL Protocol", url);
		
		try {
			Activity activity = request.getActivity();
			Intent i = new Intent(Intent.ACTION_VIEW);
        	i.setData(Uri.parse(url));
			// If no installed app handles the URI, startActivity throws ActivityNotFoundException
			// and the result stays false.
			activity.startActivity(i);
			response.setResult(true);
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), e.getMessage(), e);
		}
		return response;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
