/*
 * Holds one message-detail response as a flat set of string fields for kotlinx.serialization to
 * read from and write to. Every field defaults to the result of the same StringDecoder.decode call
 * with identical arguments, so all defaults share one value. A key missing from the input takes
 * that default rather than failing. The class holds no behaviour beyond what the data class and
 * the serialization plugin generate.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class BankEtcMsgDetailResponse(
    val appversion: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val comchannelkbn: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val comsubchnkbn: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val ctgricnurl: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val ctgrnm: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val custno: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val fincasstteamsangdamyn: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val msgctnt1: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val nochulbtn: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val snddt: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val sndser: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val sndtimes: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val termkn: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val termseq: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val termtelno: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val termtoken: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val termuniqno: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val tmpltbtnu: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val tmpltcallno: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val tmpltcallu: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val tmpltdtlexamlnk: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false),
    val tmpltoutnm: String = StringDecoder.decode(ByteArray(0), 771534447, -1210148703, false)
)
