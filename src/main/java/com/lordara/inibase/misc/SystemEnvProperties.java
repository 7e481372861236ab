package com.lordara.inibase.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Properties of a file in which ${name} is replaced by the system property or environment
 * variable of that name.
 */
public class SystemEnvProperties extends Properties {
	private static final long serialVersionUID = 1L;

	public SystemEnvProperties(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			load(in);
		} finally {
			in.close();
		}
		for (String name : stringPropertyNames()) {
			setProperty(name, expand(getProperty(name)));
		}
	}

	private static String expand(String value) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < value.length()) {
			int s = value.indexOf("${", i);
			int e = s < 0 ? -1 : value.indexOf('}', s);
			if (s < 0 || e < 0) {
				sb.append(value.substring(i));
				break;
			}
			String key = value.substring(s + 2, e);
			String v = System.getProperty(key, System.getenv(key));
			sb.append(value, i, s).append(v == null ? "" : v);
			i = e + 1;
		}
		return sb.toString();
	}
}
