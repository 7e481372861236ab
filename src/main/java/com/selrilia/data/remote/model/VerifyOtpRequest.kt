/*
 * Holds two string values that kotlinx.serialization encodes under their property names.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRequest(
    val otpCdPswdS200: String,
    val nxtSvcCS20: String,
)
