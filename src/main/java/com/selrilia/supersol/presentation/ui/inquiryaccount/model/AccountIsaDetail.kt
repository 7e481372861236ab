/*
 * Immutable holder of a DepositInfo list and two strings; every field has a default, so it can be
 * built with no arguments.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

import unnamed.StringDecoder

data class AccountIsaDetail(
    val mkdt: String = StringDecoder.decodeIndexed(-1590577551, 1775471163, ByteArray(0), -2060776089, false),
    val yearList: List<DepositInfo> = listOf(),
    val rate: String = StringDecoder.decode(-1275053226, byteArrayOf(), -308487780, false),
)
