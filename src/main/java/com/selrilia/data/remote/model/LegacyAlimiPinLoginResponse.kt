package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Login answer for a user of the former Alimi app (PIN login before the upgrade).
 */
@Serializable
data class LegacyAlimiPinLoginResponse(
    val cusnoS10: String,           // 고객번호
    val cusnm: String,              // 고객명
    val ltstLoginDttmS20: String,   // 최종 로그인 일시
    val biryrMmddS6: String,        // 생년월일
    val easyviewYnS1: String,       // 쉬운보기 여부
    val pinnoChgRemainDayS4: String, // 간편비밀번호 변경일 기준 경과일수
)
