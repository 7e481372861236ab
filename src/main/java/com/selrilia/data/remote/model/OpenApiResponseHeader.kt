/*
 * Holds the status header of a remote API response and derives success from its code.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class OpenApiResponseHeader(
    val successCode: String,
    val resultCode: String,
    val reqKey: String? = null,
    val resultMessage: String = StringDecoder.decodeString(-617933477, ByteArray(0), -1229245258, -107686624, false),
) {
    var trxCd: String = StringDecoder.decodeString(-617933477, ByteArray(0), -1229245258, -107686624, false)

    /**
     * Getter without a backing field, so it is not serialized; true only when successCode equals
     * the decoded value.
     */
    val isSuccessful: Boolean
        get() = successCode == StringDecoder.decodeText(-1074788662, byteArrayOf(), 1849681058, 881269276, 355508017, false)
}
