/*
 * Enumerates the login UI kinds; their declaration order fixes each constant's ordinal.
 */
package com.selrilia.supersol.presentation.ui.login

enum class LoginUiType {
    LATEST,
    ALIMI_PIN,
    SAUTH_PIN,
    SAUTH_PATTERN,
    SAUTH_BIO,
    SHINHAN_CERT_PIN,
    SHINHAN_CERT_PATTERN,
    SHINHAN_CERT_BIO,
    DEV_CI,
    SELECT;
}
