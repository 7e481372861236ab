/*
 * Serializable response carrying one customer's number, name, masked ID, totals and transaction
 * type, plus three lists of account entries, each wrapped in ModelAndJsonData; every property has
 * a default, so kotlinx decoding accepts input missing any of them.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * All six string properties default to the same StringDecoder.STLnxe call with identical
 * arguments, so any omitted string gets that one value, while omitted lists become empty.
 */
@Serializable
data class InquiryAllAccountResponse(
    val cusNo: String = StringDecoder.STLnxe(1830226781, 1770682105, ByteArray(0), 1496849416, 961403933, false),
    val cusName: String = StringDecoder.STLnxe(1830226781, 1770682105, ByteArray(0), 1496849416, 961403933, false),
    val juminNoMask: String = StringDecoder.STLnxe(1830226781, 1770682105, ByteArray(0), 1496849416, 961403933, false),
    val totalAmt: String = StringDecoder.STLnxe(1830226781, 1770682105, ByteArray(0), 1496849416, 961403933, false),
    val totalAmtMask: String = StringDecoder.STLnxe(1830226781, 1770682105, ByteArray(0), 1496849416, 961403933, false),
    val trxType: String = StringDecoder.STLnxe(1830226781, 1770682105, ByteArray(0), 1496849416, 961403933, false),
    val items: List<ModelAndJsonData<Account>> = listOf(),
    val otherItems: List<ModelAndJsonData<OtherAccount>> = listOf(),
    val retirementItems: List<ModelAndJsonData<RetirementAccount>> = listOf(),
)
