package unnamed

/** The mobile-OTP PIN certificate check that `ActivityResultFragment` starts through [MobileOtpPinCertVerifyContract]. */
object MobileOtpPinCert {
    /** The web's return URLs for the mobile OTP and for the certificate. */
    data class Input(val mobileOtpReturnUrl: String, val certReturnUrl: String)
}
