/*
 * Serializable request body; both codes default to values computed by a helper call, so callers
 * must supply only secrNo.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Under default kotlinx Json settings, codes left at their defaults are omitted from output unless
 * encodeDefaults is enabled.
 */
@Serializable
data class InquiryBancaAccountRequest(
    val serviceCode: String = STLnwi.STLnxe(-429951237, -759497425, byteArrayOf(), 331165718, 916927748, false),
    val insrcCode: String = STLnwi.STLnxe(1266186764, -1222035612, byteArrayOf(), -410825665, 313890233, false),
    val secrNo: String
)
