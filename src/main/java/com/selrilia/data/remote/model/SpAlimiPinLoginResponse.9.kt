package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The outer class has no properties and only groups NotiAccount. Every NotiAccount field is a
 * non-null String with no default, so decoding fails if any key is missing or null, and each key
 * must match its property name.
 */
@Serializable
class SpAlimiPinLoginResponse {

    /**
     * 계좌알림
     */
    @Serializable
    data class NotiAccount(
        val notiAcnoS12: String,                    //알림대상계좌번호
        val notiAcGS1: String,                      //알림대상계좌등급
        val guAcno: String,                         //구계좌번호
        val ttSMsgRecvYnS1: String,                 //TTS메시지수신여부
        val ipNotiYnS1: String,                     //입금알림여부
        val jiNotiYnS1: String,                     //지급알림여부
        val notiLimitSttTimesS2: String,            //알림제한시작시간
        val notiLimitEndTimesS2: String,            //알림제한종료시간
        val acJanPyosiYnS1: String,                 //계좌잔액표시여부
        val smsNotiGjamtS9: String,                 //문자알림기준금액
        val acPyosiYnS1: String,                    //계좌표시여부
        val ccLateNtynS1: String,                   //카드실적미달통지여부
        val kwaNmS128: String,                      //과목명
        val notiHmkCtntS20: String,                 //사용자 마이그레이션 보낸사람명
        val notiLimtGS1: String,                    //다이렉트 문자알림그룹코드
        val notiLimtYnS1: String,                   //다이렉트 문자알림그룹여부
        val nightTimesNotiGnynCtntS30: String,      //야간시간알림기능조회내용
        val acNicknmUsynS1: String,                 //계좌별명사용여부
        val acNicknmS40: String,                    //계좌별명
        val secrityAcYnS1: String,                  //보안계좌여부
    )

}
