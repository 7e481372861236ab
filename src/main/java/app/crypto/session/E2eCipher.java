/*
 * Holds one session's AES key, IV and MAC key and wraps AesCipher. encrypt pads the plaintext
 * bytes with CodecUtil.pad before encrypting, and decrypt unpads after decrypting. The Hex
 * variants convert through hex strings. Key and IV must be set through the setters before any
 * encrypt or decrypt call; the MAC key is only stored and returned. decryptUsn pulls the hex
 * ciphertext out of a nested JSON envelope before decrypting.
 */
package app.crypto.session;

import app.crypto.AesCipher;
import app.crypto.CodecUtil;
import app.data.KeyCodec;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.exception.DSEToEException;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSHexUtil;

public class E2eCipher {

    private byte[] iv;
    private byte[] key;
    private byte[] macKey;

    public String decryptHex(String textHex) throws DSEToEException {
        byte[] buf;
        try {
            buf = decrypt(DSHexUtil.hexStrToByteArr(textHex));
        } catch (DSHexException e) {
            throw new DSEToEException(e.getMessage());
        }

        // Decodes with the platform default charset, matching plain.getBytes() in encrypt.
        return new String(buf);
    }

    public byte[] getIv() {
        return iv;
    }

    public byte[] decrypt(byte[] secParam) throws DSEToEException {
        // A null or empty key fails with its own error code before any cipher is built.
        if (key == null || key.length < 1) {
            throw new DSEToEException(DSErrsEnum.ERR_NULL_KEY);
        }
        if (iv == null || iv.length < 1) {
            throw new DSEToEException(DSErrsEnum.ERR_NULL_IV);
        }
        try {
            // A fresh AesCipher is built on every call from the current key and IV fields.
            AesCipher aesCipher = new AesCipher(key, iv);

            return CodecUtil.unpad(aesCipher.decrypt(secParam));

        } catch (DSCryptoException e) {
            throw new DSEToEException(e.getMessage());
        }
    }

    public String decryptUsn(String usnReq) throws DSEToEException {
        String result;

        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(usnReq);
            // Malformed JSON, a missing field (a null body) or a wrong type all land in the catch
            // below and are rethrown as DSEToEException.
            JSONObject body = (JSONObject) json.get(KeyCodec.getValue("mmmmm"));

            result = decryptHex(body.get(KeyCodec.getValue("eee")).toString());

        } catch (Exception e) {
            throw new DSEToEException(e.getMessage());
        }

        return result;
    }

    public void setIv(byte[] iv) {
        this.iv = iv;
    }

    public byte[] getKey() {
        return key;
    }

    public void setMacKey(byte[] macKey) {
        this.macKey = macKey;
    }

    public byte[] getMacKey() {
        return macKey;
    }

    public byte[] encrypt(String plain) throws DSEToEException {
        if(key == null || key.length < 1) {
            throw new DSEToEException(DSErrsEnum.ERR_NULL_KEY);
        }
        if(iv == null || iv.length < 1) {
            throw new DSEToEException(DSErrsEnum.ERR_NULL_IV);
        }
        try {
            AesCipher aesCipher = new AesCipher(key, iv);

            // Uses the platform default charset, which decryptHex mirrors when decoding.
            byte[] padded = CodecUtil.pad(plain.getBytes());
            return aesCipher.encrypt(padded);

        } catch (DSCryptoException e) {
            throw new DSEToEException(e.getMessage());
        }
    }

    public String encryptHex(String plain) throws DSEToEException {
        byte[] buf = encrypt(plain);
        return DSHexUtil.byteArrToHexString(buf, true);
    }

    public void setKey(byte[] key) {
        // Stores the given array reference directly, so later changes to the caller's array affect
        // this cipher.
        this.key = key;
    }
}
