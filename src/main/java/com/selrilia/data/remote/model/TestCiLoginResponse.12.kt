package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
class TestCiLoginResponse {
    @Serializable
    data class NotiAccount(
        val notiAcnoS12: String,        // 알림 계좌 번호
        val notiAcGS1: String,          //알림 계좌 그룹
        val guAcno: String,             //구 계좌 번호
        val ttSMsgRecvYnS1: String,     //메시지 수신 여부
        val ipNotiYnS1: String,         //푸쉬 사용 여부
        val jiNotiYnS1: String,         //입금 출금 알림
        val notiLimitSttTimesS2: String, //금칙시작시간
        val notiLimitEndTimesS2: String, //금칙종료시간
        val acJanPyosiYnS1: String,     //잔액 표시 여부
        val smsNotiGjamtS9: String,     // sms 알림 금액
        val acPyosiYnS1: String,       //계좌 표시 여부
        val ccLateNtynS1: String,       //역체크 알림 사용 여부
        val kwaNmS128: String,          //과목명
        val notiHmkCtntS20: String,     // 알림계좌 상세내용
        val notiLimtGS1: String,        // 금칙계좌구분
        val notiLimtYnS1: String,       // 금칙계좌여부
        val nightTimesNotiGnynCtntS30: String,  // 심야시간알림가능내용
        val acNicknmUsynS1: String,     // 계좌 별명 사용여부
        val acNicknmS40: String,  // 계좌 별명
        val secrityAcYnS1: String,
    )
}
