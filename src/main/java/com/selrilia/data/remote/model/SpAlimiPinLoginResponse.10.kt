package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SpAlimiPinLoginResponse(
    val rspCode: String?,
    val sessionId: String?,
    val usrId: String?,
    val mtaId: String?,
    val mtaSqn: String?,
    val deviceNm: String?,
    val useStatCd: String?,
    val appName: String?,
    val appCode: String?,
    val accountInfoCnt: String?,
    val notiAccountList: List<NotiAccount>? = null
) {
    // Twenty required string elements, serialized in declaration order.
    @Serializable
    data class NotiAccount(
        val accountNo: String,
        val accountNick: String,
        val maskingYn: String,
        val useStatCd: String,
        val clientNm: String,
        val rvCode: String,
        val rvName: String,
        val element7: String,
        val element8: String,
        val element9: String,
        val element10: String,
        val element11: String,
        val element12: String,
        val element13: String,
        val element14: String,
        val element15: String,
        val element16: String,
        val element17: String,
        val element18: String,
        val element19: String
    )
}
