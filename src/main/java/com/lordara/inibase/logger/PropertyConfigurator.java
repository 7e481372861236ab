package com.lordara.inibase.logger;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads the logging configuration of the module from a properties file.
 */
public class PropertyConfigurator {
	private static final Properties config = new Properties();

	/** A file that cannot be read leaves the configuration as it was. */
	public static synchronized void configure(String path) {
		try {
			InputStream in = new FileInputStream(path);
			try {
				Properties p = new Properties();
				p.load(in);
				config.clear();
				config.putAll(p);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// keep the previous configuration
		}
	}

	public static synchronized void configure(Properties properties) {
		config.clear();
		config.putAll(properties);
	}

	public static synchronized String getProperty(String key) {
		return config.getProperty(key);
	}
}
