package com.lordara.cryptox.spec;

/**
 * The initial vector of a block cipher mode.
 */
public class IvParameterSpec extends javax.crypto.spec.IvParameterSpec {

	public IvParameterSpec(byte[] iv) {
		super(iv);
	}
}
