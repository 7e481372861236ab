package com.selrilia.data.mobileotp.model

/**
 * The mobile OTP call that a [MobileOtpResult] answers.
 */
enum class MobileOTPType {
    INITIALIZE,
    VERSION,
    INFO,
    EXISTISSUE,
    ISSUED,
    DEISSUED,
    GENERATE,
}
