package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * 알림함 조회 요청 모델
 */
@Serializable
data class BankInfoRequest(
    // 1. 알림함 조회 파라미터
    val confirmYn: String = StringDecoder.decodeString(1769899464, 621838933, 2007719297, 523352345, ByteArray(0), false),
    val category: String = StringDecoder.decodeString(1769899464, 621838933, 2007719297, 523352345, ByteArray(0), false),
    val startDate: String,
    val endDate: String,
    val limit: Int = 20,
    val sequence: String = StringDecoder.decodeString(1769899464, 621838933, 2007719297, 523352345, ByteArray(0), false),

    // 2. 필수 접근 파라미터
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val cusnoS10: String,
    val hpNo: String,
    val ciNoS100: String,

    // 3. 공통 기기 환경 파라미터
    override val macAdr1S64: String,
    override val macAdr2S64: String,
    override val verS10: String,
    override val easyviewYnS1: String
) : InBoxBaseRequest() {

    // 일부 필드는 이름 표기 없이 값만 이어 붙입니다.
    override fun toString(): String =
        "BankInfoRequest(confirmYn=$confirmYn, category=$category, startDate=$startDate" +
            ", endDate=$endDate, limit=$limit, sequence=$sequence, subChanG=$subChanG" +
            ", chanG=$chanG" + "" + trmGS1 + "" + trmNatvNoS200 + "" +
            trmTokenS4000 + ", cusnoS10=$cusnoS10" + "" + hpNo + "" + ciNoS100 +
            "" + macAdr1S64 + "" + macAdr2S64 + "" + verS10 + "" +
            easyviewYnS1 + ")"
}
