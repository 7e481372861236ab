/*
 * Holds the serializable body of an inquiry request: an end date, start date, sort code and
 * transaction code, each string defaulting to the result of an identical STLnwi.STLnxg call.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * kotlinx.serialization encodes the four properties by name, and fills any field missing on decode
 * from its default.
 */
@Serializable
data class LifeInfoRequest(
    val inqrEndYmd: String = STLnwi.STLnxg(1707105299, -1203838883, -750676206, -125204465, ByteArray(0), false),  // 조회 종료일자
    val inqrStrtYmd: String = STLnwi.STLnxg(1707105299, -1203838883, -750676206, -125204465, ByteArray(0), false), // 조회 시작일자
    val sortCode: String = STLnwi.STLnxg(1707105299, -1203838883, -750676206, -125204465, ByteArray(0), false),    // 정렬 코드
    val traCd: String = STLnwi.STLnxg(1707105299, -1203838883, -750676206, -125204465, ByteArray(0), false)        // 거래 코드
) {
    /**
     * Builds the text by joining all four property values with plain string concatenation.
     */
    override fun toString(): String =
        "LifeInfoRequest(inqrEndYmd=" + inqrEndYmd + "" + inqrStrtYmd + ", sortCode=" + sortCode + "" + traCd + ")"
}
