/*
 * Models a response decoded with kotlinx.serialization, where each property except the first
 * string maps to a nested JSON object holding its own small wrapper class.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No property is nullable or has a default, so decoding fails if any key is missing.
 */
@Serializable
data class InquiryBankEtcCustInfoResponse(
    val bdtInqrGS20: String,
    val isOpDate: IsOpDate,
    val preBizDay: PreBizDay,
    val nextBizDay: NextBizDay,
    val opDate: OpDate,
    val currentDateFmt: CurrentDateFmt
) {
    @Serializable
    data class IsOpDate(
        val valueS20: Boolean,
        val typeS2: String
    )

    @Serializable
    data class PreBizDay(val valueS20: String)

    /**
     * Unlike the other wrappers, this one needs two string keys.
     */
    @Serializable
    data class NextBizDay(
        val nxtBizDtS10: String,
        val valueS20: String
    )

    @Serializable
    data class OpDate(val valueS20: String)

    @Serializable
    data class CurrentDateFmt(val valueS20: String)
}
