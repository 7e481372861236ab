/*
 * Holds query parameters for card transactions; useGbn defaults to card usage.
 */
package com.selrilia.domain.model

data class CardTransactionModel(
    val crdN: String = "",
    val dafGbn: String = "1",
    val nxtQyKey: String = "",
    val qyC: String = "2",
    val qyEdd: String = "",
    val qyStd: String = "",
    /**
     * 사용구분   카드사용내역 0, 카드론상환내역 3
     */
    val useGbn: TrxType = TrxType.CARD
) {
    /**
     * Pairs each type with its string code.
     */
    enum class TrxType(val value: String) {
        CARD("0"),
        LOAN("3");
    }
}
