/*
 * Lists the login methods, each carrying three fixed flags: master, cert use and emergency use.
 */
package com.selrilia.domain.model

enum class LoginMethod(
    val master: Boolean,
    val useShinhanCert: Boolean,
    val forEmergency: Boolean
) {
    /**
     * Only SAUTH_PIN, SAUTH_PATTERN and SAUTH_BIO set forEmergency to true; SAUTH_AUTO leaves it
     * false.
     */
    ALIMI_PIN(true, false, false), SAUTH_PIN(true, false, true), SAUTH_PATTERN(true, false, true), SAUTH_BIO(
        true,
        false,
        true
    ),
    SAUTH_AUTO(false, false, false), SHINHAN_CERT_PIN(true, true, false), SHINHAN_CERT_PATTERN(
        true,
        true,
        false
    ),
    SHINHAN_CERT_BIO(true, true, false), DEV_CI(false, false, false)
}
