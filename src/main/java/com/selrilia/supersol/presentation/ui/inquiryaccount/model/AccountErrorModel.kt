/*
 * Pairs an account with its error details and optional balance figures.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

/**
 * All three error strings default to the same StringDecoder.decode result, and only errorMsg can
 * be reassigned later.
 */
data class AccountErrorModel(
    val account: Account,
    val errorType: String = StringDecoder.decode(-1342194843, 389335900, 1506540773, ByteArray(0), -504170035, false),
    val errorCode: String = StringDecoder.decode(-1342194843, 389335900, 1506540773, ByteArray(0), -504170035, false),
    var errorMsg: String = StringDecoder.decode(-1342194843, 389335900, 1506540773, ByteArray(0), -504170035, false),
    val additionInfo: AdditionInfo? = null
) {
    /**
     * Amounts are kept as unparsed Strings.
     */
    data class AdditionInfo(val balance: String, val withdrawAvailAmt: String)
}
