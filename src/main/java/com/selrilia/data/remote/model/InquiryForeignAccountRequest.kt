/*
 * Holds the request body for an account inquiry as a serializable value, where the caller supplies
 * the account numbers, the branch-side account, the conversion flag and the currency, and every
 * other field falls back to a default computed when the object is built.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * The kotlinx.serialization plugin generates a serializer from the constructor properties; the
 * defaults come from calls to STLnwi at construction time, so any field left out by the caller
 * still carries that call's result.
 */
@Serializable
data class InquiryForeignAccountRequest(
    val serviceCode: String = STLnwi.STLnww(-1617969481, byteArrayOf(), 2138796778, false),
    val subjectName: String = STLnwi.STLnxe(-1278701583, 1231034170, byteArrayOf(), 280584745, 1839242777, false),
    val productRegistrationName: String = STLnwi.STLnxe(-1278701583, 1231034170, byteArrayOf(), 280584745, 1839242777, false),
    val acnoG: String,
    val acno: String,
    val acnoOrigin: String,
    val guAcno: String,
    val isNewAccountConvert: String,
    val bnkG: String = STLnwi.STLnxc(byteArrayOf(), 1709450496, -381424479, 1539971101, -1637293887, false),
    val bnkGOrigin: String = STLnwi.STLnxc(byteArrayOf(), 1709450496, -381424479, 1539971101, -1637293887, false),
    val acnoDisplay: String,
    val acnoForBranch: String,
    val bnkGForBranch : String = STLnwi.STLnxc(byteArrayOf(), 1709450496, -381424479, 1539971101, -1637293887, false),
    val currency: String,
    val productCode: String = STLnwi.STLnxe(-1278701583, 1231034170, byteArrayOf(), 280584745, 1839242777, false),
    val trn: String = STLnwi.STLnxc(byteArrayOf(), 1773524725, -807483896, -1634810390, -7279895, false),
    val latestTrxYn: String = STLnwi.STLnxc(byteArrayOf(), 1709450496, -381424479, 1539971101, -1637293887, false),
    val inqrSjdt: String = STLnwi.STLnxe(-1278701583, 1231034170, byteArrayOf(), 280584745, 1839242777, false),
    val inqrEndt: String = STLnwi.STLnxe(-1278701583, 1231034170, byteArrayOf(), 280584745, 1839242777, false),
)
