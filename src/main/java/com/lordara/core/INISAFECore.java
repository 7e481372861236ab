package com.lordara.core;

import com.lordara.inibase.logger.Logger;
import com.lordara.provider.crypto.LordaraProvider;

/**
 * Global switches of the core module.
 */
public class INISAFECore {
	public static final String VERSION = "2.2.36";
	public static final String PKI_VERSION = "1.1.33";

	private static volatile boolean changeMode = false;
	private static volatile Logger coreLogger;

	private static volatile String ntpServer;
	private static volatile int ntpPort;

	/** The time server that time stamps are to be checked against. */
	public static void INISAFECoreNTPInit(String server, int port) {
		ntpServer = server;
		ntpPort = port;
	}

	public static String getNTPServer() {
		return ntpServer == null ? null : ntpServer + ":" + ntpPort;
	}

	/** The version of the core module. */
	public static String getVersion() {
		return VERSION;
	}

	/** The version of the crypto provider. */
	public static String getCryptoVersion() {
		return LordaraProvider.VERSION;
	}

	public static String getPKIVersion() {
		return PKI_VERSION;
	}

	/** A log for the core module's own detail lines; null turns them off. */
	public static void setCoreLogger(Logger logger) {
		coreLogger = logger;
	}

	public static Logger getCoreLogger() {
		return coreLogger;
	}

	/** With change mode on, the crypto provider is (re)registered in its non-proven mode. */
	public static void setChangeMode(boolean mode) {
		changeMode = mode;
		if (mode) {
			LordaraProvider.changeMode();
		}
	}

	public static boolean isChangeMode() {
		return changeMode;
	}
}
