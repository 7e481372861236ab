package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpDeviceUserResponse(
    @SerialName("has_user_mobile")
    val hasUserMobile: Boolean = false,

    @SerialName("remaining_count")
    val remainingCount: Int = 0,

    @SerialName("usrKey")
    val usrKey: String? = null,
) {
    @Serializable
    class SPlusUser(
        @SerialName("usrKey")
        val usrKey: String? = null,

        @SerialName("srvcNo")
        val srvcNo: String? = null,

        @SerialName("one_cert_yn")
        val oneCertYn: String? = null,

        @SerialName("shinhancert")
        val shinhaCert: ShinhanCert? = null
    )

    @Serializable
    data class ShinhanCert(
        @SerialName("certSeqNo")
        val certSeqNo: String,

        @SerialName("existCloudCertYn")
        val existCloudCertYn: String,

        @SerialName("existNativeCertYn")
        val existNativeCertYn: String,

        @SerialName("certExpireTs")
        val certExpireTs: String
    )
}
