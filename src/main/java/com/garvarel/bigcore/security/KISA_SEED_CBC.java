package com.garvarel.bigcore.security;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * SEED (KISA) in CBC mode, on Bouncy Castle's SEED engine.
 */
public class KISA_SEED_CBC {

    /**
     * @return the plain bytes of in[offset, offset+len), whose length must be a multiple of 16;
     *         null when the key or data does not fit
     */
    public static byte[] SEED_CBC_Decrypt_NoPadding(byte[] key, byte[] iv, byte[] in, int offset, int len) {
        if (key == null || iv == null || in == null || len % 16 != 0) {
            return null;
        }
        try {
            CBCBlockCipher cbc = new CBCBlockCipher(new SEEDEngine());
            cbc.init(false, new ParametersWithIV(new KeyParameter(key), iv));
            byte[] out = new byte[len];
            for (int i = 0; i < len; i += 16) {
                cbc.processBlock(in, offset + i, out, i);
            }
            return out;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
