package com.priretec.ks;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.CBCModeCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/** SEED-CBC (KISA, 128-bit key) over whole blocks; the callers pad. */
public class KSSeed {

	public byte[] CBCEncrypt(byte[] data, byte[] iv, byte[] key) throws KSException {
		return run(true, data, iv, key);
	}

	public byte[] CBCDecrypt(byte[] data, byte[] iv, byte[] key) throws KSException {
		return run(false, data, iv, key);
	}

	private static byte[] run(boolean encrypt, byte[] data, byte[] iv, byte[] key) throws KSException {
		if (data == null || data.length % 16 != 0) {
			throw new KSException("SEED : data must be whole 16-byte blocks");
		}
		CBCModeCipher cbc = CBCBlockCipher.newInstance(new SEEDEngine());
		cbc.init(encrypt, new ParametersWithIV(new KeyParameter(key, 0, 16), iv, 0, 16));
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i += 16) {
			cbc.processBlock(data, i, out, i);
		}
		return out;
	}
}
