package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * 메시지 읽음 처리 Request
 */
@Serializable
data class LifeMarkAsReadRequest(
    val inqrSc: String = STLnwi.STLnxe(-81801125, -24124144, ByteArray(0), -622907443, -1726995049, false),
    val prcsSc: String = STLnwi.STLnxe(-81801125, -24124144, ByteArray(0), -622907443, -1726995049, false),
    val msgId: String = STLnwi.STLnxe(-81801125, -24124144, ByteArray(0), -622907443, -1726995049, false)
)
