package com.lordara.core;

import com.lordara.provider.crypto.LordaraProvider;

/**
 * Global switches of the core module.
 */
public class INISAFECore {
	private static volatile boolean changeMode = false;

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
