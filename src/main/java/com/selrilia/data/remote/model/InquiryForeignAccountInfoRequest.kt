/*
 * Carries a foreign account inquiry as an immutable, serializable value: callers supply the
 * account numbers, conversion flag and currency, while the other fields fall back to STLnwi
 * results whenever the constructor or decoder omits them.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Properties with defaults are optional when decoding; bnkG, bnkGOrigin and bnkGForBranch use one
 * identical STLnwi call, as do subjectName, productRegistrationName and productCode.
 */
@Serializable
data class InquiryForeignAccountInfoRequest(
    val serviceCode: String = STLnwi.STLnww(-102742946, byteArrayOf(), -1375799767, false),
    val subjectName: String = STLnwi.STLnwy(byteArrayOf(), -965776442, -355794558, 327067758, false),
    val productRegistrationName: String = STLnwi.STLnwy(byteArrayOf(), -965776442, -355794558, 327067758, false),
    val acnoG: String,
    val acno: String,
    val acnoOrigin: String,
    val guAcno: String,
    val isNewAccountConvert: String,
    val bnkG: String = STLnwi.STLnxa(697380436, 1392841983, byteArrayOf(), 1123045763, false),
    val bnkGOrigin: String = STLnwi.STLnxa(697380436, 1392841983, byteArrayOf(), 1123045763, false),
    val acnoDisplay: String,
    val acnoForBranch: String,
    val bnkGForBranch: String = STLnwi.STLnxa(697380436, 1392841983, byteArrayOf(), 1123045763, false),
    val currency: String,
    val productCode: String = STLnwi.STLnwy(byteArrayOf(), -965776442, -355794558, 327067758, false),
    val trn: String = STLnwi.STLnwv(byteArrayOf(), -707040670, -824733431, false),
)
