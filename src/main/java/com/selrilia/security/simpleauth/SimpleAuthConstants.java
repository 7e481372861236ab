/*
 * Holds static settings for the simple-auth module: a disabled verbose-logging flag, an attempt
 * limit of three, and message prefix, suffix and footer strings built at class load by a message
 * decoder.
 */
package com.selrilia.security.simpleauth;

import com.selrilia.security.simpleauth.message.SAMessageUtil;

public final class SimpleAuthConstants {

    public static final boolean verboseLogging    = false;
    public static final int maxAttempts           = 3;

    public static final String authMessagePrefix   = SAMessageUtil.decodeMessage("");
    public static final String authMessageSuffix   = SAMessageUtil.decodeMessage("");
    public static final String authMessageHeader   = "";
    public static final String authMessageFooter   = SAMessageUtil.decodeMessage("");
}
