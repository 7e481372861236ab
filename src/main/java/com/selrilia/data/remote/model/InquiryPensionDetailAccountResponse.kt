/*
 * Models a serializable pension account inquiry response: a repeat-count string plus a grid of
 * per-plan detail rows. Both top-level fields have defaults, so a payload missing either one still
 * deserializes.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class InquiryPensionDetailAccountResponse(
    val repeatCnt: String = StringDecoder.decode(-553025588, -1651562560, 154932517, ByteArray(0), false),
    val grid: List<PensionDetail> = emptyList()
) {
    /**
     * None of these eleven fields has a default, so every grid row must carry all of them or
     * decoding fails.
     */
    @Serializable
    data class PensionDetail(
        val planNo: String,
        val integrateAcNo: String,         // 통합계좌번호
        val policyType: String,
        val planNm: String,
        val subscriberNo: String,          // 가입자번호
        val planType: String,
        val contractDate: String,          // 계약일
        val subscribeDate: String,         // 가입일
        val subscribeManageNo: String,     // 가입관리번호
        val policyTypeNm: String,
        val standardConventionNm: String
    )
}
