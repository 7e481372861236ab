/*
 * Holds a decoded reply made of a count string and a list of History rows, each a flat set of
 * string fields. kotlinx.serialization generates the serializers for both classes, and any
 * property absent from the input takes its Kotlin default, so a reply with no grid decodes to an
 * empty list rather than failing.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * repeatCnt is a String, not a number, and nothing here checks it against the size of grid. Its
 * default comes from an STLnwi.STLnwx call that runs again each time the value is missing.
 */
@Serializable
data class InquiryPensionAccountResponse(
    val repeatCnt: String = STLnwi.STLnwx(-213178005, 1013239220, ByteArray(0), false),
    val grid: List<History> = emptyList(),
) {
    /**
     * Every History field is a String, including the mask and display variants, and all sixteen
     * share one default: the same STLnwi.STLnxd call with identical arguments, run once for each
     * missing field whenever a History is built.
     */
    @Serializable
    data class History(
        val trxDt: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxDtMask: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val status: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val statusDisplay: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxType: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxTypeDisplay: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val desc: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val descDisplay: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxChannel: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxChannelDisplay: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val price: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val priceMask: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxRequestDt: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxRequestDtMask: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxCompleteDt: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
        val trxCompleteDtMask: String = STLnwi.STLnxd(-1797281400, ByteArray(0), 767547541, 263746305, 1860409466, false),
    )
}
