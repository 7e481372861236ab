/*
 * Groups twenty string values into one immutable data class, each defaulting to an empty string,
 * so callers can fill only some of them with named arguments.
 */
package com.selrilia.domain.model

/**
 * An unset property cannot be told apart from one set to an empty string; copy() changes single
 * values.
 */
data class MemoRegistrationModel(
    val comChannelKbn: String = "",
    val comSubchnKbn: String = "",
    val mACADDRESS1: String = "",
    val mACADDRESS2: String = "",
    val vERSION: String = "",
    val 발송일련번호: String = "",
    val 간편보기여부: String = "",
    val 고객번호: String = "",
    val 사용자메모: String= "",
    val 사용자번호: String = "",
    val 통지계좌번호: String = "",
    val 단말고유번호: String = "",
    val 단말구분: String = "",
    val 단말토큰: String = "",
    val 휴대폰번호: String = "",
    val 거래일자: String = "",
    val 거래시간: String = "",
    val 입출금구분: String = "",
    val 거래금액: String = "",
    val 거래메모: String = "",
)
