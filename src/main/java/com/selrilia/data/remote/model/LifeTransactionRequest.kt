/*
 * Serializable request data holding four string fields.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Each field defaults to the result of the same STLnwi.STLnwz call with identical arguments, which
 * is used whenever a value is not supplied.
 */
@Serializable
data class LifeTransactionRequest(
    val inqrEndYmd: String = STLnwi.STLnwz(-1547614997, ByteArray(0), 412061540, 1688743818, false),
    val inqrStrtYmd: String = STLnwi.STLnwz(-1547614997, ByteArray(0), 412061540, 1688743818, false),
    val sortCode: String = STLnwi.STLnwz(-1547614997, ByteArray(0), 412061540, 1688743818, false),
    val traCd: String = STLnwi.STLnwz(-1547614997, ByteArray(0), 412061540, 1688743818, false)
)
