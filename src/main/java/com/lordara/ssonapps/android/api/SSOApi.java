package com.lordara.ssonapps.android.api;

import android.app.Activity;
import android.content.Context;

import com.lordara.ssonapps.android.activity.ICallbackActivity;
import com.lordara.ssonapps.android.command.ICommand;
import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;
import com.lordara.ssonapps.android.command.impl.CommandPutAppNameToNLS;
import com.lordara.ssonapps.android.command.impl.CommandSessionUpdate;
import com.lordara.ssonapps.android.command.impl.CommandUpdateAppList;
import com.lordara.ssonapps.android.command.impl.CommandUrlProtocol;
import com.lordara.ssonapps.android.manager.AppListManager;
import com.lordara.ssonapps.android.session.SessionManager;
import com.lordara.ssonapps.android.store.AppListStore;

import java.util.Map;

/**
 * Runs the command of an SSO api for a screen and hands the result back to it.
 */
public class SSOApi {
	public static final String RESULT_SUCCESS = "0";
	public static final String RESULT_FAIL = "-1";

	private static final SSOApi INSTANCE = new SSOApi();

	public static SSOApi getInstance() {
		return INSTANCE;
	}

	private static ICommand commandOf(String api) {
		if ("ssonapps.api.applist".equals(api)) {
			return new CommandUpdateAppList();
		} else if ("ssonapps.api.session".equals(api)) {
			return new CommandSessionUpdate();
		} else if ("ssonapps.api.get.deviceid".equals(api)) {
			return new CommandUrlProtocol();
		} else if ("ssonapps.api.appname".equals(api)) {
			return new CommandPutAppNameToNLS();
		}
		throw new IllegalArgumentException("unknown api: " + api);
	}

	/**
	 * Fills the request from the configuration and the session, runs the command of the api, at
	 * once or on a thread of its own, and calls back the screen unless the command hands over to
	 * another app (the url protocol).
	 */
	public void execute(final String api, final SSORequest request, final Activity activity,
			final ICallbackActivity callback, Context context, boolean async) throws Exception {
		final ICommand command = commandOf(api);
		Context ctx = context != null ? context : activity.getApplicationContext();
		request.setActivity(activity);
		request.setContext(ctx);
		for (Map.Entry<Object, Object> e : AppListStore.getInstance(ctx).getConfig().entrySet()) {
			if (request.getProp().getProperty((String) e.getKey()) == null) {
				request.setProperty((String) e.getKey(), (String) e.getValue());
			}
		}
		if (request.getCookies() == null) {
			request.setCookies(SessionManager.getCookie());
		}
		if (command instanceof CommandSessionUpdate) {
			request.setProcessCnt(AppListManager.getInstance().countAppProcesses(ctx, activity));
		}
		Runnable run = new Runnable() {
			public void run() {
				final SSOResponse response = command.execute(request);
				if (callback == null || command instanceof CommandUrlProtocol) {
					return;
				}
				final String code = response.getResult() ? RESULT_SUCCESS : RESULT_FAIL;
				Runnable back = new Runnable() {
					public void run() {
						callback.updateSsoActivity(code, request, response);
					}
				};
				if (activity != null && Thread.currentThread() != activity.getMainLooper().getThread()) {
					activity.runOnUiThread(back);
				} else {
					back.run();
				}
			}
		};
		if (async) {
			new Thread(run).start();
		} else {
			run.run();
		}
	}
}
