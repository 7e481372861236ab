package com.lordara.inisafenet;

import com.lordara.inisafenet.exception.INISAFENetException;

/**
 * Encrypts and decrypts the messages of a network session, raw or in a transfer format
 * (ENCBASE128 / DECBASE128, ZIP / UNZIP, BASE64).
 */
public interface NetManagerIF {

	public byte[] encrypt(byte[] data) throws INISAFENetException;

	public byte[] encrypt(String format, byte[] data) throws INISAFENetException;

	public byte[] decrypt(byte[] data) throws INISAFENetException;

	public byte[] decrypt(String format, byte[] data) throws INISAFENetException;
}
