package unnamed

/** How the mobile-OTP PIN certificate check ended. */
sealed class MobileOtpPinCertResult {
    /** Verified: the encrypted password the mobile OTP screen handed back. */
    data class Success(val data: String) : MobileOtpPinCertResult()

    data object Canceled : MobileOtpPinCertResult()

    data object Failed : MobileOtpPinCertResult()
}
