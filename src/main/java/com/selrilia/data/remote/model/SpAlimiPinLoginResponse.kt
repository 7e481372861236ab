package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class SpAlimiPinLoginResponse(
    // 유효 계좌 건수
    val grid01Cnt: Int,
    // 계좌 목록
    val grid01: List<NotiAccount>,
    // 신한 허브 가입 가능 계좌
    val acDrynS1: String,
    // 고객번호
    val cusnoS10: String,
    // 유수고객구분
    val bnkCusYnVS5: String,
    // 로그인자고객명
    val cusnm: String,
    // 간편비밀번호 존재 유무
    val pinNoCnfgUmvS5: String,
    // 휴대폰번호
    val hpNo: String,
    // 최종 로그인 일시
    val ltstLoginDttmS20: String,
    // Entrust 상태
    val entSangtaeS1: String,
    // 터미널 일련번호
    val trmSerS10: String,
    // SMS 가입 상태값
    val smsEntYnS1: String,
    // 서비스해지 메시지
    val masOtrxNoS8: String,
    // 서비스해지 이유
    val masMkDtS8: String,
    // CI번호
    val ciNoS100: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 간편비밀번호변경연기 구분 코드
    val pinNoChgDlayYnS1: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 쉬운보기 여부
    val easyviewYnS1: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 미리보기 구분
    val previewYnS1: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 신한금융그룹 고객 구분 코드
    val spCusYnVS5: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 간편비밀번호 관련 - 재가입여부
    val rejoinYnS1: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 연령
    val onlyAgeN3: Int = -1,
    // 생년월일
    val biryrMmddS6: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 고객상태
    val cusSangtaeS2: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 고객등급
    val tculbCusgdC: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 신한플러스포인트
    val tculbPntL10: Long = 0L,
    // 성별
    val yhSexS1: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 점포/영업소명
    val locMnYnS1: String = StringDecoder.decode(642873961, 1786800670, -2069300407, -1333933594, ByteArray(0), false),
    // 간편비밀번호 변경일 기준 경과일수
    val pinnoChgRemainDayS4: String,
    // RWD 앱 클럽 번호
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String
) {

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
