/*
 * Kotlinx-serializable request model holding acNo, inqrEndt, upmuG and a serviceCode computed by
 * STLnwi.STLnwv by default.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Callers must pass acNo, inqrEndt and upmuG; only serviceCode may be omitted.
 */
@Serializable
data class InquiryIsaAccountRateRequest(
    val serviceCode: String = STLnwi.STLnwv(byteArrayOf(), 1286635877, 773423177, false),
    val acNo: String,
    val inqrEndt: String,
    val upmuG: String
)
