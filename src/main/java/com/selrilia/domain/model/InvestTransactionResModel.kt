/*
 * Holds a list of Transaction records together with a repeatKey string. Both classes give every
 * property a default, so either can be built with no arguments.
 */
package com.selrilia.domain.model

/**
 * With no arguments, list is empty and repeatKey is an empty string. Being a data class, it
 * compares by value and supports copy.
 */
data class InvestTransactionResModel(
    val list: List<Transaction> = emptyList(),
    val repeatKey: String = ""){
    /**
     * Each of the twenty fields is a String defaulting to empty, so nothing is parsed or checked
     * here.
     */
    data class Transaction(
        val acctNm: String = "",
        val acctNo: String = "",
        val acctTpNm: String = "",
        val cnfmYn: String = "",
        val cntrAvgUv: String = "",
        val currCode: String = "",
        val dealAmt: String = "",
        val dealTime: String = "",
        val dealYmd: String = "",
        val dposRemn: String = "",
        val forMrktNm: String = "",
        val iomnyTpCodeNm: String = "",
        val rmrkNm: String = "",
        val sellBuyTpNm: String = "",
        val shplAccmCntrQty: String = "",
        val shplCmbnInfSeq: String = "",
        val shplCmbnInfTpCode: String = "",
        val shplCmbnInfYmd: String = "",
        val stbdCode: String = "",
        val stbdNm: String = ""
    )
}
