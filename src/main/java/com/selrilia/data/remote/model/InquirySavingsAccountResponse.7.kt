package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Both fields lack defaults, so decoding throws a SerializationException when either key is
 * missing. A JSON null also fails, because the types are non-nullable. This is a plain class, not
 * a data class, so two responses holding equal values do not compare equal and there is no copy().
 * The balance values stay strings exactly as received, and no numeric parsing happens here.
 */
@Serializable
class InquirySavingsAccountResponse (
    val balance: String,
    val balanceMask: String
) {
    // Every field has the same default; a field equal to it is left out when encoding
    @Serializable
    data class History(
        val trxNo: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxDt: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxDtMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxTime: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxTimeMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val brief: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val briefCode: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val dpt: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val dptMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val wdr: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val wdrMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val balance: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val balanceMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxStore: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val desc: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val memo: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxPointValue: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val trxPointValueMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        val additionalInterestRate: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false)
    )
}
