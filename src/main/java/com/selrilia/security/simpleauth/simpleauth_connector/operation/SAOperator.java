/*
 * Builds the client's JSON requests for registering, authenticating and unregistering, using
 * keystore keys and the server's encrypted replies. reg_init_client creates a temporary key pair
 * under a shared default alias. reg_client decrypts the server's reg-init reply with that pair's
 * private key, creates a per-user key whose alias is derived from the base alias and a uuid, and
 * deletes the default entry. auth_init_client, auth_client and unreg_client then use the per-user
 * key. Each operation reports failure by returning an error-tagged SAResultMessage serialized to
 * JSON, or null if that serialization fails.
 */
package com.selrilia.security.simpleauth.simpleauth_connector.operation;

import android.content.Context;
import android.text.TextUtils;

import com.evrivio.AuthMessageBuilder;
import com.evrivio.DefaultKeyStoreProvider;
import com.evrivio.KeyStoreAuthProvider;
import com.evrivio.RegMessageBuilder;
import com.evrivio.UnRegMessageBuilder;
import com.selrilia.security.simpleauth.android.alias.SAAliasUtil;
import com.selrilia.security.simpleauth.crypto.SACryptoUtil;
import com.selrilia.security.simpleauth.exception.SASimpleAuthMessageException;
import com.selrilia.security.simpleauth.message.SAAuthClientMessage;
import com.selrilia.security.simpleauth.message.SAAuthInitClientMessage;
import com.selrilia.security.simpleauth.message.SAAuthInitServerMessage;
import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.message.SARegClientMessage;
import com.selrilia.security.simpleauth.message.SARegInitClientMessage;
import com.selrilia.security.simpleauth.message.SARegInitServerMessage;
import com.selrilia.security.simpleauth.message.SAResultMessage;
import com.selrilia.security.simpleauth.message.SAUnRegClientMessage;
import com.selrilia.security.simpleauth.simpleauth_connector.exception.SACertException;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;
import com.selrilia.security.simpleauth.util.SAHexUtil;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

public class SAOperator implements SAOperation {
    /**
     * Base keystore alias; per-user entries are named SAAliasUtil.getAlias(alias, uuid), while
     * getCertExpireDate reads this base alias directly.
     */
    private final String alias;
    /**
     * App id sent in every outgoing message; the methods' appId parameters are separate values,
     * sent as an extra field or, in auth_init_client, encrypted.
     */
    private final String appId;
    private final String appVersion;
    private Context context;

    public SAOperator(Context context, String alias, String appId, String appVersion) {
        this.context = context;
        this.alias = alias;
        this.appId = appId;
        this.appVersion = appVersion;
    }

    /**
     * Builds the auth-init request for the user registered under uuid. The user name comes from
     * the certificate: the first delimiter-separated piece of the subject DN, or of the issuer DN
     * when that piece is empty. The appId argument is encrypted with the user's private key and
     * sent as rptinfo next to this instance's app id. A missing entry, a non-X509 certificate or a
     * DN made only of delimiters throws. In the last case split yields an empty array, so index 0
     * fails. Each of these failures becomes error JSON.
     */
    @Override
    public String auth_init_client(String appId, String uuid) {
        DefaultKeyStoreProvider defaultKeyStoreProvider = new DefaultKeyStoreProvider(SAAliasUtil.getAlias(this.alias, uuid), getContext());
        AuthMessageBuilder messageBuilder = new AuthMessageBuilder(defaultKeyStoreProvider);
        SAAuthInitClientMessage msg;
        SAResultMessage resMsg;
        String jAuthInitResponse;
        String jErrorResponse = null;
        try {
            X509Certificate x509Certificate = (X509Certificate) defaultKeyStoreProvider.getCertificate3();

            String CN = x509Certificate.getSubjectDN().getName();
            String[] tempArr = CN.split(SAMessageUtil.decodeText(""));
            String userCN2 = tempArr[0];
            CN = x509Certificate.getIssuerDN().getName();
            tempArr = CN.split(SACommonClientMessage.decodeString(""));
            String bankCN2 = tempArr[0];
            String userCN;
            if(!TextUtils.isEmpty(userCN2)) {
                userCN = userCN2;
            } else {
                userCN = bankCN2;
            }
            // after() is strict, so a certificate whose notAfter equals the current instant still
            // passes, while one that expired earlier skips the request and falls through to the
            // final return.
            Date today = Calendar.getInstance().getTime();
            if (!today.after(x509Certificate.getNotAfter())) {
                String rptinfo = defaultKeyStoreProvider.encryptWithPrivateKey(appId);

                // The message object feeds only the log call; the JSON built next is what the
                // caller receives, with a decoded substring stripped from the name in both.
                msg = messageBuilder.buildInitAuthMessage(userCN.replace(SACommonClientMessage.decodeString(""), ""), this.getAppId(),
                        rptinfo,
                        uuid, getAppVersion());

                jAuthInitResponse = messageBuilder.buildInitAuthJson(userCN.replace(SAMessageUtil.decodeText(""), ""), this.getAppId(),
                        rptinfo,
                        uuid, getAppVersion());

                log(SACommonClientMessage.decodeString(""), SAMessageUtil.getFieldInfo(msg));
                log(SAMessageUtil.decodeText(""), jAuthInitResponse);
                return jAuthInitResponse;
            }
        } catch (Exception e) {
            // Any failure in the try becomes a result tagged TAG_ERR with the exception text in
            // resxml; if that result cannot be serialized the method returns null.
            resMsg = new SAResultMessage();
            resMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_ERR);
            resMsg.erroryn = SACommonClientMessage.decodeString("");
            resMsg.resxml = e.getMessage();
            try {
                jErrorResponse = SAMessageUtil.toJSON(resMsg);
            } catch (SASimpleAuthMessageException e1) {
                jErrorResponse = null;
            }
            return jErrorResponse;
        }
        // Reached only when the certificate has expired.
        return SAMessageUtil.decodeText("");
    }

    /**
     * Starts registration by creating a key pair under the shared default alias and building the
     * reg-init request from this instance's app id, the app version and the appId argument.
     */
    @Override
    public String reg_init_client(String appId) {
        RegMessageBuilder regMessageBuilder;
        KeyStoreAuthProvider defaultKeyStoreProvider;


        // Key creation runs before the try, so an exception here reaches the caller instead of
        // becoming error JSON. reg_client later looks up the private key under this same alias, so
        // this call must come first.
        defaultKeyStoreProvider = new KeyStoreAuthProvider(this.defaultAlias(), this.defaultAlias(), getContext());
        defaultKeyStoreProvider.createKeyPair("", 2);


        SARegInitClientMessage msg;
        SAResultMessage resMsg;
        String jRegInitResponse;
        String jErrorResponse = null;
        regMessageBuilder = new RegMessageBuilder(defaultKeyStoreProvider);

        String appId0 = this.getAppId();
        try {
            msg = regMessageBuilder.buildRegInitMessage(appId0, getAppVersion(), appId);

            jRegInitResponse = regMessageBuilder.buildRegInitJson(appId0, getAppVersion(), appId);

            log(SACommonClientMessage.decodeString(""), SAMessageUtil.getFieldInfo(msg));
            log(SAMessageUtil.decodeText(""), jRegInitResponse);
            return jRegInitResponse;
        } catch (Exception e) {
            // Same conversion to error JSON as in auth_init_client; only failures of the two
            // builder calls reach it.
            resMsg = new SAResultMessage();
            resMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_ERR);
            resMsg.erroryn = SACommonClientMessage.decodeString("");
            resMsg.resxml = e.getMessage();
            try {
                jErrorResponse = SAMessageUtil.toJSON(resMsg);
            } catch (SASimpleAuthMessageException e1) {
                jErrorResponse = null;
            }
            return jErrorResponse;
        }
    }


    /**
     * Completes registration from the server's reg-init reply. A parse failure returns error JSON
     * before any keystore change. The id, challenge and time fields are decrypted with the
     * default-alias private key. The challenge must decrypt to a hex string, whose bytes go
     * through kdf512. The per-user key is then generated with the given authentication type, value
     * and validity. The request carries id, both app ids, kdf, time, uuid and version.
     */
    @Override
    public String reg_client(String regInitServerJsonMsg, String appId, String uuid, String autenticationType, String authValue, int validity) {
        DefaultKeyStoreProvider defaultKeysSTOREProvider = new DefaultKeyStoreProvider(this.defaultAlias(), getContext());
        SARegClientMessage msg;
        SAResultMessage resMsg;
        SARegInitServerMessage regInitServerMessage = null;
        RegMessageBuilder regMsgBuilder;
        KeyStoreAuthProvider keysStoreAuthProvider;
        String jErrorResponse = null;
        try {
            regInitServerMessage = new SARegInitServerMessage();
            SAMessageUtil.parseJSONData(regInitServerJsonMsg, regInitServerMessage);
        } catch (Exception e) {
            resMsg = new SAResultMessage();
            resMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_ERR);
            resMsg.erroryn = SAMessageUtil.decodeText("");
            resMsg.resxml = e.getMessage();
            try {
                jErrorResponse = SAMessageUtil.toJSON(resMsg);
            } catch (SASimpleAuthMessageException e1) {
                jErrorResponse = null;
            }
            return jErrorResponse;
        }

        try {
            String jRegResponse;

            // The key object is fetched first, and all three decryptions finish before the default
            // entry is deleted below.
            PrivateKey pr = defaultKeysSTOREProvider.getPrivateKey();

            // decrypt encrypted fields
            String id = defaultKeysSTOREProvider.decryptWithKey(regInitServerMessage.id, pr);
            String chellenge = defaultKeysSTOREProvider.decryptWithKey(regInitServerMessage.challenge, pr);
            String time = defaultKeysSTOREProvider.decryptWithKey(regInitServerMessage.time, pr);

            String kdf = SACryptoUtil.kdf512(SAHexUtil.hexStrToByteArr(chellenge));
            String alias2 = SAAliasUtil.getAlias(alias, uuid);

            // Clearing the per-user alias makes re-registration for the same uuid replace the
            // earlier key. An exception after this point returns error JSON with both the earlier
            // per-user key and the temporary key already removed.
            SAAliasUtil.deleteAlias(alias2);
            SAAliasUtil.deleteAlias(defaultAlias());

            // The provider is constructed for alias2 before generateKey creates that entry; its
            // certificate is first read in the log call after generation.
            keysStoreAuthProvider = new KeyStoreAuthProvider(alias2, id, getContext());
            Context context1 = getContext();
            SAAliasUtil.generateKey(context1, id, alias2, autenticationType, authValue, validity);

            regMsgBuilder = new RegMessageBuilder(keysStoreAuthProvider);
            log(SACommonClientMessage.decodeString(""), keysStoreAuthProvider.getCertificate3().toString());
            SARegClientMessage request = regMsgBuilder.buildRegMessage(id, this.getAppId(), appId, kdf, time, uuid, getAppVersion());

            jRegResponse = regMsgBuilder.buildRegJson(id, this.getAppId(), appId, kdf, time, uuid, getAppVersion());

            log(SAMessageUtil.decodeText(""), SAMessageUtil.getFieldInfo(request));
            log(SACommonClientMessage.decodeString(""), jRegResponse);
            // Deletes the default alias a second time; this runs only once the request has been
            // built without error.
            SAAliasUtil.deleteAlias(defaultAlias());

            return jRegResponse;

        } catch (Exception e) {
            resMsg = new SAResultMessage();
            resMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_ERR);
            resMsg.erroryn = SAMessageUtil.decodeText("");
            resMsg.resxml = e.getMessage();
            try {
                jErrorResponse = SAMessageUtil.toJSON(resMsg);
            } catch (SASimpleAuthMessageException e1) {
                jErrorResponse = null;
            }

        }
        // Reached only through the catch above, holding error JSON or null.
        return jErrorResponse;
    }
    public String getAlias() {
        return this.alias;
    }
    /**
     * Shared alias for the temporary key pair that reg_init_client creates and reg_client reads
     * and deletes.
     */
    private String defaultAlias() {
        return SAMessageUtil.decodeText("");
    }

    /**
     * Answers the server's auth-init reply for the user under uuid. rptInfo is parsed as JSON, and
     * its challenge and time are decrypted with the per-user private key. The hex challenge goes
     * through kdf512, and the subject DN's first piece, stripped of a decoded substring, names the
     * user. serverPublicKey is passed straight to the builder. There is no expiry check here, and
     * a parse failure lands in the same catch as keystore errors.
     */
    @Override
    public String auth_client(String rptInfo, String serverPublicKey, String uuid) {
        SAAuthInitServerMessage authInitServerMessage = new SAAuthInitServerMessage();
        Context context = this.getContext();
        String jErrorResponse = null;
        try {
            SAMessageUtil.parseJSONData(rptInfo, authInitServerMessage);
            DefaultKeyStoreProvider defaultKeyStoreProvider = new DefaultKeyStoreProvider(SAAliasUtil.getAlias(this.alias, uuid), context);
            AuthMessageBuilder messageBuilder = new AuthMessageBuilder(defaultKeyStoreProvider);


            String jAuthResponse;
            SAAuthClientMessage msg;
            String chellenge = defaultKeyStoreProvider.decryptWithKey(authInitServerMessage.challenge, defaultKeyStoreProvider.getPrivateKey());
            String time = defaultKeyStoreProvider.decryptWithKey(authInitServerMessage.time, defaultKeyStoreProvider.getPrivateKey());

            String kdf = SACryptoUtil.kdf512(SAHexUtil.hexStrToByteArr(chellenge));

            X509Certificate x509Certificate = (X509Certificate) defaultKeyStoreProvider.getCertificate3();

            String CN = x509Certificate.getSubjectDN().getName();
            String[] tempArr = CN.split(SAMessageUtil.decodeText(""));

            msg = messageBuilder.buildAuthMessage(tempArr[0].replace(SACommonClientMessage.decodeString(""), ""), this.getAppId(),
                    serverPublicKey,
                    kdf, time, uuid, getAppVersion());

            jAuthResponse = messageBuilder.buildAuthJson(tempArr[0].replace(SAMessageUtil.decodeText(""), ""), this.getAppId(),
                    serverPublicKey,
                    kdf, time, uuid, getAppVersion());

            log(SACommonClientMessage.decodeString(""), SAMessageUtil.getFieldInfo(msg));
            log(SAMessageUtil.decodeText(""), jAuthResponse);
            return jAuthResponse;

        } catch (Exception e) {
            SAResultMessage resMsg = new SAResultMessage();
            resMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_ERR);
            resMsg.erroryn = SACommonClientMessage.decodeString("");
            resMsg.resxml = e.getMessage();
            try {
                jErrorResponse = SAMessageUtil.toJSON(resMsg);
            } catch (SASimpleAuthMessageException e1) {
                jErrorResponse = null;
            }
        }
        return jErrorResponse;
    }

    /**
     * The body is empty, so every log call in this class produces no output, though its arguments,
     * including getFieldInfo on each message, are still computed.
     */
    private void log(String resultType, String resultValue){
    }

    /**
     * Reads the certificate stored under the base alias, not a uuid-derived one, and returns its
     * notAfter date. Returns null when the alias is null or no certificate is found, and the shown
     * body throws no SACertException.
     */
    @Override
    public Date getCertExpireDate() throws SACertException {
        String alias = getAlias();
        if (alias != null) {
            X509Certificate x509Certificate = SAAliasUtil.getCertificate(alias);
            Date expDate = null;
            if (x509Certificate != null) {
                expDate = x509Certificate.getNotAfter();
            }
            return expDate;
        }
        return null;
    }
    @Override
    public String getAppId() {
        return this.appId;
    }
    /**
     * Builds the unregister request from this instance's app id, the app version and uuid, using
     * the per-user provider; this method leaves the per-user key entry in the keystore.
     */
    @Override
    public String unreg_client(String uuid) {
        SAUnRegClientMessage msg;
        SAResultMessage resMsg;
        DefaultKeyStoreProvider defaultKeysSTOREProvider;
        UnRegMessageBuilder unRegMessageBuilder;
        String jUnRegInitResponse;
        String jErrorResponse = null;
        // Provider and builder are created outside the try, so an exception from their
        // constructors reaches the caller instead of becoming error JSON.
        defaultKeysSTOREProvider = new DefaultKeyStoreProvider(SAAliasUtil.getAlias(alias, uuid), getContext());
        unRegMessageBuilder = new UnRegMessageBuilder(defaultKeysSTOREProvider);
        try {

            msg = unRegMessageBuilder.buildUnRegMessage(this.getAppId(), getAppVersion(), uuid);

            jUnRegInitResponse = unRegMessageBuilder.buildUnRegJson(this.getAppId(), getAppVersion(), uuid);

            log(SAMessageUtil.decodeText(""), SAMessageUtil.getFieldInfo(msg));
            log(SACommonClientMessage.decodeString(""), jUnRegInitResponse);
            return jUnRegInitResponse;
        } catch (Exception e) {
            resMsg = new SAResultMessage();
            resMsg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_ERR);
            resMsg.erroryn = SAMessageUtil.decodeText("");
            resMsg.resxml = e.getMessage();
            try {
                jErrorResponse = SAMessageUtil.toJSON(resMsg);
            } catch (SASimpleAuthMessageException e1) {
                jErrorResponse = null;
            }
            return jErrorResponse;
        }
    }

    public String getAppVersion() {
        return this.appVersion;
    }
    public Context getContext() {
        return context;
    }
}
