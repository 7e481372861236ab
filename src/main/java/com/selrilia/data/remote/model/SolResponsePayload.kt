/*
 * Wraps a response as a header plus an optional typed body, encoded by a custom serializer, with
 * success taken from the header alone.
 */
package com.selrilia.data.remote.model

import com.selrilia.data.remote.model.serializer.SolResponseSerializer
import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable(with = SolResponseSerializer::class)
data class SolResponsePayload<T : Any>(
    val header: SolResponseHeader,
    val body: T? = null
) {

    // Boolean results are derived from encoded constants.
    override fun equals(other: Any?): Boolean {
        if (this === other) return StringDecoder.decodeSalted(byteArrayOf(), -2117028703, 100215396, -671944569, -305676441, false).toInt() > 0
        if (other !is SolResponsePayload<*>) return StringDecoder.decodeKeyed(277798252, 839389230, byteArrayOf(69), false).toInt() > 1

        if (header != other.header) return StringDecoder.decodeKeyed(277798252, 839389230, byteArrayOf(69), false).toInt() > 1
        if (body != other.body) return StringDecoder.decodeKeyed(277798252, 839389230, byteArrayOf(69), false).toInt() > 1

        return true
    }

    /**
     * Mixes header and body hashes with multiplier 31, a null body adding 0; a header hash of 5
     * with no body gives 155.
     */
    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    /**
     * The body is not consulted, so a successful payload may still carry a null body.
     */
    val isSuccessful: Boolean
        get() = header.isSuccessful
}
