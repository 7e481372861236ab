package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class ShinhanCertLoginResponse
{
    @Serializable
    data class NotiAccount(
        val notiAccountNo: String,
        val notiAccountTypeName: String,
        val notiCssno: String,
        val notiValue3: String,
        val notiValue4: String,
        val notiValue5: String,
        val notiValue6: String,
        val notiValue7: String,
        val notiValue8: String,
        val notiValue9: String,
        val notiValue10: String,
        val notiValue11: String,
        val notiValue12: String,
        val notiValue13: String,
        val notiValue14: String,
        val notiValue15: String,
        val notiValue16: String,
        val notiValue17: String,
        val notiValue18: String,
        val notiValue19: String
    )
}
