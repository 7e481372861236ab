/*
 * Holds the decoded form of a serialized response: three string fields, two integer counters and a
 * list of nested records that carry only string fields. With kotlinx.serialization, any key
 * missing from the input falls back to the constructor default. So a StringDecoder call runs for
 * each absent string field, a missing counter becomes 0 and a missing list becomes empty. The
 * counters are plain values read from the input, and nothing here checks them against the list's
 * size: a _cnt of 3 beside a two-element list is kept as given. As data classes, instances compare
 * and copy field by field, the nested list included.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// String defaults are decoded at runtime from the obfuscated string table.
@Serializable
data class LifeTransactionResponse(
    val resCode: String = StringDecoder.decodeString(346110755, 623551541, ByteArray(0), -343608310, 1076396096, false),
    val resType: String = StringDecoder.decodeString(346110755, 623551541, ByteArray(0), -343608310, 1076396096, false),
    val tradePatiInqrToAlimiListDto_cnt: Int = 0,
    val updateReadPatiResult_cnt: Int = 0,
    val resBascMsg: String = StringDecoder.decodeString(346110755, 623551541, ByteArray(0), -343608310, 1076396096, false),
    val tradePatiInqrToAlimiListDto: List<TradePatiInqrToAlimiDto> = emptyList(),
) {
    @Serializable
    data class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val cfmYn: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val cstCfmYn: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val dataLoadDt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val linkScrnDtlParam: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val linkScrnId: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val mmsMsgCt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val msgId: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val nileCd: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val pmlSystCd: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val pmlTime: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val pmlYmd: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val pushTknInfoCt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val pushTrmnDvsnCd: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val shmsBtchGrouId: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val shmsMsgCt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val shmsMsgTypeCd: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val shmsPmlRsltCd: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val shmsPmlStatCd: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val systChgDt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val systRgiDt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val tnsmRstltRcvDt: String = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val traCd: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val traCdNm: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val traMtptNm: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val mainAlimiTitlCt: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val traAm: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val currCode: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val inonNo: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val traScNm: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false),
        val subAlimiTitlCt: String? = StringDecoder.decode(byteArrayOf(), 1757230255, -1194398390, false)
    )
}
