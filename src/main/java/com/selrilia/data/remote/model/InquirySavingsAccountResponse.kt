package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
class InquirySavingsAccountResponse(
    val acNo: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acNoMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val bankG: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val guAcno: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val oldacUseYn: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val cusName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val bbkBkkpNm: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val prdtBkkpNm: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val branchName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val mkdt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val mkdtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val expireDt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val expireDtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRate: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRateMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val kboTeam: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val repeatCnt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val sortG: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val acStatus: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val interestRateType: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inputMethod: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inputCount: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val autoTransAcno: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val autoTransAcnoMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inqrSjdtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val inqrEndtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val balance: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val balanceMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, ByteArray(0), false),
    val grid: List<History> = emptyList()
) {

    @Serializable
    class History(
        val istDt: String = "",
        val lastDt: String = "",
        val hstEntAmt: String = "",
        val dcD: String = "",
        val trGrpC: String = "",
        val trGrpCCntnts: String = "",
        val trDetailG: String = "",
        val trDetailGCntnts: String = "",
        val trAcN: String = "",
        val dcAmt: String = "",
        val blnAmt: String = "",
        val remark: String = "",
        val thTrDt: String = "",
        val tmTrDt: String = "",
        val guTrCnt: String = "",
        val imLabel: String = "",
        val accountHolder: String = "",
        val fgc03: String = "",
        val fgc07: String = "",
        val fgc38: String = ""
    )
}
