package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

/**
 * 계좌 조회 화면의 검색 조건을 한 번에 담아두는 필터 값입니다.
 */
data class AccountFilter(
    val term: String = StringDecoder.decodeString(1307403884,1363533915,-349572348,1808672576,byteArrayOf(0x23),false),
    val startDate: String = StringDecoder.decodeString(byteArrayOf(),875981331,-498453414,1763424890,false), // 시작 날짜
    val endDate: String = StringDecoder.decodeString(byteArrayOf(),875981331,-498453414,1763424890,false), // 종료 날짜
    val accountType: String = StringDecoder.decodeString(byteArrayOf(),875981331,-498453414,1763424890,false), // 계좌 종류
    val sort: String = StringDecoder.decodeString(byteArrayOf(),875981331,-498453414,1763424890,false), // 정렬 기준
    val minValue: Int? = null, // 최솟값
    val maxValue: Int? = null  // 최댓값
)
