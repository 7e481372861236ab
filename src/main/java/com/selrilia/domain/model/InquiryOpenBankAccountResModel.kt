/*
 * Wraps an inquiry response as raw JSON, a repeat count and a list of history rows.
 */
package com.selrilia.domain.model

data class InquiryOpenBankAccountResModel(
    val rawJson: JsonObjectString,
    val repeatCnt: Int,
    val items: List<History> = emptyList()
)
{
    /**
     * Every History field, amounts included, is kept as text.
     */
    data class History(
        val date: String,
        val time: String,
        val desc: String,
        val trxPrice: String,
        val memo: String,
        val balance: String,
        val branchName: String,
        val inoutType: String
    )
}
