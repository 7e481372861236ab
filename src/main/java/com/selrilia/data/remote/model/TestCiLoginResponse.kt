/*
 * Models the body of a login reply as a kotlinx-serialization class, with a nested account-notice
 * row type held in a list. Decoding fills the constructor: properties without a default must
 * appear in the input, and those with a default fall back to it when absent. The outer class
 * writes out only hashCode, which folds every property in declaration order with a multiplier of
 * 31. Each property's hash comes from InvokeDispatcher, except the Long, which goes through
 * CallDispatcher. The nested type is a data class, so the compiler supplies its equality and hash.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder
import unnamed.CallDispatcher
import unnamed.InvokeDispatcher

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
    // One row of grid01. As a @Serializable data class it gets generated equals, hashCode, copy
    // and component functions over all its fields. None of its fields has a default, so every key
    // must be present when it is decoded with default settings. Every field is a String, so values
    // that read like times, amounts or flags stay as text here.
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

    // Combines the hashes of all properties in declaration order; each hash call goes through the dispatchers.
    override fun hashCode(): Int {
        /**
         * The argument array's length is not fixed: it is 1 when the decoded value, converted with
         * toInt, is above 0, and 0 otherwise.
         */
        val os = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1604454089, 1520841940, byteArrayOf(25), false).toInt() > 0) 1 else 0
        )
        /**
         * The slot that receives grid01Cnt is picked by a second decoded comparison: index 1 when
         * that value is above 1, index 0 otherwise. The chosen index has to fall inside the array
         * built just above, or the store throws ArrayIndexOutOfBoundsException, so the two decoded
         * values must agree.
         */
        os[if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96), -2045624455,
                -1589877724, false).toInt() > 1) 1 else 0] = grid01Cnt
        /**
         * The fold starts from the hash of grid01Cnt rather than from a constant seed. That value
         * is passed in the argument array with a null receiver under HASH_INT. The as Int cast
         * throws ClassCastException if the dispatcher returns anything else, and the same holds
         * for every later step.
         */
        var result = InvokeDispatcher.dispatch(null, InvokeDispatcher.HASH_INT, os) as Int
        /**
         * From here each step is result * 31 + h, so a property's position decides its weight.
         * With a running value of 7 and a next hash of 3, the result becomes 7 * 31 + 3 = 220. Int
         * multiplication wraps on overflow without error. grid01 goes in as the receiver under
         * HASH_LIST, with an argument array sized by the same decoded comparison used for the slot
         * above.
         */
        result = result * 31 + InvokeDispatcher.dispatch(grid01, InvokeDispatcher.HASH_LIST,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        /**
         * Each String property is the receiver under HASH_STRING; the argument array beside it
         * carries no property value, and its length again depends on the decoded comparison.
         */
        result = result * 31 + InvokeDispatcher.dispatch(acDrynS1, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(cusnoS10, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(bnkCusYnVS5, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(cusnm, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(pinNoCnfgUmvS5, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(hpNo, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        /**
         * This is the last step that sizes its argument array through StringDecoder. From the next
         * line on, each call passes a literal empty array, so no decoding runs for the remaining
         * properties.
         */
        result = result * 31 + InvokeDispatcher.dispatch(ltstLoginDttmS20, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        /**
         * entSangtaeS1 through masMkDtS8 finish the leading run of required properties; their
         * lines differ from the ones above only in how the empty argument array is built.
         */
        result = result * 31 + InvokeDispatcher.dispatch(entSangtaeS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(trmSerS10, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smsEntYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(masOtrxNoS8, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(masMkDtS8, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * ciNoS100 is the first property with a default. When its key was absent on decode, the
         * StringDecoder default is hashed like any supplied value, so two such instances hash
         * alike only when the decoder hands back equal strings.
         */
        result = result * 31 + InvokeDispatcher.dispatch(ciNoS100, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(pinNoChgDlayYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(easyviewYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(previewYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(spCusYnVS5, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(fdsAuthChkYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(rejoinYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * onlyAgeN3 takes the same route as grid01Cnt at the start: null receiver, value in the
         * argument array, HASH_INT. When the key was absent, its default of -1 is what gets
         * hashed.
         */
        result = result * 31 + InvokeDispatcher.dispatch(null, InvokeDispatcher.HASH_INT, arrayOf<Any?>(onlyAgeN3)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(biryrMmddS6, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(cusSangtaeS2, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(tculbCusgdC, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * tculbPntL10 is the one Long property and the only step routed through CallDispatcher
         * with HASH_LONG. Its result is still cast to Int before being folded in, so the
         * dispatcher must return an Int for it.
         */
        result = result * 31 + CallDispatcher.dispatch(null, CallDispatcher.HASH_LONG, arrayOf<Any?>(tculbPntL10)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(yhSexS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(secrityMdiaInfS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(icheHdovYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(bfOvseaIpLinkYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * cusTn1IcheHndoN13 and the line after it hold amounts as String, so they are folded in
         * under HASH_STRING like the flag fields, not as numbers.
         */
        result = result * 31 + InvokeDispatcher.dispatch(cusTn1IcheHndoN13, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(cusD1IcheHndoN13, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(secrityCdExchgYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smartBnkgEntSangtaeS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(cdUagrYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(otpCdExchgYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smartOtpVndrS3, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smartOtpPinAutoS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(sMrtOtpAutoS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(sMrtOtpUmS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smartOtpShbGS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(dlayIcheUmS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(otpSerS12, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(useMachDrynS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(ansimTrxEntYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(exctMachLoginAlimYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(ipBlockYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(ovseaIpYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smpIcheEntYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(sagiPrvtAgrYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(sagiPrvtSmsNtynS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(locMnYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(loginWlistC1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(icheWlistC1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(sbankEntYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smpIcheIdS64, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * rwdAppClbNoS13 opens the trailing run of properties without a default. The hash order is
         * set by the order of these lines, not by the constructor; the two currently match, and
         * reordering lines here changes every hash value produced.
         */
        result = result * 31 + InvokeDispatcher.dispatch(rwdAppClbNoS13, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(membGCS2, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(rwdAppTrxUS2, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(comEfdate, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(comEfSerialno, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(blklstAprcNalwGS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * fdsRuleLevel is the last property folded in. A property added to the constructor
         * contributes nothing to the hash until a step for it is added here; leaving one out still
         * keeps equal references hashing equally, since equals is identity.
         */
        result = result * 31 + InvokeDispatcher.dispatch(fdsRuleLevel, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * Once the products wrap, the result can be any Int, negative values included.
         */
        return result
    }
}
