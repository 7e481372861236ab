/*
 * Defines a serializable request model holding a single sendSeq string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * When the caller omits sendSeq, it defaults to the result of STLnwz.
 */
@Serializable
data class BankEtcMsgDetailRequest(
    val sendSeq: kotlin.String = STLnwi.STLnwz(1094288164, ByteArray(0), 1460330791, 1675303553, false)
)
