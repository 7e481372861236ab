/*
 * Holds a response of messages and categories as immutable data with no logic. Each list comes
 * with its own count field kept as a String, and nothing here checks that a count matches its
 * list's size.
 */
package com.selrilia.domain.model

/**
 * Only categoryList has a default, so an instance built without categories gets an empty list.
 */
data class SuperSolInfoResModel(
    val sENDSEQ: String,

    val grpList: List<String>,
    val grpListCnt: String,

    val marketingMessagesCnt: String,
    val marketMssList: List<Message>,
    val marketMssListCnt: String,
    val unReadMarketMssCnt: String,
    val unReadDetailMssCnt: String,

    val totalCnt: String,

    val categoryList: List<Category> = listOf(),
    val categoryListCnt: String
) {
    /**
     * Every field, dates and times included, is a non-null String, so any parsing is left to
     * callers.
     */
    data class Message(
        val type: String,
        val sequence: String,
        val categoryImgUrl: String,
        val template: String,
        val txDate: String,
        val txTime: String,
        val txRegDate: String,
        val txRegTime: String,
        val detailUrl: String,
        val confirmYn: String,


        val categoryName: String,
    )

    data class Category(
        val categoryName: String,
        val categoryDetail: String,
        val categoryImgUrl: String,
        val categoryCode: String,
    )
}
