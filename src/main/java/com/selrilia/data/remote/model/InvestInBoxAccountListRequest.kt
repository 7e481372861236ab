/*
 * A serializable request model with two string fields, each defaulting to the result of the same
 * StringDecoder.decode call.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class InvestInBoxAccountListRequest(
    val asms_yn: String = StringDecoder.decode(790375326, -1161960777, ByteArray(0), false),
    val shplCmbnInfTpCode: String = StringDecoder.decode(790375326, -1161960777, ByteArray(0), false),
) {
    /**
     * Builds the text by joining both field values into one string with plain concatenation.
     */
    override fun toString(): String =
        "InvestInBoxAccountListRequest(asms_yn=" + asms_yn + "" + shplCmbnInfTpCode + ")"
}
