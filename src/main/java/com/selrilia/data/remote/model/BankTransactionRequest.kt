/*
 * Holds a kotlinx-serializable request body with a start and end date, sort and in/out type, a
 * page limit defaulting to 20, and terminal and customer fields, and overrides four properties
 * inherited from InBoxBaseRequest.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Defaults for five string fields come from StringDecoder calls, four with identical arguments;
 * whether any default is written out depends on the format's encodeDefaults setting.
 */
@Serializable
data class BankTransactionRequest(
    val notiAcnoS12: String = StringDecoder.decodeWithLeadingKey(1208184569, ByteArray(0), -1154954123, -774037957, 1890093465, false),
    val sortType: String = StringDecoder.decodeWithLeadingBytes(byteArrayOf(), 1247090990, -1182164383, -1654841380, 595917059, false),
    val inoutType: String = StringDecoder.decodeWithLeadingKey(1208184569, ByteArray(0), -1154954123, -774037957, 1890093465, false),
    val startDate: String,
    val endDate: String,
    val sequence: String = StringDecoder.decodeWithLeadingKey(1208184569, ByteArray(0), -1154954123, -774037957, 1890093465, false),
    val inqrGS2: String = StringDecoder.decodeWithLeadingKey(1208184569, ByteArray(0), -1154954123, -774037957, 1890093465, false),
    val limit: Int = 20,
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val cusnoS10: String,
    val hpNo: String,
    val ciNoS100: String,
    override val macAdr1S64: String,
    override val macAdr2S64: String,
    override val verS10: String,
    override val easyviewYnS1: String
) : InBoxBaseRequest()
