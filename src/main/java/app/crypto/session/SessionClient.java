/*
 * Client side of an encrypted request channel. The constructor checks the app's package name
 * through DSInitUtil.isVerify. initKeys then generates a fresh key pair and picks one of several
 * server public keys at random from a KeyCodec-held JSON array. It computes a shared secret with
 * that key and derives the session's AES key, IV and MAC key from the secret and the app key.
 * buildRequest and buildUsnRequest wrap hex ciphertext, the key index, the client public key and
 * an encrypted package name in a nested JSON body. decryptResponse reverses that envelope for
 * replies. buildUsnRequest also adds a hashed TOTP keyed by the shared secret and hex-encodes the
 * whole JSON.
 */
package app.crypto.session;

import app.crypto.BlockCipher;
import app.crypto.KdfUtil;
import app.crypto.RsaKeyPairGen;
import app.data.KeyCodec;
import app.auth.TotpGenerator;
import app.protocol.tag.TagType;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.json.simple.parser.JSONParser;

import android.content.Context;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.exception.DSEToEException;
import com.telrenor.lib.core.exception.DSException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.core.util.DSInitUtil;
import com.telrenor.lib.core.util.DSUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.PublicKey;

public class SessionClient {

    /**
     * Math.random is in [0, 1), so the result lies in 0 to bound minus 1, e.g. bound 3 and v 0.7
     * give index 2.
     */
    private int randomIndex(int bound) {
        double v = Math.random();
        return (int) (v * bound);
    }

    /**
     * Decimal index of the server key chosen in initKeys, copied into every request envelope; it
     * stays empty until initKeys completes.
     */
    private String keyIndex = "";
    private KeyPair keyPair;
    private String publicKeyHex;
    private byte[] sessionKey;
    /**
     * Holds the computeSharedSecret output; it feeds both KDF calls and keys the TOTP in
     * buildUsnRequest.
     */
    private byte[] encryptedKey;

    private E2eCipher cipherState = null;

    private Context context;
    private String appKey;

    /**
     * Encrypts the app's package name with a BlockCipher configured from KeyCodec values and
     * returns it as hex; a crypto failure returns an empty string instead of failing the request.
     */
    private String deviceId() {

        String bi = context.getPackageName();

        try {

            byte[] key = KeyCodec.getValue("b").getBytes();
            BlockCipher blockCipher = new BlockCipher(KeyCodec.getValue("i"), key);

            blockCipher.update(bi.getBytes());

            byte[] encBi = blockCipher.doFinal();

            String encBiStr = DSHexUtil.byteArrToHexString(encBi, true);
            DSUtil.release(key);

            return encBiStr;
        } catch (DSCryptoException e) {
            return "";
        }
    }

    public SessionClient(String ak, Context ctx) throws DSEToEException {
        this.context = ctx;
        this.appKey = ak;

        // Fails before any key material is generated if the package check does not pass.
        boolean verify = DSInitUtil.isVerify(ctx.getPackageName());
        if (!verify) {
            // 패키지 검증 실패
            throw new DSEToEException(DSErrsEnum.ERR_NO_REASON);
        }

        initKeys(ak);
    }

    private void initKeys(String sessionKey) throws DSEToEException {

        RsaKeyPairGen rsaKeyPairGen = new RsaKeyPairGen();
        cipherState = new E2eCipher();

        // The app key's UTF-8 bytes feed both KDF derivations below.
        this.sessionKey = sessionKey.getBytes(StandardCharsets.UTF_8);

        try {
            // 랜덤실행키
            keyPair = rsaKeyPairGen.generateKeyPair();
            PublicKey publicKey = keyPair.getPublic();
            publicKeyHex = DSHexUtil.byteArrToHexString(publicKey.getEncoded(), false);

            String jsonStr = KeyCodec.getValue("iiiii");

            JSONParser parser = new JSONParser();
            JSONArray jsonArray = (JSONArray) parser.parse(jsonStr);

            String[] encOpKeys = new String[jsonArray.size()];
            for (int i = 0; i < jsonArray.size(); i++) {
                encOpKeys[i] = (String) jsonArray.get(i);
            }

            // Chooses one server key at random per session, and its position is later sent as
            // keyIndex.
            int rIdx = randomIndex(encOpKeys.length);
            byte[] pubKey = DSHexUtil.hexStrToByteArr(encOpKeys[rIdx]);

            encryptedKey = rsaKeyPairGen.computeSharedSecret(keyPair.getPrivate(), pubKey);

            // The KDF output must be at least 48 bytes: the first 32 become the AES key and the
            // next 16 the IV.
            byte[] kdfPassword = new KdfUtil().derive(KeyCodec.getValue("k"),    this.sessionKey, encryptedKey, 1024);
            byte[] encKey = new byte[32];
            byte[] encIv = new byte[16];
            System.arraycopy(kdfPassword, 0, encKey, 0, 32);
            System.arraycopy(kdfPassword, 32, encIv, 0, 16);

            // Same KDF with the shared secret and app-key bytes passed in swapped order.
            byte[] macKey = new KdfUtil().derive(KeyCodec.getValue("k"),     encryptedKey, this.sessionKey, 1024);

            cipherState.setKey(encKey);
            cipherState.setIv(encIv);
            cipherState.setMacKey(macKey);

            // Set last, so keyIndex stays empty if any step above throws.
            keyIndex = Integer.toString(rIdx);

        } catch (DSException e) {
            throw new DSEToEException(e.getMessage());
        } catch (ParseException e) {
            throw new DSEToEException(e.getMessage());
        }
    }

    public String decryptResponse(String resStr) throws DSEToEException {
        String result;
        try {
            JSONParser parser = new JSONParser();
            JSONObject json = (JSONObject) parser.parse(resStr);
            JSONObject body = (JSONObject) json.get(KeyCodec.getValue("mmmmm"));

            E2eRequestMsg msg = new E2eRequestMsg();
            msg.tag = (String) body.get(KeyCodec.getValue("ff"));
            msg.keyIndex = (String) body.get(KeyCodec.getValue("nnnnn"));
            msg.publicKey = (String) body.get(KeyCodec.getValue("ooooo"));
            msg.data = (String) body.get(KeyCodec.getValue("eee"));

            // The hex ciphertext in the data field is decrypted with the session cipher set up in
            // initKeys.
            result = cipherState.decryptHex(msg.data);

        } catch (DSException e) {
            // Only DSException and ParseException are wrapped here; a missing body field surfaces
            // as an unchecked exception.
            throw new DSEToEException(e.getMessage());
        } catch (ParseException e) {
            throw new DSEToEException(e.getMessage());
        }

        return result;
    }

    public String buildUsnRequest(int sec) throws DSEToEException {

        JSONObject json = new JSONObject();

        try {
            E2eUsnMsg usn = new E2eUsnMsg();
            usn.tag = DSHexUtil.tagToHex(TagType.TAG_UNI_SE2E_USN_MSG);

            usn.keyIndex = keyIndex;
            usn.publicKey = publicKeyHex;
            usn.deviceId = deviceId();
            usn.data = cipherState.encryptHex(appKey);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KeyCodec.getValue("ff"), usn.tag);
            jsonObject.put(KeyCodec.getValue("nnnnn"), usn.keyIndex);
            jsonObject.put(KeyCodec.getValue("ooooo"), usn.publicKey);

            int length = 6;
            // sec sets the TOTP window length, and codes are 6 digits long.
            TotpGenerator totpGenerator = new TotpGenerator(sec, length);
            String otp = null;
            try {
                // Keyed with the shared-secret bytes; the hex of the code's sha256 digest is sent,
                // not the digits themselves.
                otp = totpGenerator.hashedOtp(encryptedKey);
            } catch (DSCryptoException e) {
                // Wrapped unchecked here, then caught by the outer catch and rethrown as
                // DSEToEException.
                throw new RuntimeException(e);
            }
            usn.otp = otp;

            jsonObject.put(KeyCodec.getValue("ppppp"), usn.otp);
            // The device id goes under the literal key "bi", unlike the other fields, whose keys
            // come from KeyCodec.
            jsonObject.put("bi", usn.deviceId);

            jsonObject.put(KeyCodec.getValue("eee"), usn.data);

            json.put(KeyCodec.getValue("mmmmm"), jsonObject);

            // Unlike buildRequest, the whole JSON text is hex-encoded from its UTF-8 bytes before
            // being returned.
            return DSHexUtil.byteArrToHexString(json.toJSONString().getBytes("UTF-8"), true);

        } catch (Exception e) {
            throw new DSEToEException(e.getMessage());
        }
    }

    public String buildRequest(String jsonPayload) throws DSEToEException {
        JSONObject json = new JSONObject();

        try {
            E2eRequestMsg req = new E2eRequestMsg();
            req.tag = DSHexUtil.tagToHex(TagType.TAG_UNI_SE2E_REQ_MSG);

            req.keyIndex = keyIndex;
            req.publicKey = publicKeyHex; // 클라이언트 랜덤 공개키
            req.deviceId = deviceId();
            req.data = cipherState.encryptHex(jsonPayload);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(KeyCodec.getValue("ff"), req.tag);
            jsonObject.put(KeyCodec.getValue("nnnnn"), req.keyIndex);
            jsonObject.put(KeyCodec.getValue("ooooo"), req.publicKey);

            jsonObject.put("bi", req.deviceId);

            jsonObject.put(KeyCodec.getValue("eee"), req.data);

            json.put(KeyCodec.getValue("mmmmm"), jsonObject);

            // Returned as plain JSON text, with only the data field encrypted.
            return json.toJSONString();

        } catch (Exception e) {
            throw new DSEToEException(e.getMessage());
        }
    }

    public byte[] getSessionIv() {
        // Returns the MAC key held by the session cipher.
        return cipherState.getMacKey();
    }
}
