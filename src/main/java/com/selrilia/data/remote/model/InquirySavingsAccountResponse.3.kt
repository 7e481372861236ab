package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional. A payload
 * that leaves out a field gets the default value instead of failing with a missing-field error.
 * All String fields share one default expression, and it runs again for each instance that needs
 * it, so changing it affects every field at once. Values that look numeric, such as balance,
 * interestRate and repeatCnt, are kept as String, which leaves any parsing to callers. When grid
 * is absent it becomes an empty list, never null, so callers can iterate it without a check.
 */
@Serializable
data class InquirySavingsAccountResponse(
    val acNo: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acNoMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val bankG: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val guAcno: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val oldacUseYn: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val cusName: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acName: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val bbkBkkpNm: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val prdtBkkpNm: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val branchName: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val mkdt: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val mkdtMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val expireDt: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val expireDtMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRate: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRateMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val kboTeam: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val repeatCnt: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val sortG: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acStatus: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRateType: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inputMethod: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inputCount: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val autoTransAcno: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val autoTransAcnoMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inqrSjdtMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inqrEndtMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val balance: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val balanceMask: String = StringDecoder.decodeString(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val grid: List<History> = emptyList()
)
