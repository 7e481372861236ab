package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Login response decoded with kotlinx.serialization. The constructor parameters without a default
 * (grid01Cnt through masMkDtS8, and rwdAppClbNoS13 through fdsRuleLevel) are required, so a
 * payload missing any of them fails to decode with a missing-field error instead of producing a
 * partial object. Every parameter with a default is optional; when its key is absent the default
 * expression runs for that instance, so the string fields get whatever StringDecoder.decode
 * returns for its fixed arguments, onlyAgeN3 becomes -1 and tculbPntL10 becomes 0. Check for -1
 * before treating onlyAgeN3 as an age. Nothing here checks that grid01Cnt equals grid01.size, so
 * callers that loop must pick one as the bound. The transfer-limit fields cusTn1IcheHndoN13 and
 * cusD1IcheHndoN13 are typed as String even though their labels mark them numeric, so convert them
 * before any comparison or arithmetic. Moving a field between required and optional changes which
 * payloads are rejected.
 */
@Serializable
class TestCiLoginResponse(
    val grid01Cnt: Int,     // 고객계좌노티 목록_01 존재횟수
    val grid01: List<NotiAccount>,  // 고객계좌노티 목록_01
    val acDrynS1: String, //가상계좌켄속여부_S1	문자
    val cusnoS10: String, //고객번호_S10	문자
    val bnkCusYnVS5: String, //은행고객여부_VS5 #N	문자
    val cusnm: String, //고객명_L30	문자
    val pinNoCnfgUmvS5: String, //비밀번호등록여부_VS5	문자
    val hpNo: String, //휴대폰번호_S20	문자
    val ltstLoginDttmS20: String, //최종로그인일시_S20	문자
    val entSangtaeS1: String, //가입상태_S1	문자
    val trmSerS10: String, //단말일련번호_S10	문자
    val smsEntYnS1: String, //SMS가입여부_S1	문자
    val masOtrxNoS8: String, //MAS이체거래일련번호_S8	문자
    val masMkDtS8: String, //MAS생성일자_S8	문자
    val ciNoS100: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //CI번호_S100	문자
    val pinNoChgDlayYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //비밀번호변경지연여부_S1	문자
    val easyviewYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //이지뷰여부_S1	문자
    val previewYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //프리뷰여부_S1	문자
    val spCusYnVS5: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //SP고객여부_VS5	문자
    val fdsAuthChkYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //FDS인증점검여부_S1	문자
    val rejoinYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //재가입여부_S1	문자
    val onlyAgeN3: Int = -1, //상담 이용 연령_N3	숫자
    val biryrMmddS6: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //생년월일_S6	문자
    val cusSangtaeS2: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //고객상태_S2	문자
    val tculbCusgdC: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //FLEVEL 고객등급_C	문자
    val tculbPntL10: Long = 0L, //FLEVEL 포인트_L10	숫자
    val yhSexS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //성별구분코드_S1	문자
    val secrityMdiaInfS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //보안매체정보_S1	문자
    val icheHdovYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //이체한도여부_S1	문자
    val bfOvseaIpLinkYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //해외IP설정이전연결여부_S1	문자
    val cusTn1IcheHndoN13: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //고객1회 이체한도액_N13	숫자
    val cusD1IcheHndoN13: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //고객1일 이체한도액_N13	숫자
    val secrityCdExchgYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //보안카드변경여부_S1	문자
    val smartBnkgEntSangtaeS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //스마트뱅킹가입상태_S1	문자
    val cdUagrYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //카드사용동의여부_S1	문자
    val otpCdExchgYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //OTP카드전환여부_S1	문자
    val smartOtpVndrS3: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //스마트OTP벤더_S3	문자
    val smartOtpPinAutoS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //스마트OTPPIN자동검증요청여부_S1	문자
    val sMrtOtpAutoS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //S스마트 OTP 자주쓰는계좌 자동검증여부_S1	문자	1 자리
    val sMrtOtpUmS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //S스마트 OTP 사용여부_S1	문자	1 자리
    val smartOtpShbGS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //OTP 사용여부
    val dlayIcheUmS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //지연이체여부_S1	문자
    val otpSerS12: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //OTP시리얼번호_S12	문자
    val useMachDrynS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //사용자기기여부_S1	문자
    val ansimTrxEntYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //안심거래서비스가입여부_S1	문자
    val exctMachLoginAlimYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //사모계좌로그인알림여부_S1	문자
    val ipBlockYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //IP차단여부_S1	문자
    val ovseaIpYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //해외IP여부_S1	문자
    val smpIcheEntYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //간편이체가입여부_S1	문자
    val sagiPrvtAgrYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //사기내역PrivateBanking동의여부_S1	문자
    val sagiPrvtSmsNtynS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //사기내역PrivateBanking SMS통보여부_S1	문자
    val locMnYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //지점장여부_S1	문자
    val loginWlistC1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //로그인화이트리스트_C1	문자
    val icheWlistC1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //이체화이트리스트_C1	문자
    val sbankEntYnS1: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //S뱅크가입여부_S1	문자
    val smpIcheIdS64: String = StringDecoder.decode(ByteArray(0), -283268586, -520369964, false), //(간편)이체고유번호1_S64	문자
    val rwdAppClbNoS13: String, //RWD앱클라이언트번호_S13	문자
    val membGCS2: String, //멤버십등급_CS2	문자
    val rwdAppTrxUS2: String, //RWD앱 단말유형구분_S2	문자
    val comEfdate: String, //FAMOCD 이벤트_S22	문자
    val comEfSerialno: String, //FAMOCD 고유값_S22	문자
    val blklstAprcNalwGS1: String, //블랙리스트승인거래허용등급 S1	문자
    val fdsRuleLevel: String, //fds 판정결과  문자
) {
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
