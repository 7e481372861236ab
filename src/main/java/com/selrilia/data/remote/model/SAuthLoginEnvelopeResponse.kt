package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Another class that stood under the name SAuthLoginResponse (a piece of it); renamed so that one
// SAuthLoginResponse is built. Nothing calls it.
@Serializable
data class SAuthLoginEnvelopeResponse(
    @SerialName("DATA") val data: Data,
    @SerialName("HEADER") val header: Header,
)
{
    // Notification settings of one account.
    @Serializable
    data class NotiAccount(
        @SerialName("notiAcnoS12") val notiAcnoS12: String,
        @SerialName("notiAcGS1") val notiAcGS1: String,
        @SerialName("guAcno") val guAcno: String,
        @SerialName("ttSMsgRecvYnS1") val ttSMsgRecvYnS1: String,
        @SerialName("ipNotiYnS1") val ipNotiYnS1: String,
        @SerialName("jiNotiYnS1") val jiNotiYnS1: String,
        @SerialName("notiLimitSttTimesS2") val notiLimitSttTimesS2: String,
        @SerialName("notiLimitEndTimesS2") val notiLimitEndTimesS2: String,
        @SerialName("acJanPyosiYnS1") val acJanPyosiYnS1: String,
        @SerialName("smsNotiGjamtS9") val smsNotiGjamtS9: String,
        @SerialName("acPyosiYnS1") val acPyosiYnS1: String,
        @SerialName("ccLateNtynS1") val ccLateNtynS1: String,
        @SerialName("kwaNmS128") val kwaNmS128: String,
        @SerialName("notiHmkCtntS20") val notiHmkCtntS20: String,
        @SerialName("notiLimtGS1") val notiLimtGS1: String,
        @SerialName("notiLimtYnS1") val notiLimtYnS1: String,
        @SerialName("nightTimesNotiGnynCtntS30") val nightTimesNotiGnynCtntS30: String,
        @SerialName("acNicknmUsynS1") val acNicknmUsynS1: String,
        @SerialName("acNicknmS40") val acNicknmS40: String,
        @SerialName("secrityAcYnS1") val secrityAcYnS1: String,
    )
}
