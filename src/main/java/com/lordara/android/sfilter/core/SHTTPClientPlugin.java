package com.lordara.android.sfilter.core;

/**
 * A named plugin of the secure HTTP client, run on the plugin broadcasts of its name.
 */
public abstract class SHTTPClientPlugin {

	public abstract String getPluginName();
}
