package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpDeviceUserResponse(
    @SerialName("shinhanCert")
    val shinhanCert: ShinhanCert,
) {
    @Serializable
    data class ShinhanCert(
        val certData: String,
        val certDataLength: String,
        val certSN: String,
        val expireDt: String,
    )
}
