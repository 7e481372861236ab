/*
 * Immutable response value whose counts and flags are all strings, not numbers, and whose
 * detailMssList holds nested Transfer records.
 */
package com.selrilia.domain.model

/**
 * Only list has a default, an empty list; every other property must be supplied when constructing.
 */
data class BankTransactionResModel(
    val iSNEXTPAGE: String,
    val sENDSEQ: String,
    val list: List<String> = listOf(),
    val listCnt: String,
    val unReadMarketMssCnt: String,
    val unReadDetailMssCnt: String,
    val detailMssCnt: String,
    val detailMssList: List<Transfer>,
    val detailMssListCnt: String,
    val totalCnt: String,
    val searchCategory: String,
) {
    /**
     * Every Transfer property is a String, so any numeric or date handling must parse the values
     * first.
     */
    data class Transfer(
        val cusnoS10: String,
        val trmSerS10: String,
        val sequence: String,
        val acctNo: String,
        val notiAcctNo: String,
        val inoutType: String,
        val cancelType: String,
        val txPrice: String,
        val txDate: String,
        val txTime: String,
        val confirmYn: String,
        val sign: String,
        val balance: String,
        val txMemo: String,
        val userMemo: String,
        val acctAlias: String,
    )
}
