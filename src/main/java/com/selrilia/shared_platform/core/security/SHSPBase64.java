package com.selrilia.shared_platform.core.security;

import android.util.Base64;

import com.selrilia.shared_platform.core.jni.SharedJNI;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Base64 (NO_WRAP) of an HMAC-SHA256 of a text. The keys come from the native SharedJNI library.
 */
public class SHSPBase64 {

    public static String getAppCardHashKey() {
        return SharedJNI.instance().getHashKeyJNI();
    }

    public static String getHashKey(String plain) {
        return getHashKey(plain, SharedJNI.instance().getHashKeyJNI());
    }

    /** Returns "" when the hash cannot be made. */
    public static String getHashKey(String plain, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
