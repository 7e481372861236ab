package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// Default values are encoded strings, decoded at runtime.
@Serializable
data class InquiryGoldAccountRequest(
    val serviceCode: String = StringDecoder.decryptString(
        1905548575,
        byteArrayOf(),
        -170766072,
        601562908,
        -1041469621,
        false
    ),
    val acno: String,
    val bnkG: String = StringDecoder.decodeString(
        byteArrayOf(),
        985951659,
        -2030172813,
        -524977526,
        false
    ),
    val trxType: String = StringDecoder.decodeString(byteArrayOf(), 985951659, -2030172813, -524977526, false),
    val sortG: String = StringDecoder.decodeString(byteArrayOf(), 985951659, -2030172813, -524977526, false),
    val jkwInqrS1: String = StringDecoder.decodeString(byteArrayOf(), 985951659, -2030172813, -524977526, false),
    val inqrEndt: String = StringDecoder.decipherString(byteArrayOf(), 1055213016, -2020844354, 2138169442, -1873739912, false)

)
