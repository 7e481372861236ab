package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

// ============== 거래 내역 조회 ==============

@Serializable
data class InvestTransactionRequest(
    val acctNo: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val cnfmTpCode: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val custNo: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val dealTpCode: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val qryEndYmd: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val qryStrtYmd: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val repeatKey: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val shplCmbnInfTpCode: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false),
    val sortTp: String = STLnwi.STLnxe(-1426189651, 893249680, ByteArray(0), 668557796, 527433322, false)
)
