/*
 * Describes a serializable response made of three string status fields and three integer counts,
 * each with a default so kotlinx.serialization can decode payloads that omit them.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * The three string defaults come from identical StringDecoder.STLnwz calls, and the counts default
 * to zero.
 */
@Serializable
data class LifeMarkAsReadResponse(
    val resBascMsg: String = StringDecoder.STLnwz(506123267, ByteArray(0), 1855797840, -1346543921, false),
    val resCode: String = StringDecoder.STLnwz(506123267, ByteArray(0), 1855797840, -1346543921, false),
    val resType: String = StringDecoder.STLnwz(506123267, ByteArray(0), 1855797840, -1346543921, false),
    val tradePatiCstCfmNoCnt: Int = 0,
    val tradePatiInqrToAlimiListDtoCnt: Int = 0,
    val updateReadPatiResultCnt: Int = 0
)
