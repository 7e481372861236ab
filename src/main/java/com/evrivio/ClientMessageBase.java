/*
 * Common base for message builders: it keeps the AuthProvider given at construction and serializes
 * error details into a result message.
 */
package com.evrivio;

import com.selrilia.security.simpleauth.exception.SASimpleAuthMessageException;
import com.selrilia.security.simpleauth.message.SAMessageUtil;
import com.selrilia.security.simpleauth.message.SAResultMessage;
import com.selrilia.security.simpleauth.tlv.SATagsEnum;
import com.selrilia.security.simpleauth.util.SAHexUtil;

public abstract class ClientMessageBase {

    /**
     * Assigned once in the constructor and never changed afterwards.
     */
    private AuthProvider provider;

    /**
     * errors goes into erroryn and errmsg into resxml. If serialization fails, null is returned
     * instead of an exception, so callers that pass this value on can return null.
     */
    public String buildErrorResult(SATagsEnum tag, String errors,
                                   String errmsg) {
        SAResultMessage resMsg = new SAResultMessage();
        resMsg.tag = SAHexUtil.tagToHex(tag);
        resMsg.erroryn = errors;
        resMsg.resxml = errmsg;
        try {
            String json = SAMessageUtil.toJSON(resMsg);
            return json;
        } catch (SASimpleAuthMessageException e) {
            return null;
        }
    }

    public AuthProvider getProvider() {
        return provider;
    }

    public ClientMessageBase(AuthProvider provider) {
        this.provider = provider;
    }

}
