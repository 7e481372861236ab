/*
 * Builds registration messages: an init message exporting the provider's public key as hex, and a
 * registration message whose plaintext also carries that key. The registration plaintext is
 * AES-encrypted with key material from the challenge and signed through the provider's private key
 * over its SHA-256 digest. buildRegJson turns any failure into a serialized error result instead
 * of throwing, while buildRegInitJson lets exceptions propagate.
 */
package com.evrivio;

import com.selrilia.security.simpleauth.crypto.SACryptoUtil;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoKeyException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthHexException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthMessageException;
import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.message.SARegClientMessage;
import com.selrilia.security.simpleauth.message.SARegInitClientMessage;
import com.selrilia.security.simpleauth.message.SARegPlainTextMessage;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;
import com.selrilia.security.simpleauth.util.SAHashUtil;
import com.selrilia.security.simpleauth.util.SAHexUtil;

public class RegMessageBuilder extends ClientMessageBase {

    public RegMessageBuilder(AuthProvider provider) {
        super(provider);
    }

    /**
     * The public key is read before the challenge is validated, so a missing key entry throws a
     * key exception even when the challenge is also invalid.
     */
    public SARegClientMessage buildRegMessage(String id, String appid, String uuid, String challenge, String time, String keytype, String version)
            throws SASimpleAuthMessageException, SASimpleAuthCryptoException, SASimpleAuthCryptoKeyException, SASimpleAuthHexException {
        SARegClientMessage clientMsg = new SARegClientMessage(version, keytype);
        clientMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_REG);
        SARegPlainTextMessage regMsg = new SARegPlainTextMessage();
        regMsg.id = id;
        regMsg.appid = appid;
        regMsg.challenge = challenge;
        regMsg.uuid = uuid;
        regMsg.time = time;
        // The key's encoded form is hex-encoded, so n encoded bytes become 2n characters.
        regMsg.pubkey = SAHexUtil.byteArrToHexString(this.getProvider().getPublicKey3().getEncoded());
        regMsg.type = keytype;

        // Exactly 128 characters are required, although the slices below read only the first 64.
        if (challenge == null || challenge.length() != 128) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_INVALID_KEY_SPEC, SACommonClientMessage.C(""));
        }

        String regJson = SAMessageUtil.toJSON(regMsg);

        // Characters 0–31 and 32–63 of the challenge are the two key-material arguments; the JSON
        // bytes use the default charset.
        clientMsg.rd = SACryptoUtil.aesEncrypt(challenge.substring(0, 32),
                challenge.substring(32, 64), regJson.getBytes());
        byte[] d = SAHashUtil.sha256(regJson);
        String signDataStr = SAHexUtil.byteArrToHexString(d);

        // Signs the 64-character hex digest of the same JSON that was encrypted into rd.
        clientMsg.signdata = this.getProvider().encryptWithPrivateKey(signDataStr);

        return clientMsg;
    }

    public String buildRegJson(String id, String appid, String uuid, String challenge, String time, String keytype, String version) {
        try {
            SARegClientMessage inst = buildRegMessage(id, appid, uuid, challenge, time, keytype, version);
            String jsonData = SAMessageUtil.toJSON(inst);
            return jsonData;
        } catch (Exception e) {
            // Any exception, including NullPointerException from a provider without keys, becomes
            // a TAG_ERR result with the exception message in resxml. If that serialization also
            // fails, null is returned.
            return this.buildErrorResult(SATagsEnum.TAG_ERR, SACommonClientMessage.C(""), e.getMessage());
        }
    }

    public SARegInitClientMessage buildRegInitMessage(String appid, String keytype, String version) throws SASimpleAuthCryptoKeyException {
        SARegInitClientMessage regInitMsg = new SARegInitClientMessage(keytype, version);
        regInitMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_INIT_REG);
        regInitMsg.appid = appid;
        // Carries the same hex-encoded public key that buildRegMessage puts in pubkey.
        regInitMsg.tmppub = SAHexUtil.byteArrToHexString(this.getProvider().getPublicKey3().getEncoded());
        return regInitMsg;
    }

    public String buildRegInitJson(String appid, String keytype, String version) throws SASimpleAuthMessageException, SASimpleAuthCryptoKeyException {
        SARegInitClientMessage regInitClientMsg = buildRegInitMessage(appid, keytype, version);
        String regInitJson = SAMessageUtil.toJSON(regInitClientMsg);
        return regInitJson;
    }

}
