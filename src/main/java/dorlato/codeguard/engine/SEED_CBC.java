package dorlato.codeguard.engine;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Arrays;

/** SEED block cipher (KISA) in CBC mode with PKCS#7 padding, over BouncyCastle's SEEDEngine. */
public class SEED_CBC {

    private final byte[] key;
    private final byte[] iv;

    public SEED_CBC(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] encrypt(byte[] data) {
        return run(true, data);
    }

    public byte[] decrypt(byte[] data) {
        return run(false, data);
    }

    private byte[] run(boolean encrypt, byte[] data) {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()));
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int n = cipher.processBytes(data, 0, data.length, out, 0);
        try {
            n += cipher.doFinal(out, n);
        } catch (org.bouncycastle.crypto.InvalidCipherTextException e) {
            throw new IllegalArgumentException(e);
        }
        return Arrays.copyOf(out, n);
    }
}
