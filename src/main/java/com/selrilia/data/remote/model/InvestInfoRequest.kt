package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// Every field defaults to the same decoded string constant.
@Serializable
data class InvestInfoRequest(
    val cnfmTpCode: String = StringDecoder.decode(ByteArray(0), -1148529007, 1080320095, -1213750471, false),
    val qryEndYmd: String = StringDecoder.decode(ByteArray(0), -1148529007, 1080320095, -1213750471, false),
    val qryStrtYmd: String = StringDecoder.decode(ByteArray(0), -1148529007, 1080320095, -1213750471, false),
    val repeatKey: String = StringDecoder.decode(ByteArray(0), -1148529007, 1080320095, -1213750471, false),
    val shplCmbnInfTpCode: String = StringDecoder.decode(ByteArray(0), -1148529007, 1080320095, -1213750471, false),
    val sortTp: String = StringDecoder.decode(ByteArray(0), -1148529007, 1080320095, -1213750471, false)
)
