package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails if grp001 or nextQyKey is missing from the
 * JSON.
 */
@Serializable
data class SampleCardTransListResponse(
    val grp001: List<Item>,
    val nextQyKey: String
) {
    /**
     * Amount and approval time are kept as strings, so callers must parse them.
     */
    @Serializable
    data class Item(
        val approvalTm: String,
        val apprStatCd: String,
        val aprvAmt: String,
        val cardNo: String,
        val memberStoreNm: String,
        val inLumpRtNsCd: String // 할부, 일시불
    )
}
