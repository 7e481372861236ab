package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

// 메모 등록
@Serializable
data class MemoRegistrationRequest(

    val comChannelKbn: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val comSubchnKbn: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val mACADDRESS1: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val mACADDRESS2: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val vERSION: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 간편보기여부: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 고객번호: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 단말고유번호: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 단말구분: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 단말토큰: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 발송일련번호: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 사용자메모: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 사용자번호: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 휴대폰번호: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 통지계좌번호: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 거래일자: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 거래시간: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 입출금구분: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 거래금액: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false),
    val 거래메모: String = STLnwi.STLnxc(ByteArray(0), -162203760, 1099234906, 1057288953, -1155192746, false)
)
