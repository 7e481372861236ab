package com.lordara.core.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads files whole.
 */
public class FileHandler {

	public byte[] readAll(String path) throws IOException {
		return Files.readAllBytes(Paths.get(path));
	}
}
