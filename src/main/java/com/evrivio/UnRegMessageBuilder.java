/*
 * Builds the deregistration message, taking the id from the subject of the provider's stored
 * certificate rather than from a caller argument. buildUnRegJson serializes the message and turns
 * any failure into an error result.
 */
package com.evrivio;

import android.text.TextUtils;

import com.selrilia.security.simpleauth.android.alias.SAAliasUtil;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoKeyException;
import com.selrilia.security.simpleauth.message.SACommonClientMessage;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.message.SAUnRegClientMessage;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;
import com.selrilia.security.simpleauth.util.SAHexUtil;

import java.security.cert.X509Certificate;

public class UnRegMessageBuilder extends ClientMessageBase {


    public UnRegMessageBuilder(AuthProvider provider) {
        super(provider);
    }

    public SAUnRegClientMessage buildUnRegMessage(String appid, String keytype, String version) throws SASimpleAuthCryptoKeyException {
        // Assumes an X509Certificate; any other type throws ClassCastException, as does a null
        // certificate from NullAuthProvider on the next line via NullPointerException, and
        // buildUnRegJson catches both.
        X509Certificate cert = (X509Certificate) this.getProvider().getCertificate3();
        String sname = cert.getSubjectDN().getName();
        cert.getIssuerDN().getName();
        TextUtils.isEmpty(sname);
        // The id is what SAAliasUtil extracts from the certificate, with every occurrence of one
        // fixed substring removed, because String.replace replaces all matches.
        String id = SAAliasUtil.getSubjectId(cert).replace(SACommonClientMessage.C(""), "");
        SAUnRegClientMessage msg = new SAUnRegClientMessage(keytype, version);
        msg.tag = SAHexUtil.tagToHex(SATagsEnum.TAG_UNREG);
        msg.id = id;
        msg.appid = appid;
        return msg;
    }

    public String buildUnRegJson(String appid, String keytype, String version) {
        try {
            SAUnRegClientMessage unregMsg = this.buildUnRegMessage(appid, keytype, version);
            String regJson = SAMessageUtil.toJSON(unregMsg);
            return regJson;
        } catch (Exception e) {
            // Same fallback as registration: the exception message is wrapped in a TAG_ERR result,
            // or null comes back if serialization fails.
            return this.buildErrorResult(SATagsEnum.TAG_ERR, SAMessageUtil.C(""), e.getMessage());
        }
    }

}
