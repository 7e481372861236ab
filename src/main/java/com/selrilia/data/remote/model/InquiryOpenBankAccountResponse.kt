/*
 * Models a serializable response: a repeatCnt string plus a grid list of nested History rows, each
 * made only of string fields. Decoding the input with kotlinx.serialization fills these classes,
 * and any key absent from the input takes the default given in its declaration.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Every property has a default, so decoding accepts input that lacks any key, and a missing grid
 * becomes an empty list rather than null.
 */
@Serializable
data class InquiryOpenBankAccountResponse(
    val repeatCnt: String = STLnwi.STLnxe(-1626869435, -1504174097, ByteArray(0), -437335408, -896532496, false),

    val grid: List<History> = listOf(),
) {
    /**
     * All eight History properties share one identical default expression, which runs separately
     * for each field left unset when an instance is built.
     */
    @Serializable
    data class History(
        val trxdt: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),

        val txTime: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),

        val desc: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),

        val trxPrice: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),

        val memo: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),

        val balance: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),

        val branchName: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),

        val inoutType: String = STLnwi.STLnxf(2076784723, -1074392416, -1432026142, ByteArray(0), 325437338, false),
    )
}
