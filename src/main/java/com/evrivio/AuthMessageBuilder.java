/*
 * Builds the client messages for the two steps of authentication: a plain init message carrying
 * identity fields, and an auth message. The auth message's plaintext JSON is AES-encrypted with
 * key material cut from the server challenge. It is also signed by passing the hex SHA-256 digest
 * of that same JSON to the provider's private-key encryption. The two *Json methods serialize what
 * the matching build method returns. The provider handed to the constructor is held by
 * ClientMessageBase and is used here only for signing.
 */
package com.evrivio;

import com.selrilia.security.simpleauth.crypto.SACryptoUtil;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoKeyException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthHexException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthMessageException;
import com.selrilia.security.simpleauth.message.SAAuthClientMessage;
import com.selrilia.security.simpleauth.message.SAAuthInitClientMessage;
import com.selrilia.security.simpleauth.message.SAAuthPlainTextMessage;
import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;
import com.selrilia.security.simpleauth.util.SAHashUtil;
import com.selrilia.security.simpleauth.util.SAHexUtil;

public class AuthMessageBuilder extends ClientMessageBase {

    public AuthMessageBuilder(AuthProvider provider) {
        super(provider);
    }

    public SAAuthClientMessage buildAuthMessage(String id, String appid, String uuid, String challenge, String time, String keytype, String version) throws SASimpleAuthMessageException,
            SASimpleAuthCryptoException, SASimpleAuthCryptoKeyException, SASimpleAuthHexException {
        SAAuthClientMessage clientMsg = new SAAuthClientMessage(version, keytype);
        clientMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_AUTH);
        SAAuthPlainTextMessage authmsg = new SAAuthPlainTextMessage();
        authmsg.id = id;
        authmsg.appid = appid;
        authmsg.uuid = uuid;
        authmsg.challenge = challenge;
        authmsg.time = time;
        authmsg.type = keytype;
        // A null challenge or one not exactly 128 characters long is rejected with
        // ERR_INVALID_KEY_SPEC before any JSON or crypto work. The null test comes first, so
        // length() is never called on null.
        if (challenge == null || challenge.length() != 128) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_INVALID_KEY_SPEC, SACommonClientMessage.C(""));
        }
        String authJson = SAMessageUtil.toJSON(authmsg);
        // Characters 0–31 of the challenge are aesEncrypt's first argument and 32–63 its second;
        // characters 64–127 count toward the length check but are not read. getBytes() uses the
        // platform default charset.
        clientMsg.ad = SACryptoUtil.aesEncrypt(challenge.substring(0, 32), challenge.substring(32, 64), authJson.getBytes());
        // The signature covers exactly the JSON that was encrypted: its 32-byte SHA-256 digest
        // becomes a 64-character hex string, and that string is what the provider encrypts with
        // the private key. With NullAuthProvider, signdata ends up null.
        byte[] hash = SAHashUtil.sha256(authJson);
        String s = SAHexUtil.byteArrToHexString(hash);
        clientMsg.signdata = this.getProvider().encryptWithPrivateKey(s);
        return clientMsg;
    }

    public String buildAuthJson(String id, String appid, String uuid, String challenge, String time, String keytype, String version)
            throws SASimpleAuthMessageException, SASimpleAuthCryptoException, SASimpleAuthCryptoKeyException, SASimpleAuthHexException {
        // Serializes the whole envelope, including the encrypted ad and signdata; any exception
        // from building propagates unchanged.
        SAAuthClientMessage msg = buildAuthMessage(id, appid, uuid, challenge, time, keytype, version);
        String authJson = SAMessageUtil.toJSON(msg);
        return authJson;
    }

    /**
     * Copies fields only, with no validation or crypto, so null arguments pass straight into the
     * message.
     */
    public SAAuthInitClientMessage buildInitAuthMessage(String id,
                                                        String appid, String uuid,
                                                        String keytype,
                                                        String version) {
        SAAuthInitClientMessage authInitClientMsg = new SAAuthInitClientMessage(
                version, keytype);
        authInitClientMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_INIT_AUTH);
        authInitClientMsg.id = id;
        authInitClientMsg.appid = appid;
        authInitClientMsg.uuid = uuid;
        authInitClientMsg.type = keytype;
        return authInitClientMsg;
    }

    public String buildInitAuthJson(String id, String appid, String uuid, String keytype, String version) throws SASimpleAuthMessageException {
        SAAuthInitClientMessage initAuthClientMsg = buildInitAuthMessage(id, appid, uuid, keytype, version);
        String authInitJson = SAMessageUtil.toJSON(initAuthClientMsg);
        return authInitJson;
    }

}
