package com.selrilia.data.local.model

/**
 * A login method as it is stored on the device: [code] is the stored value.
 */
enum class LoginMethodData(val code: String) {
    SAUTH_PIN("SAUTH_PIN"),
    SAUTH_PATTERN("SAUTH_PATTERN"),
    SAUTH_BIO("SAUTH_BIO"),
    SAUTH_AUTO("SAUTH_AUTO"),
    ALIMI_PIN("ALIMI_PIN"),
    SHINHAN_CERT_PIN("SHINHAN_CERT_PIN"),
    SHINHAN_CERT_PATTERN("SHINHAN_CERT_PATTERN"),
    SHINHAN_CERT_BIO("SHINHAN_CERT_BIO"),
}
