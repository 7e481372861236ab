package app.crypto.session;

import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import app.crypto.AesCipher;
import app.crypto.BlockCipher;
import app.crypto.CodecUtil;
import app.crypto.RandomBytes;
import app.crypto.RsaKeyPairGen;

import com.telrenor.lib.core.exception.DSEToEException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSHexUtil;

/**
 * Client side of the secure-session handshake of SE2E and SE2EMulti. buildInit sends a fresh EC
 * key and nonce ({"SeProtocolMessage":{"op":"7E01","pkg","pub","nonce"}}); decryptResponse takes
 * the server's key ({"SeProtocolMessage":{"pub"}}), agrees the ECDH secret and answers with the
 * HMAC-SHA256 of the nonce under it (op 7E03); toSessionKey opens the session key that the server
 * sends encrypted under SHA-256 of that secret. Data then travel as hex of IV || AES/CBC.
 */
public class E2ESession {

    private static final String WRAPPER = "SeProtocolMessage";

    private KeyPair keyPair;
    private final byte[] nonce = new byte[16];
    private final byte[] kr1 = new byte[32];
    private byte[] secret;
    private byte[] key;

    public E2ESession() {
        SecureRandom random = new SecureRandom();
        random.nextBytes(nonce);
        random.nextBytes(kr1);
    }

    public String buildInit(String packageName) throws DSEToEException {
        try {
            keyPair = new RsaKeyPairGen().generateKeyPair();
        } catch (Exception e) {
            throw new DSEToEException(DSErrsEnum.ERR_NO_REASON);
        }
        JSONObject body = new JSONObject();
        body.put("op", "7E01");
        body.put("pkg", packageName);
        body.put("pub", DSHexUtil.byteArrToHexString(keyPair.getPublic().getEncoded(), false));
        body.put("nonce", DSHexUtil.byteArrToHexString(nonce, false));
        return wrap(body);
    }

    public String decryptResponse(String response) throws DSEToEException {
        try {
            JSONObject body = (JSONObject) ((JSONObject) new JSONParser().parse(response)).get(WRAPPER);
            byte[] serverKey = DSHexUtil.hexStrToByteArr((String) body.get("pub"));
            secret = new RsaKeyPairGen().computeSharedSecret(keyPair.getPrivate(), serverKey);
            BlockCipher mac = new BlockCipher("SHA-256", secret);
            mac.update(nonce);
            JSONObject answer = new JSONObject();
            answer.put("op", "7E03");
            answer.put("data", DSHexUtil.byteArrToHexString(mac.doFinal(), false));
            return wrap(answer);
        } catch (Exception e) {
            throw new DSEToEException(DSErrsEnum.ERR_E2E_NOT_READY);
        }
    }

    public byte[] toSessionKey(byte[] encryptedKey) throws Exception {
        byte[] wrapKey = MessageDigest.getInstance("SHA-256").digest(secret);
        return CodecUtil.unpad(new AesCipher(wrapKey, Arrays.copyOf(nonce, 16)).decrypt(encryptedKey));
    }

    public void setSessionKey(byte[] sessionKey) {
        this.key = sessionKey;
    }

    public boolean isReady() {
        return key != null && key.length > 0;
    }

    public String encrypt(String plain) throws DSEToEException {
        try {
            byte[] iv = RandomBytes.generate(16);
            byte[] sealed = new AesCipher(key, iv).encrypt(CodecUtil.pad(plain.getBytes("UTF-8")));
            byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
            System.arraycopy(sealed, 0, out, 16, sealed.length);
            return DSHexUtil.byteArrToHexString(out, false);
        } catch (Exception e) {
            throw new DSEToEException(DSErrsEnum.ERR_FAIL_SE2E_ENCRYPT);
        }
    }

    public String decrypt(String hex) throws DSEToEException {
        try {
            byte[] in = DSHexUtil.hexStrToByteArr(hex);
            byte[] plain = new AesCipher(key, Arrays.copyOf(in, 16)).decrypt(Arrays.copyOfRange(in, 16, in.length));
            return new String(CodecUtil.unpad(plain), "UTF-8");
        } catch (Exception e) {
            throw new DSEToEException(DSErrsEnum.ERR_FAIL_SE2E_ENCRYPT);
        }
    }

    public byte[] getNonce() {
        return nonce;
    }

    public byte[] getKey() {
        return key;
    }

    public byte[] getKr1() {
        return kr1;
    }

    private static String wrap(JSONObject body) {
        JSONObject root = new JSONObject();
        root.put(WRAPPER, body);
        return root.toJSONString();
    }
}
