/*
 * Builds the request body for a loan-account inquiry, where only the account number must be given.
 * The service code, inquiry type, count, sort order and date range default to strings produced by
 * StringDecoder.decode, and inqrG/sortG and inqrSjdt/inqrEndt share identical decode arguments.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * kotlinx.serialization leaves properties at their default values out of the output unless the
 * Json instance enables encodeDefaults, so whether these decoded defaults are sent depends on that
 * setting.
 */
@Serializable
data class InquiryLoanAccountInfoRequest(
    val serviceCode: String = StringDecoder.decode(1259954578, -1362503296, 662658189, byteArrayOf(), false),
    val acno: String,  // 대출계좌번호
    val inqrG: String = StringDecoder.decode(byteArrayOf(), -925026801, 1870765317, 1744317081, -1440149838, false),  // 조회구분
    val inqrCnt: String = StringDecoder.decode(-1737926784, 919226834, byteArrayOf(), 964688377, false),  // 조회건수
    val sortG: String = StringDecoder.decode(byteArrayOf(), -925026801, 1870765317, 1744317081, -1440149838, false),  // 정렬구분
    val inqrSjdt: String = StringDecoder.decode(byteArrayOf(), 648273724, -550054876, 2146055791, false),  // 조회시작일자
    val inqrEndt: String = StringDecoder.decode(byteArrayOf(), 648273724, -550054876, 2146055791, false),  // 조회종료일자
)
