package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class InquiryDollarAndGoldAccountResponse(
    val acNo: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val acNoMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val cusName: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val mkdt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val mkdtMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val branchName: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val cusNo: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val balance: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val balanceMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val investAmt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val investAmtMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val valueAmt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val valueAmtMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val revenueRate: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val revenueRateMask: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val repeatCnt: String = StringDecoder.decode(byteArrayOf(), 1618718922, -832145258, 1158044336, false),
    val grid: List<History> = emptyList()
) {

    @Serializable
    data class History(
        val acNo: String = "",
        val acNoMask: String = "",
        val cusName: String = "",
        val mkdt: String = "",
        val mkdtMask: String = "",
        val branchName: String = "",
        val cusNo: String = "",
        val balance: String = "",
        val balanceMask: String = "",
        val investAmt: String = "",
        val investAmtMask: String = "",
        val valueAmt: String = "",
        val valueAmtMask: String = "",
        val revenueRate: String = "",
        val revenueRateMask: String = ""
    )


}
