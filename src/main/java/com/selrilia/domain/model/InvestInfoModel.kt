/*
 * Request parameters: a date range, repeat key, sort order and type code, all Strings with
 * defaults.
 */
package com.selrilia.domain.model

data class InvestInfoModel(
    val cnfmTpCode : String = "0", // 확인구분코드
    val qryEndYmd: String = "", // 조회종료일자
    val qryStrtYmd: String = "", // 조회시작일자
    val repeatKey: String = "", // 반복키
    val shplCmbnInfTpCode: String = "00",
    val sortTp: String = "0", // 정렬
)
