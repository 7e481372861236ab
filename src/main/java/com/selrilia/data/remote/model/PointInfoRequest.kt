package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class PointInfoRequest(
    val filler: String = StringDecoder.decode(ByteArray(0), -1617500738, -1342992198, 1157769382, 819127154, false),  // 필러
    val inqrEndt: String = StringDecoder.decode(ByteArray(0), -1617500738, -1342992198, 1157769382, 819127154, false),   // 포인트 조회 종료 일자
    val inqrSjdt: String = StringDecoder.decode(ByteArray(0), -1617500738, -1342992198, 1157769382, 819127154, false),   // 포인트 조회 시작 일자
    val inqrSortGCd: String = StringDecoder.decode(ByteArray(0), -1617500738, -1342992198, 1157769382, 819127154, false), // 조회 정렬 구분코드
    val nxtInqrKey: String = StringDecoder.decode(ByteArray(0), -1617500738, -1342992198, 1157769382, 819127154, false),  // 다음 조회 키값
    val pntInqrGCd: String = StringDecoder.decode(ByteArray(0), -1617500738, -1342992198, 1157769382, 819127154, false)   // 포인트 조회 구분코드
)
