package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;

/**
 * HMAC over a digest (BouncyCastle's HMac); the underscore methods are the module's direct entry
 * points.
 */
public abstract class HMAC extends MacSpi {
	private final String algorithm;
	private final HMac mac;

	protected HMAC(String algorithm, Digest digest) {
		this.algorithm = algorithm;
		this.mac = digest == null ? null : new HMac(digest);
	}

	public String getAlgorithm() {
		return algorithm;
	}

	private HMac mac() {
		if (mac == null) {
			throw new com.lordara.cryptox.KSXRuntimeException("HMAC" + algorithm + " is not available");
		}
		return mac;
	}

	public void _engineInit(Key key, AlgorithmParameterSpec params) throws InvalidKeyException {
		if (key == null || key.getEncoded() == null) {
			throw new InvalidKeyException("no key");
		}
		mac().init(new KeyParameter(key.getEncoded()));
	}

	public void _engineUpdate(byte[] input, int offset, int len) {
		mac().update(input, offset, len);
	}

	public byte[] _engineDoFinal() {
		byte[] out = new byte[mac().getMacSize()];
		mac().doFinal(out, 0);
		return out;
	}

	@Override
	protected int engineGetMacLength() {
		return mac().getMacSize();
	}

	@Override
	protected void engineInit(Key key, AlgorithmParameterSpec params) throws InvalidKeyException {
		_engineInit(key, params);
	}

	@Override
	protected void engineUpdate(byte input) {
		mac().update(input);
	}

	@Override
	protected void engineUpdate(byte[] input, int offset, int len) {
		_engineUpdate(input, offset, len);
	}

	@Override
	protected byte[] engineDoFinal() {
		return _engineDoFinal();
	}

	@Override
	protected void engineReset() {
		mac().reset();
	}
}
