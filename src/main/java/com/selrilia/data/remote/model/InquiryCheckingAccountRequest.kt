package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * 입출금 계좌 조회 요청
 */
@Serializable
data class InquiryCheckingAccountRequest(
    val serviceCode: String = STLnwi.STLnxb(493664881, -967924004, 971556639, byteArrayOf(), false),
    val bnkG: String = STLnwi.STLnwz(397389508, byteArrayOf(), 1028258910, -251932595, false),
    val acno: String,            // 계좌번호
    val guAcnoS11: String,
    val inqrG: String,           // 조회구분
    val inqrSjdt: String,        // 조회시작일
    val inqrEndt: String,        // 조회종료일
    val sortG: String,           // 정렬구분
    val inqrCnt: String,         // 조회건수
    val seqG: String,            // 연속구분
    val seqTrxno: String,        // 연속거래번호
    val seqSubTrxno: String,     // 연속부거래번호
    val ver: String,
    val inqrU: String,
)
