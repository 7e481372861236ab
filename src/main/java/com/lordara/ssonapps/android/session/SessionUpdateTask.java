package com.lordara.ssonapps.android.session;

import android.util.Log;

import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.impl.CommandSessionUpdate;

import java.util.TimerTask;

/**
 * One run of the session update that KeepSession schedules.
 */
class SessionUpdateTask extends TimerTask {
	private final KeepSession keepSession;
	private final SSORequest request;

	SessionUpdateTask(KeepSession keepSession, SSORequest request) {
		this.keepSession = keepSession;
		this.request = request;
	}

	@Override
	public void run() {
		if (!keepSession.isRunning()) {
			cancel();
			return;
		}
		try {
			request.setCookies(SessionManager.getCookie());
			new CommandSessionUpdate().execute(request);
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), String.valueOf(e.getMessage()), e);
		}
	}
}
