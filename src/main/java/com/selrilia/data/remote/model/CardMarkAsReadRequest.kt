/*
 * Serializable request body holding one action string, whose default is computed by a call.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

@Serializable
data class CardMarkAsReadRequest(
    val action: String = STLnwi.STLnwy(ByteArray(0), 290374664, -566838813, 1539091839, false)
)
