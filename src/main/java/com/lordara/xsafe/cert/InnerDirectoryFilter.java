package com.lordara.xsafe.cert;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the directories with one of the given names (any case); null accepts every directory.
 */
public class InnerDirectoryFilter implements FileFilter {
	private final String[] names;

	public InnerDirectoryFilter(String[] names) {
		this.names = names;
	}

	public boolean accept(File file) {
		if (!file.isDirectory()) {
			return false;
		}
		if (names == null) {
			return true;
		}
		for (String n : names) {
			if (n.equalsIgnoreCase(file.getName())) {
				return true;
			}
		}
		return false;
	}
}
