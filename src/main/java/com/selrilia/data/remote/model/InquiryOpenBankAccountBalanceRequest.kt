package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

// Default values are encoded string constants, decoded at runtime
@Serializable
data class InquiryOpenBankAccountBalanceRequest(
    val serviceCode: String = STLnwi.STLnxc(byteArrayOf(), -1244681524, 132294422, 444920737, -1985761760, false),
    val trxType: String = STLnwi.STLnxc(byteArrayOf(), -485523565, -1940402619, 972936753, 291092883, false),
    val gubun: String = STLnwi.STLnxf(-300356252, -842427731, -897372131, byteArrayOf(), 223116755, false),
    val bankCode: String,
    val acno: String,
)
