package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * 오픈뱅킹 등록 일시 조회 응답 모델
 */
@Serializable
data class InquiryOpenBankRegDateResponse(
    val firstDrynS1: String = StringDecoder.decode(byteArrayOf(), -1475551491, 386328434, -1724654564, 15234908, false),
    val userStatus: String = StringDecoder.decode(byteArrayOf(), -1475551491, 386328434, -1724654564, 15234908, false),
    val regDate: String = StringDecoder.decode(byteArrayOf(), -1475551491, 386328434, -1724654564, 15234908, false),
)
