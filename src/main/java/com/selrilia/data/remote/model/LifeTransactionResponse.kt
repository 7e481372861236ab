package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// String defaults are decoded at runtime from the obfuscated string table.
@Serializable
data class LifeTransactionResponse(
    val resCode: String = StringDecoder.decodeString(346110755, 623551541, ByteArray(0), -343608310, 1076396096, false),
    val resType: String = StringDecoder.decodeString(346110755, 623551541, ByteArray(0), -343608310, 1076396096, false),
    val tradePatiInqrToAlimiListDto_cnt: Int = 0,
    val updateReadPatiResult_cnt: Int = 0,
    val resBascMsg: String = StringDecoder.decodeString(346110755, 623551541, ByteArray(0), -343608310, 1076396096, false),
    val tradePatiInqrToAlimiListDto: List<TradePatiInqrToAlimiDto> = emptyList(),
)
