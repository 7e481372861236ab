/*
 * Names the activity-result flows a caller picks when starting one through launchForResult and
 * ActivityResultFragment.
 */
package com.selrilia.supersol.presentation.base.navigator

enum class ActivityResultContractType {
    MOBILE_OPT_PIN_CERT_VERIFY,
    OCR_ID_CARD,
    ALIMI_PIN_CHANGE,
    SAUTH_REGIST_PIN,
    SHINHAN_CERT_REGIST_PATTERN,
    SHINHAN_CERT_REGIST_BIO,
    SHINHAN_CERT_RECOVER_PATTERN,
    SHINHAN_CERT_RECOVER_BIO,
    FACE_CALL_AUTH,
    PC_PAYMENT,
    ID_SUPERSOL_INBOX,
}
