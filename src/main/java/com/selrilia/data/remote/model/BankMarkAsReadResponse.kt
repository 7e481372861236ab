/*
 * Deserialized response holding one result string, which falls back to the computed default when
 * absent.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

@Serializable
data class BankMarkAsReadResponse(
    val result: String = STLnwi.STLnww(636143848, ByteArray(0), -365373613, false)
)
