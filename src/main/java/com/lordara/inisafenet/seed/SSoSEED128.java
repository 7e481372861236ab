package com.lordara.inisafenet.seed;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Arrays;

/**
 * SEED-128 CBC of the single sign-on messages. The "round key" is the 128-bit key as four
 * big-endian words (the SEED engine makes the rounds from it). padLen 0 means no padding (whole
 * blocks only); otherwise PKCS#5 padding.
 */
public class SSoSEED128 {

	public static int[] ssoGetSeedRoundKey(byte[] key) {
		int[] k = new int[4];
		for (int i = 0; i < 4; i++) {
			k[i] = ((key[4 * i] & 0xff) << 24) | ((key[4 * i + 1] & 0xff) << 16) | ((key[4 * i + 2] & 0xff) << 8) | (key[4 * i + 3] & 0xff);
		}
		return k;
	}

	private static byte[] keyBytes(int[] roundKey) {
		byte[] k = new byte[16];
		for (int i = 0; i < 4; i++) {
			k[4 * i] = (byte) (roundKey[i] >>> 24);
			k[4 * i + 1] = (byte) (roundKey[i] >>> 16);
			k[4 * i + 2] = (byte) (roundKey[i] >>> 8);
			k[4 * i + 3] = (byte) roundKey[i];
		}
		return k;
	}

	private static byte[] run(boolean encrypt, byte[] data, int[] roundKey, byte[] iv, int padLen) throws Exception {
		ParametersWithIV params = new ParametersWithIV(new KeyParameter(keyBytes(roundKey)), iv);
		if (padLen == 0) {
			CBCBlockCipher cbc = new CBCBlockCipher(new SEEDEngine());
			if (data.length % 16 != 0) {
				throw new IllegalArgumentException("data is not a whole number of blocks");
			}
			cbc.init(encrypt, params);
			byte[] out = new byte[data.length];
			for (int i = 0; i < data.length; i += 16) {
				cbc.processBlock(data, i, out, i);
			}
			return out;
		}
		PaddedBufferedBlockCipher c = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SEEDEngine()));
		c.init(encrypt, params);
		byte[] out = new byte[c.getOutputSize(data.length)];
		int n = c.processBytes(data, 0, data.length, out, 0);
		n += c.doFinal(out, n);
		return Arrays.copyOf(out, n);
	}

	public byte[] ssoGetSeedEncrypt(byte[] data, int[] roundKey, byte[] iv, int padLen) throws Exception {
		return run(true, data, roundKey, iv, padLen);
	}

	public byte[] ssoGetSeedDecrypt(byte[] data, int[] roundKey, byte[] iv, int padLen) throws Exception {
		return run(false, data, roundKey, iv, padLen);
	}
}
