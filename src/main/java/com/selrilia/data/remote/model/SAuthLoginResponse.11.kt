package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class SAuthLoginResponse {

    @Serializable
    data class NotiAccount(
        val notiAcnoS12: String,

        val notiAcGS1: String,

        val guAcno: String,

        val ttSMsgRecvYnS1: String,

        val ipNotiYnS1: String,

        val jiNotiYnS1: String,

        val notiLimitSttTimesS2: String,

        val notiLimitEndTimesS2: String,

        val acJanPyosiYnS1: String,

        val smsNotiGjamtS9: String,

        val acPyosiYnS1: String,

        val ccLateNtynS1: String,

        val kwaNmS128: String,

        val notiHmkCtntS20: String,

        val notiLimtGS1: String,

        val notiLimtYnS1: String,

        val nightTimesNotiGnynCtntS30: String,

        val acNicknmUsynS1: String,

        val acNicknmS40: String,

        val secrityAcYnS1: String
    )
}
