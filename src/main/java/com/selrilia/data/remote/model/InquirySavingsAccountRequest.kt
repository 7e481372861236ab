/*
 * Carries the parameters of a savings-account inquiry as a kotlinx.serialization data class. The
 * caller must supply the service code, account number and inquiry start and end dates, while every
 * other field has a default, either from an STLnwi call or null. The var fields can be reassigned
 * after construction, before the request is serialized.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * The generated serializer uses each property name, exactly as written, as its key.
 */
@Serializable
data class InquirySavingsAccountRequest(
    val serviceCode: String, // 서비스코드
    val bnkG: String = STLnwi.STLnwy(byteArrayOf(), -378551837, 697319507, -682538157, false), // 은행구분
    val acno: String, // 계좌번호
    val inqrSjdt: String, // 조회시작일자
    val inqrEndt: String, // 조회종료일자
    val sortG: String = STLnwi.STLnwy(byteArrayOf(), -378551837, 697319507, -682538157, false), // 정렬구분
    val ver: String = STLnwi.STLnwv(ByteArray(0), -303607715, 1771733383, false), // 버전
    var guAcno: String = STLnwi.STLnwv(ByteArray(0), -303607715, 1771733383, false),
    var term: String = STLnwi.STLnwv(ByteArray(0), -303607715, 1771733383, false),
    var count: String? = STLnwi.STLnwv(ByteArray(0), -303607715, 1771733383, false), // 적립횟수
    var series: String? = STLnwi.STLnwv(ByteArray(0), -303607715, 1771733383, false), // 적립회차
    var seriesNo: String = STLnwi.STLnwv(ByteArray(0), -303607715, 1771733383, false), // 회차
    var seriesSubNo: String = STLnwi.STLnwv(ByteArray(0), -303607715, 1771733383, false), // 회차순번
    var isEmployee: String? = null, // 직원 여부
    var pwd: String? = null, // 계좌비밀번호
    var category: String? = null, // 계좌구분코드
)
