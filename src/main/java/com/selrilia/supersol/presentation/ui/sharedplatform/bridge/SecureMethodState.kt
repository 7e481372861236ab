package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

/** How a security-media check (OTP, secure card) that the S+ bridge opened ended. */
sealed class SecureMethodState {
    data object Cancel : SecureMethodState()

    data object Error : SecureMethodState()

    data object ExceedErrorCount : SecureMethodState()

    data object Help : SecureMethodState()

    /** The OTP was entered: its encrypted password. */
    data class OtpDone(val encPassword: String) : SecureMethodState()

    data object SecureCardDone : SecureMethodState()

    /** The secure card with its serial number was entered: the encrypted values. */
    data class SecureCardWithSerialDone(val encValue: String) : SecureMethodState()
}
