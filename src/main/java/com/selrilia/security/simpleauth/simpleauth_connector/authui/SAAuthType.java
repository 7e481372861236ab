/*
 * Declares the authentication types as string constants, each produced by SAMessageUtil.decodeText
 * when the interface is initialised.
 */
package com.selrilia.security.simpleauth.simpleauth_connector.authui;

import com.selrilia.security.simpleauth.message.SAMessageUtil;

public interface SAAuthType {
    String FINGERPRINT = SAMessageUtil.decodeText("");
    String PIN = SAMessageUtil.decodeText("");
    String PATTERN = SAMessageUtil.decodeText("");
    String NONE = SAMessageUtil.decodeText("");
}
