package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import org.json.JSONArray

/** How a security-media check (OTP, secure card) that the S+ bridge opened ended. */
sealed class SecureMethodState {
    data object Cancel : SecureMethodState()

    data object Error : SecureMethodState()

    data object ExceedErrorCount : SecureMethodState()

    data object Help : SecureMethodState()

    /** The OTP was entered: its encrypted password. */
    data class OtpDone(val encPassword: String) : SecureMethodState()

    data object SecureCardDone : SecureMethodState()

    /**
     * The secure card with its serial number was entered: the card type, the requested serial positions, the
     * encrypted input for each, and the two encrypted card-number inputs.
     */
    data class SecureCardWithSerialDone(
        val cardType: String,
        val requestSerialNumberArray: JSONArray,
        val responseSerialNumberArray: JSONArray,
        val firstPassword: String,
        val secondPassword: String,
    ) : SecureMethodState()
}
