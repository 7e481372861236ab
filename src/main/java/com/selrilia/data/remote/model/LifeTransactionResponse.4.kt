package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class LifeTransactionResponse(
) {
    @Serializable
    data class TradePatiInqrToAlimiDto(
        val alimiExexMsgCt: String,              // 알리미실행메시지내용
        val cfmYn: String,                       // 확인여부
        val cstCfmYn: String,                   // 고객확인여부
        val dataLoadDt: String,                 // 데이터 적재 일자
        val linkScrnDtlParam: String,           // 연결 화면 상세 파라미터
        val linkScrnId: String,                  // 연결 화면 ID
        val mmsMsgCt: String,
        val msgId: String,                      // 메시지Id
        val nileCd: String,
        val pmlSystCd: String,                  // 송신시스템코드
        val pmlTime: String,                    // 송신시간
        val pmlYmd: String,                     // 송신일자
        val pushTknInfoCt: String,              // 푸시토큰정보내용
        val pushTrmnDvsnCd: String,             // 푸시단말구분코드
        val shmsBtchGrouId: String,             // Batch 그룹ID
        val shmsMsgCt: String,                  // SHMS 메시지내용
        val shmsMsgTypeCd: String,              // SHMS 메시지타입코드
        val shmsPmlRsltCd: String,              // 송신결과코드
        val shmsPmlStatCd: String,              // 송신상태코드
        val systChgDt: String,                  // 시스템변경일시
        val systRgiDt: String,                  // 시스템등록일시
        val tnsmRstltRcvDt: String,             // 결과수신일시
        val traCd: String,                      // 거래코드
        val traCdNm: String,                    // 거래코드명
        val traMtptNm: String,                  // 거래매체명
        val mainAlimiTitlCt: String,
        val traAm: String,                      // 거래금액
        val currCode: String,                   // 통화코드
        val inonNo: String,
        val traScNm: String,                    // 거래구분명
        val subAlimiTitlCt: String,             // 보조 알리미 제목
    )
}
