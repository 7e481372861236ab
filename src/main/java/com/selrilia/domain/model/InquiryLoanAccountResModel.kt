package com.selrilia.domain.model

/**
 * 대출계좌조회응답
 */
data class InquiryLoanAccountResModel(
    val product: String = "", //대출계좌

    val balance: String, //대출잔액
    val balanceMask: String, //대출잔액(마스킹)
    val withdrawAvailAmt: String, //출금가능금액
    val expireDt: String, //만기일자
    val expireDtMask: String, //만기일자(마스킹)

    val rawJson: JsonObjectString, //원본 JSON
    var interestRateInfo: String = "", //금리 정보

    val items: List<History> = emptyList() //거래내역
) {
    /**
     * One transaction row of the loan account. Amounts and dates stay strings as received, so
     * callers parse them before doing arithmetic. The interest fields default to an empty string,
     * so rows without interest data need not set them.
     */
    data class History(
        val date: String, //거래일자
        val time: String, //거래시간
        val dateMask: String, //거래일자(마스킹)
        val trxType: String, //거래유형
        val principal: String, //거래원금
        val interest: String, //거래이자
        val trxPrice: String, //거래금액
        val balance: String, //잔액
        val desc: String = "", //적요명
        val memo: String = "", //거래메모

        //이자 정보
        val interestType: String = "", //이자유형
        val interestPeriod: String = "", //이자기간
        val interestRate: String = "", //이자율
        val inqrSjdt: String = "", //조회시작일자
        val endDt: String = "", //약정종료일자
        val ttrxInterate: String = "" //총거래이율
    )
}
