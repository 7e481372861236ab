package com.lordara.xsafe.iniplugin;

/**
 * Asks a server for its current time.
 */
public interface InterfaceServerTimeManager {

	public void setTimeout(int ms);

	/** The server's time text, or null when it could not be had. */
	public String getServerTime();
}
