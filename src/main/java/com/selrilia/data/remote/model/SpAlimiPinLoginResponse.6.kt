package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes a payload that omits any field.
 * An absent value then reads as 0, empty string or empty list, the same as one actually sent.
 */
@Serializable
data class SpAlimiPinLoginResponse(
    val resultCode: Int = 0,
    val notiAccountList: List<SpAlimiPinLoginResponse.NotiAccount> = emptyList(),
    val oobCrtfId: String = "",
    val oobCrtfKey: String = "",
    val krDateTime: String = "",
    val coCd: String = "",
    val siteCd: String = "",
    val crrnDvcTypCd: String = "",
    val dvcMdlNo: String = "",
    val pushTokenVal: String = "",
    val appVerCd: String = "",
    val opSysOsVerCd: String = "",
    val reqScrnId: String = "",
    val sessionId: String = "",
    val encKey: String = "",
    val encData: String = "",
    val custNo: String = "",
    val custNm: String = "",
    val userId: String = "",
    val loginDvCd: String = "",
    val notiCount: Int = 0,
    val resultMsg: String = "",
    val errCd: String = "",
    val errMsg: String = "",
    val serverTime: Long = 0L,
    val pinRegYn: String = "",
    val pushRcvYn: String = "",
    val mktRcvYn: String = "",
    val lastLoginDt: String = "",
    val lastLoginTm: String = "",
    val accessToken: String = "",
    val refreshToken: String = "",
    val tokenExpireDt: String = "",
)
