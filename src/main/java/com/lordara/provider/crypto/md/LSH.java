package com.lordara.provider.crypto.md;

import com.lordara.cryptox.KSXRuntimeException;

/**
 * Stand-in for the LSH hash family (KS X 3262): no served library carries LSH and its
 * compression function is not written here, so every digest call throws KSXRuntimeException.
 */
abstract class LSH extends com.lordara.cryptox.MessageDigest {
	private final int bits;

	LSH(String algorithm, int bits) {
		super(algorithm);
		this.bits = bits;
	}

	static KSXRuntimeException notAvailable(String algorithm) {
		return new KSXRuntimeException(algorithm + " is not available");
	}

	@Override
	protected int engineGetDigestLength() {
		return bits / 8;
	}

	@Override
	protected void engineUpdate(byte input) {
		throw notAvailable(getAlgorithm());
	}

	@Override
	protected void engineUpdate(byte[] input, int offset, int len) {
		throw notAvailable(getAlgorithm());
	}

	@Override
	protected byte[] engineDigest() {
		throw notAvailable(getAlgorithm());
	}

	@Override
	protected void engineReset() {
	}
}
