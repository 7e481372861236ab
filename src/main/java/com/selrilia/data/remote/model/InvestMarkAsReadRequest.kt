/*
 * Serializable request model with four string fields, each defaulting to a StringDecoder.decode
 * call with identical arguments, and a hand-written toString.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class InvestMarkAsReadRequest(
    val bndlProcYn: String = StringDecoder.decode(219121060, -1987422915, 675145581, -2117356237, ByteArray(0), false),
    val shplCmbnInfSeq: String = StringDecoder.decode(219121060, -1987422915, 675145581, -2117356237, ByteArray(0), false),
    val shplCmbnInfTpCode: String = StringDecoder.decode(219121060, -1987422915, 675145581, -2117356237, ByteArray(0), false),
    val shplCmbnInfYmd: String = StringDecoder.decode(219121060, -1987422915, 675145581, -2117356237, ByteArray(0), false)
) {
    /**
     * Only bndlProcYn is labelled; the other three values follow it with empty-string joins, so no
     * names or separators appear between them.
     */
    override fun toString(): String {
        return "InvestMarkAsReadRequest(bndlProcYn=" + bndlProcYn + "" + shplCmbnInfSeq +
            "" + shplCmbnInfTpCode + "" + shplCmbnInfYmd + ")"
    }
}
