/*
 * Models a remote response decoded with kotlinx.serialization: a top-level status (message, code,
 * type), three counts, and a list of nested per-message records. Every property has a default, so
 * a JSON object that lacks a key still decodes. String defaults come from calls to STLnwi.STLnxd
 * or STLnwi.STLnxe with fixed arguments. Those calls run only when the key is absent or the
 * constructor is called without that argument. Counts default to 0 and the list to empty. The
 * list's size is not checked against tradePatiInqrToAlimiListDtoCnt.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Top-level response. With a default Json configuration, a JSON null in any String field fails
 * decoding because these fields are non-nullable. Because the class is a data class, equality and
 * copy cover all seven properties, including the nested list.
 */
@Serializable
data class LifeInfoResponse(
    val resBascMsg: String = STLnwi.STLnxd(-243955744, ByteArray(0), 1205033953, -443382732, -259887494, false),
    val resCode: String = STLnwi.STLnxd(-243955744, ByteArray(0), 1205033953, -443382732, -259887494, false),
    val resType: String = STLnwi.STLnxd(-243955744, ByteArray(0), 1205033953, -443382732, -259887494, false),
    val tradePatiCstCfmNoCnt: Int = 0,
    val tradePatiInqrToAlimiListDto: List<TradePatiInqrToAlimiDto> = emptyList(),
    val tradePatiInqrToAlimiListDtoCnt: Int = 0,
    val updateReadPatiResultCnt: Int = 0,
) {
    /**
     * One record in tradePatiInqrToAlimiListDto. Only cfmYn, shmsBtchGrouId, traCd and traCdNm are
     * nullable and accept JSON null; the other strings reject it. For the nullable four, an absent
     * key and an explicit null give different results: a missing key gets the STLnwi.STLnxe
     * default, while an explicit null keeps null.
     */
    @Serializable
    data class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val cfmYn: String? = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val cstCfmYn: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val dataLoadDt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val linkScrnDtlParam: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val linkScrnId: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val mmsMsgCt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val msgId: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val nileCd: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val pmlSystCd: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val pmlTime: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val pmlYmd: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val pushTknInfoCt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val pushTrmnDvsnCd: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val shmsBtchGrouId: String? = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val shmsMsgCt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val shmsMsgTypeCd: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val shmsPmlRsltCd: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val shmsPmlStatCd: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val systChgDt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val systRgiDt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val tnsmRstltRcvDt: String = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val traCd: String? = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
        val traCdNm: String? = STLnwi.STLnxe(1713964208, 1809786369, ByteArray(0), 1077403382, -1623454634, false),
    )
}
