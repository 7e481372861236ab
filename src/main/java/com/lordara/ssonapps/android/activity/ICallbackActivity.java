package com.lordara.ssonapps.android.activity;

import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;

/**
 * Receives the result of a command that SSOApi ran for a screen.
 */
public interface ICallbackActivity {

	public void updateSsoActivity(String resultCode, SSORequest request, SSOResponse response);
}
