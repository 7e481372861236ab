package com.lordara.provider.crypto.cipher;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * A cipher of the module carried out by BouncyCastle's cipher of the same name, mode and padding.
 */
abstract class BCCipher extends CipherSpi {
	static final Provider BC = new BouncyCastleProvider();

	private final String name;
	private String mode = "ECB";
	private String padding = "PKCS5Padding";
	private Cipher cipher;

	BCCipher(String name, String mode, String padding) {
		this.name = name;
		this.mode = mode;
		this.padding = padding;
	}

	private Cipher cipher() {
		if (cipher == null) {
			throw new IllegalStateException(name + " cipher not initialized");
		}
		return cipher;
	}

	private void create() throws InvalidKeyException {
		try {
			cipher = Cipher.getInstance(name + "/" + mode + "/" + padding, BC);
		} catch (Exception e) {
			throw new InvalidKeyException(e);
		}
	}

	@Override
	protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
		this.mode = mode;
	}

	@Override
	protected void engineSetPadding(String padding) throws NoSuchPaddingException {
		this.padding = padding;
	}

	@Override
	protected int engineGetBlockSize() {
		return cipher == null ? 16 : cipher.getBlockSize();
	}

	@Override
	protected int engineGetOutputSize(int inputLen) {
		return cipher().getOutputSize(inputLen);
	}

	@Override
	protected byte[] engineGetIV() {
		return cipher == null ? null : cipher.getIV();
	}

	@Override
	protected AlgorithmParameters engineGetParameters() {
		return cipher == null ? null : cipher.getParameters();
	}

	@Override
	protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
		create();
		cipher.init(opmode, key, random);
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		create();
		cipher.init(opmode, key, params, random);
	}

	@Override
	protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		create();
		cipher.init(opmode, key, params, random);
	}

	@Override
	protected byte[] engineUpdate(byte[] input, int offset, int len) {
		return cipher().update(input, offset, len);
	}

	@Override
	protected int engineUpdate(byte[] input, int offset, int len, byte[] output, int outOffset) throws ShortBufferException {
		return cipher().update(input, offset, len, output, outOffset);
	}

	@Override
	protected byte[] engineDoFinal(byte[] input, int offset, int len) throws IllegalBlockSizeException, BadPaddingException {
		return cipher().doFinal(input, offset, len);
	}

	@Override
	protected int engineDoFinal(byte[] input, int offset, int len, byte[] output, int outOffset)
			throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
		return cipher().doFinal(input, offset, len, output, outOffset);
	}
}
