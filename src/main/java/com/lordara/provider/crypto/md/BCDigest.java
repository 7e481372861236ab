package com.lordara.provider.crypto.md;

import org.bouncycastle.crypto.Digest;

/**
 * A message digest of the module carried out by a BouncyCastle digest; the underscore methods
 * are the module's direct entry points.
 */
abstract class BCDigest extends com.lordara.cryptox.MessageDigest {
	private final Digest digest;

	BCDigest(String algorithm, Digest digest) {
		super(algorithm);
		this.digest = digest;
	}

	public void _engineUpdate(byte[] input, int offset, int len) {
		digest.update(input, offset, len);
	}

	public byte[] _engineDigest() {
		byte[] out = new byte[digest.getDigestSize()];
		digest.doFinal(out, 0);
		return out;
	}

	@Override
	protected int engineGetDigestLength() {
		return digest.getDigestSize();
	}

	@Override
	protected void engineUpdate(byte input) {
		digest.update(input);
	}

	@Override
	protected void engineUpdate(byte[] input, int offset, int len) {
		_engineUpdate(input, offset, len);
	}

	@Override
	protected byte[] engineDigest() {
		return _engineDigest();
	}

	@Override
	protected void engineReset() {
		digest.reset();
	}
}
