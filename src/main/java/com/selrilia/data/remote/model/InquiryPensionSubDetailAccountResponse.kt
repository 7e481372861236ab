/*
 * Holds eight string fields of a decoded pension sub-account detail response as one immutable
 * kotlinx.serialization data class, and every field defaults to the result of the same
 * STLnwi.STLnwx call.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * The generated serializer treats each defaulted property as optional, so a key missing from the
 * input takes the STLnwx default instead of failing decoding.
 */
@Serializable
data class InquiryPensionSubDetailAccountResponse(
    val evaluationAmount: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false),
    val dateOfInquiry: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false),
    val subscribe: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false),
    val subscribeMask: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false),
    val principalAmt: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false),
    val principalAmtMask: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false),
    val accRate: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false),
    val policyRate: String = STLnwi.STLnwx(444215838, -203822583, ByteArray(0), false)
)
