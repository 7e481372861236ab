package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class InquirySavingsAccountResponse(
    val acNo: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val acNoMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val bankG: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val guAcno: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val oldacUseYn: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val cusName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val acName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val bbkBkkpNm: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val prdtBkkpNm: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val branchName: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val mkdt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val mkdtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val expireDt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val expireDtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val interestRate: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val interestRateMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val kboTeam: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val repeatCnt: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val sortG: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val acStatus: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val interestRateType: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val inputMethod: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val inputCount: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val autoTransAcno: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val autoTransAcnoMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val inqrSjdtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val inqrEndtMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val balance: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),
    val balanceMask: String = StringDecoder.decode(-210704453, 656673089, 1901235737, -534041657, byteArrayOf(), false),

    @SerialName("S_001S011GRID")
    val grid: List<History> = emptyList(),
) {
    @Serializable
    data class History(
        @SerialName("acPcssDivn") val acPcssDivn: String,
        @SerialName("acPcssDivnCd") val acPcssDivnCd: String,
        @SerialName("cbContent") val cbContent: String,
        @SerialName("domestYn") val domestYn: String,
        @SerialName("drCrDivnCd") val drCrDivnCd: String,
        @SerialName("drCrDivnNm") val drCrDivnNm: String,
        @SerialName("drCrPcssDataDivn") val drCrPcssDataDivn: String,
        @SerialName("drCrPcssDataDivnCd") val drCrPcssDataDivnCd: String,
        @SerialName("ldngTrtiPrintContent") val ldngTrtiPrintContent: String,
        @SerialName("outgTrnsAmt") val outgTrnsAmt: String,
        @SerialName("pstgTime") val pstgTime: String,
        @SerialName("rmbrContent") val rmbrContent: String,
        @SerialName("rmbrMnsPrintContent") val rmbrMnsPrintContent: String,
        @SerialName("trnsAfblc") val trnsAfblc: String,
        @SerialName("trnsdt") val trnsdt: String,
        @SerialName("trtiPrintContent") val trtiPrintContent: String,
    )
}
