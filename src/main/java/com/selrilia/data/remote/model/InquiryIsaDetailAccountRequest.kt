package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * ISA 상세 계좌 조회 요청 Body
 */
@Serializable
data class InquiryIsaDetailAccountRequest(
    val serviceCode: String = StringDecoder.decode(-1754500963, -1634697562, byteArrayOf(), -1173604459, false),
    val acNo: String, // 계좌번호
)
