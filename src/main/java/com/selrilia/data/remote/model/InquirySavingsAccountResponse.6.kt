package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.STLnwi

@Serializable
class InquirySavingsAccountResponse(
    @SerialName("balance") val balance: String,
    @SerialName("balanceMask") val balanceMask: String,
) {
    @Serializable
    data class History(
        @SerialName("trxNo") val trxNo: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("trxDt") val trxDt: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("trxDtMask") val trxDtMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("trxTime") val trxTime: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("trxTimeMask") val trxTimeMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("brief") val brief: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("briefCode") val briefCode: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("dpt") val dpt: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("dptMask") val dptMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("wdr") val wdr: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("wdrMask") val wdrMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("balance") val balance: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("balanceMask") val balanceMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("trxStore") val trxStore: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("desc") val desc: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("memo") val memo: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("trxPointValue") val trxPointValue: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("trxPointValueMask") val trxPointValueMask: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false),
        @SerialName("additionalInterestRate") val additionalInterestRate: String = STLnwi.STLnxf(1872135518, -691887136, 1352545413, byteArrayOf(), -804148850, false)
    )
}
