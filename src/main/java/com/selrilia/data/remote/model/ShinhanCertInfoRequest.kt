/*
 * Serializable model holding one custId string; when omitted, StringDecoder.decodeString supplies
 * it at each construction.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class ShinhanCertInfoRequest(
  val custId: String = StringDecoder.decodeString(-211264599, -253640194, byteArrayOf(), 378232794, -530334865, false),
)
