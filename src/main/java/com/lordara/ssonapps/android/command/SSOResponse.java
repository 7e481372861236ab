package com.lordara.ssonapps.android.command;

/**
 * Result of a command.
 */
public class SSOResponse {
	private boolean result;

	public SSOResponse(boolean result) {
		this.result = result;
	}

	public boolean getResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}
