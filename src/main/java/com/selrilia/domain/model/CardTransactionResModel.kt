package com.selrilia.domain.model

/**
 * 카드매출내역 응답 모델
 */
class CardTransactionResModel(
    val grp001: List<Grp001>,  // 매출 내역 리스트
    val nxtQyKey: String = "", // 다음 페이지 조회키
    val resCd: String = "",    // 응답코드
    val toApvCt: String = "",  // 총 승인건수
    val toApva: String = ""    // 총 승인금액
) {
    /**
     * One sales entry. Every field defaults to an empty string except rawJson, which has no
     * default and must always be given; equality compares all fields, rawJson included.
     */
    data class Grp001(
        val apvDt: String = "",          // 승인일자
        val apvMtiPutFcd: String = "",   // 승인 문구 구분
        val apvN: String = "",           // 승인 고유 번호
        val apvScd: String = "",         // 승인 서비스 코드
        val apvTsBneCcd: String = "",    // 승인 구분 코드
        val apva: String = "",           // 승인 금액
        val crdN: String = "",
        val crdNEnc: String = "",
        val mctN: String = "",
        val mctNm: String = "",
        val pNsCcd: String = "",
        val simStTsCcd: String = "",
        val subCla: String = "",
        val rawJson: JsonObjectString
    )
}
