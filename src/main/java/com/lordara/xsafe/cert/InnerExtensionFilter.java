package com.lordara.xsafe.cert;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the files whose extension is one of the given ones (any case); null accepts every file.
 */
public class InnerExtensionFilter implements FileFilter {
	private final String[] extensions;

	public InnerExtensionFilter(String[] extensions) {
		this.extensions = extensions;
	}

	public boolean accept(File file) {
		if (!file.isFile()) {
			return false;
		}
		if (extensions == null) {
			return true;
		}
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return false;
		}
		String ext = name.substring(dot + 1);
		for (String e : extensions) {
			if (e.equalsIgnoreCase(ext)) {
				return true;
			}
		}
		return false;
	}
}
