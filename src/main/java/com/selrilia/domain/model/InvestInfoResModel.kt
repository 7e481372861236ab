/*
 * A response holding item counts kept as Strings, a repeat key and the entries listed.
 */
package com.selrilia.domain.model

data class InvestInfoResModel (
    val cnfmItmn: String = "", // 확인항목수
    val ncnfmItmn: String = "", // 미확인항목수
    val repeatKey: String = "", // 반복키
    val totItmn: String = "", // 전체항목수
    val list: List<InvestInfo> = emptyList(),
){
    /**
     * One entry, carrying the same three shplCmbnInf fields that InvestMarkAsReadModel takes.
     */
    data class InvestInfo (
        val cntt: String = "", // 내용
        val dpatDt: String = "",
        val infCnfmYn: String = "", // 정보확인여부
        val shplCmbnInfSeq: String = "",
        val shplCmbnInfTpCode: String = "",
        val shplCmbnInfYmd: String = "",
        val titleNm: String = "", // 제목명
    )
}
