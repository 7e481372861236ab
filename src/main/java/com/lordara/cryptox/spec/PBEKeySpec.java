package com.lordara.cryptox.spec;

/**
 * A password for password based encryption.
 */
public class PBEKeySpec extends javax.crypto.spec.PBEKeySpec {

	public PBEKeySpec(char[] password) {
		super(password);
	}
}
