package com.selrilia.domain.model

/**
 * Request fields are all strings; callers must supply acno, qyStd and qyEdd.
 */
data class InquiryFundAccountModel(

    /** 관계계좌번호 */
    val acno: String,

    /** 정렬구분 */
    val sortG: String = "2",

    /** 조회구분 */
    val inqrG: String = "0",

    /** 조회 시작 날짜 */
    val qyStd: String,

    /** 조회 종료 날짜 */
    val qyEdd: String,

    /** 출력횟수 */
    val outCnt: String = "10",

    /** 버전 */
    val ver: String = ""
)
