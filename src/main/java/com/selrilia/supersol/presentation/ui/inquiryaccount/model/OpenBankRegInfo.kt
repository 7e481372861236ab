/*
 * Holds open-banking registration details as a data class; each field left out of the constructor
 * gets its default from a StringDecoder.decode call made at construction.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

/**
 * Only the balance and error message are var, so they can change after construction. The D-day and
 * registration date share one set of decode arguments, and the expiry flag and balance share
 * another.
 */
data class OpenBankRegInfo(
    val isOpenBankingExpired : String = StringDecoder.decode(1277227860,-412293690,-2126239318,byteArrayOf(),1535691944,false),
    val openBankingDDay : String = StringDecoder.decode(1872106087,-175284875,byteArrayOf(),-1138903231,-907075544,false), // 잔여일자
    val openBankingRegDate : String = StringDecoder.decode(1872106087,-175284875,byteArrayOf(),-1138903231,-907075544,false), // 최초등록일자
    var openBankingBalance : String = StringDecoder.decode(1277227860,-412293690,-2126239318,byteArrayOf(),1535691944,false), // 오픈뱅킹계좌 잔액
    var openBankingErrorMessage : String = StringDecoder.decode(-1881215721,1359011643,byteArrayOf(),1293504147,false),
)
