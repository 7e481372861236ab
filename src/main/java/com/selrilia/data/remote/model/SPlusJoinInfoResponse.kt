package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SPlusJoinInfoResponse(
    val entJinhgS1: String,
    val inqrGS2: String,        // 조회
    val rstCntN5: Int,          // 결과 건수
    val eFincEntYnS1: String,
    val sbankEntYnS1: String,
    val entYn: String,          // 가입 여부
    @Deprecated("로그인 응답에 있는 값으로 대체") val smpIcheIdS64: String,
    val grid01Cnt: Int,         // 그리드 개수
    val grid01: List<Item>
) {
    @Serializable
    data class Item(
        val cifNoS10: String,           // CIF 번호
        val ciNoS88: String,            // CI 번호
        val repCusnoS10: String,        // 대표 고객번호
        val drCusBN10: String,
        val silnoS30: String,           // 실명번호
        val cusnmS30: String,           // 고객명
        val topsGrbrnoN10: String,
        val cddExeYn: String,           // CDD 실행 여부
        val trxpsnPsntCN10: String,
        val bizno: String,              // 사업자등록번호
        val rwdAppTrxUS2: String,
        val rwdAppClbNoS13: String,
        val membGCS2: String,           // 회원 구분 코드
        val uagrYnS1: String,
    )
}
