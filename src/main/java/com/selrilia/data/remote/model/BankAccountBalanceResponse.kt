package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class BankAccountBalanceResponse(
    val whvinBlnc: String = StringDecoder.decode(ByteArray(0), -152723416, 1865527992, 1104525529, false),
    val lgnntStngs: String = StringDecoder.decode(ByteArray(0), -152723416, 1865527992, 1104525529, false),
    val isPreview: String = StringDecoder.decode(ByteArray(0), -152723416, 1865527992, 1104525529, false),
    val isAgreeSafeCalls: String = StringDecoder.decode(ByteArray(0), -152723416, 1865527992, 1104525529, false),
    val isViewBalance: String = StringDecoder.decode(ByteArray(0), -152723416, 1865527992, 1104525529, false)
)
