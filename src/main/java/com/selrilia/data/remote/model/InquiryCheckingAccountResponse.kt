/*
 * Describes a checking-account inquiry reply for kotlinx.serialization: account numbers with
 * masked variants, holder and account names, balance fields, a balance error string and a grid of
 * History rows. Every property has a default, so a JSON reply missing any key still decodes into a
 * complete object, and amounts, dates and flags all stay as text.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * All top-level String defaults except balError come from one identical STLnwi.STLnxd call, while
 * balError uses STLnwi.STLnwv and grid falls back to an empty list. These calls run only when a
 * key is absent. A JSON null for a non-nullable String still fails decoding unless the Json
 * instance coerces input values.
 */
@Serializable
public data class InquiryCheckingAccountResponse(
    val acNo: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val acNoMask: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val bankG: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val guAcno: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val oldacUseYn: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val cusName: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val acName: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val balance: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val balanceMask: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val jiPsbAmt: String = STLnwi.STLnxd(-1348943990, ByteArray(0), -1843737658, 2137265542, 1600716494, false),
    val balError: String = STLnwi.STLnwv(ByteArray(0), 1069174905, 1115349922, false),
    val grid: List<History> = emptyList()
) {

    /**
     * One grid row, holding a transaction's number, date, masked time, description, withdrawal and
     * deposit amounts, memo, balance, store and category. All eleven fields default to the same
     * STLnwi.STLnwv call, so a sparse row still decodes.
     */
    @Serializable
    data class History(
        val trxNo: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val trxDt: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val trxTimeMask: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val desc: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val wdr: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val dpt: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val memo: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val balance: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val balanceMask: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val trxStore: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false),
        val category: String = STLnwi.STLnwv(ByteArray(0), -1444937997, 97277880, false)
    )
}
