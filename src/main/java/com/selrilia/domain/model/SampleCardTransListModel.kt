package com.selrilia.domain.model

data class SampleCardTransListModel(
    val data: List<Item>,
    val nextQyKey: String,
) {
    data class Item(
        val approvalTm: String,
        val apprStatCd: String,
        val aprvAmt: String,
        val cardNo: String,
        val memberStoreNm: String,
        val inLumpRtNsCd: String,
    )
}
