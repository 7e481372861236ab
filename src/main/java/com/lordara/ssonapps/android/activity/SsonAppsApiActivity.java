/*
 * Base activity that acts on the incoming URI by its api query parameter. It passes itself to
 * SSOApi as the callback, and updateSsoActivity handles the returned requests by their command
 * property. A getDeviceId call runs first. Its follow-up reads uurl and loginform from the same
 * URI, builds a login URL with the device id and a running-app count, and issues a second call.
 * putCookie stores the cookie and forwards the intent to the class given to setActivity, and
 * AppToApp results go to the subclass through appToAppResult.
 */
package com.lordara.ssonapps.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.lordara.ssonapps.android.manager.AppListManager;
import com.lordara.ssonapps.android.api.SSOApi;
import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;
import com.lordara.ssonapps.android.device.DeviceManager;
import com.lordara.ssonapps.android.session.SessionManager;

public abstract class SsonAppsApiActivity extends Activity implements
		ICallbackActivity {
	private Class activityClass = null;
	private Context context = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();

		Uri uri = intent.getData();
		Log.d("URI", uri.toString());

		String api = uri.getQueryParameter("api");
		if (api != null) {
			Log.d("api", api);
		}

		// Only these three api values do anything; an absent or other value makes no call and
		// leaves the activity open.
		if ("getDeviceId".equals(api)) {
			SSORequest request = new SSORequest();
			request.setProperty("command", "getDeviceId");
			try {
				SSOApi.getInstance().execute(
						"ssonapps.api.applist", request,
						this, this, context, false);
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), e.getMessage(), e);
			}
		} else if ("putCookie".equals(api)) {
			String cookies = uri.getQueryParameter("cookie");
			if (cookies != null) {
				SessionManager.setCookie(cookies);
			}

			AppListManager.getInstance().setUpdated(false);

			// Retargets the incoming intent instead of building a new one, so its data URI reaches
			// the activity class from setActivity; finish then closes this activity.
			intent.setClass(getApplicationContext(), activityClass);
			startActivity(intent);
			finish();
		} else if ("AppToApp".equals(api)) {
			SSORequest request = new SSORequest();
			try {
				request.setProperty("command", "AppToApp");

				String devId = DeviceManager.getUniqueId(getApplication());
				request.setDevId(devId);

				SSOApi.getInstance().execute("ssonapps.api.session",
						request, this, this, context, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Both fields stay null until this runs, and onCreate reads them when it dispatches.
	 */
	public void setActivity(Class activity, Context context) {
		this.activityClass = activity;
		this.context = context;
	}

	public void updateSsoActivity(String resultCode, SSORequest request,
			SSOResponse response) {

		// The command property set in onCreate selects the branch; any other command is ignored.
		String command = request.getProperty("command");

		if ("getDeviceId".equals(command)) {

			Uri uri = getIntent().getData();
			String uurl = uri.getQueryParameter("uurl");
			String loginform = uri.getQueryParameter("loginform");
			Log.d("uurl", uurl);
			Log.d("loginform", loginform);

			String deviceId = DeviceManager.getUniqueId(getApplication());
			try {
				int appProcessCount = AppListManager.getInstance()
						.countAppProcesses(getApplicationContext(), this);
				// For loginform L, device D1, 3 processes and uurl 'a b' this gives
				// 'L?deviceId=D1&appProcessCount=3&uurl=a%20b'; only uurl is encoded, and a null
				// loginform becomes the text null.
				request.setProperty("url.protocol",
						new StringBuilder(String.valueOf(loginform)).append("?deviceId=").append(deviceId)
								.append("&appProcessCount=").append(appProcessCount)
								.append("&uurl=").append(Uri.encode(uurl)).toString());
				SSOApi.getInstance().execute("ssonapps.api.get.deviceid",
						request, this, this, context, false);
			} catch (Exception e) {
				Log.e(getClass().getSimpleName(), e.getMessage(), e);
			}
		} else if ("AppToApp".equals(command)) {
			appToAppResult(resultCode, request, response);
		}
	}

	public abstract void appToAppResult(String resultCode, SSORequest request,
			SSOResponse response);
}
