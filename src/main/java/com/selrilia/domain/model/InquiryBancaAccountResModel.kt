/*
 * Immutable response holder where most fields default to empty, while secrNo and repeatCnt have no
 * default and must always be passed.
 */
package com.selrilia.domain.model

data class InquiryBancaAccountResModel(
    val cusG: String = "",
    val juminNo: String = "",
    val relationG: String = "",
    val filter1: String = "",
    val filter2: String = "",
    val insrcCode: String = "",
    val secrNo: String,
    val repeatCnt: Int,
    val items: List<History> = emptyList()
) {

    /**
     * History fields are all Strings, so prices and dates stay unparsed text.
     */
    data class History(
        val date: String,
        val trn: String,
        val trxType: String,
        val trxPrice: String,
        val trxRealPrice: String,
        val discountG: String
    )
}
