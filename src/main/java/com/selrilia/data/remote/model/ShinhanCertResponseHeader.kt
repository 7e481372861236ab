/*
 * Serializable header of a certificate response; every field defaults to null, so absent keys
 * still decode.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ShinhanCertResponseHeader(
    val trxCd: String? = null,
    val result: String? = null,
    val globId: String? = null,
    val resultCode: String? = null,
    val resultMsg: SolResultMsg? = null,
    val secChal1: String? = null
) {
    /**
     * Case-sensitive exact match; a null result or any other text counts as failure.
     */
    fun isSuccessful(): Boolean = result == "SUCCESS"
}
