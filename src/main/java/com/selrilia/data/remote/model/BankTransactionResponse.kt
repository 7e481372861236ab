/*
 * Models a paged bank transaction response for kotlinx.serialization. The outer class holds paging
 * markers, counts and a list of TransferItem records. Properties with a default may be missing
 * from the input, and their default expression runs in that case. A property without a default
 * must be present, or decoding fails with a MissingFieldException. All counts and flags are held
 * as String, so any arithmetic on them has to parse them first.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Only detailMssList has no default, so a payload without it fails to decode, while list falls
 * back to an empty list. Each other String property defaults to the result of the same
 * StringDecoder.decodeBytesThird call, and that call runs again for every instance that lacks the
 * field.
 */
@Serializable
data class BankTransactionResponse(
    val iSNEXTPAGE: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val sENDSEQ: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val list: List<String> = emptyList(),
    val listCnt: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val unReadMarketMssCnt: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val unReadDetailMssCnt: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val detailMssCnt: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val detailMssList: List<TransferItem>,
    val detailMssListCnt: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val totalCnt: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
    val searchCategory: String = StringDecoder.decodeBytesThird(-1519853678, 2147297050, byteArrayOf(), -1638157985, false),
) {
    /**
     * Each TransferItem requires trmSerS10 and sequence, and every other field falls back to one
     * shared StringDecoder.decodeBytesFirst call. Amounts, balance, date and time stay as raw
     * strings, so this class does no number or date parsing.
     */
    @Serializable
    data class TransferItem(
        val cusnoS10: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val trmSerS10: String,
        val sequence: String,
        val acctNo: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val notiAcctNo: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val inoutType: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val cancelType: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val txPrice: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val txDate: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val txTime: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val confirmYn: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val sign: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val balance: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val txMemo: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val userMemo: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
        val acctAlias: String = StringDecoder.decodeBytesFirst(byteArrayOf(), -1170153339, -1975244589, 66036710, false),
    )
}
