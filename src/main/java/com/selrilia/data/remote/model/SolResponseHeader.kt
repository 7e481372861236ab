/*
 * Holds a serializable response header whose fields are all nullable and default to null, so
 * absent keys still decode, and derives success from result.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

@Serializable
data class SolResponseHeader(
    val trxCd: String? = null,
    val result: String? = null,
    val globId: String? = null,
    val resultCode: String? = null,
    val resultMsg: SolResultMsg? = null,
    val secChal1: String? = null,
) {
    /**
     * True only when result equals the string returned by STLnwi.STLnwy; a null result is false
     * unless that call also returns null.
     */
    val isSuccessful: Boolean
        get() = result == STLnwi.STLnwy(byteArrayOf(), -1049574568, -463164173, 1128704737, false)
}
