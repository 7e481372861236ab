package com.lordara.cryptox.spec;

/**
 * Salt and iteration count of password based encryption.
 */
public class PBEParameterSpec extends javax.crypto.spec.PBEParameterSpec {

	public PBEParameterSpec(byte[] salt, int iterationCount) {
		super(salt, iterationCount);
	}
}
