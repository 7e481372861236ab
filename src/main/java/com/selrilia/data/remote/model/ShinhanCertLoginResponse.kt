package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Fields without a default must be present in the JSON, or decoding throws a
 * SerializationException. Fields with a default may be absent, and the default is computed only
 * when its key is missing. grid01Cnt is decoded separately from grid01, and nothing here checks
 * that it equals grid01.size, so read the list itself when iterating. onlyAgeN3 falls back to -1
 * when absent, so check for a negative value before treating it as an age. tculbPntL10 falls back
 * to 0L, so a missing point balance cannot be told apart from a real zero. Numeric-looking values
 * such as the transfer limits cusTn1IcheHndoN13 and cusD1IcheHndoN13 are kept as strings and must
 * be parsed before any arithmetic.
 */
@Serializable
data class ShinhanCertLoginResponse(
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String,    // 계좌 휴면 여부
    val cusnoS10: String,    // 고객번호
    val bnkCusYnVS5: String,    // 은행 고객 여부
    val cusnm: String,   // 고객명
    val pinNoCnfgUmvS5: String,    // pin 번호 등록
    val hpNo: String,   // 휴대전화번호
    val ltstLoginDttmS20: String,    // 최종 로그인 일시
    val entSangtaeS1: String,    // 가입 상태
    val trmSerS10: String,   // 단말기 일련번호
    val smsEntYnS1: String,    // sms 가입 여부
    val masOtrxNoS8: String,
    val masMkDtS8: String,
    val ciNoS100: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),   // ci 번호
    val pinNoChgDlayYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // pin 변경 지연 여부
    val easyviewYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // easy view 여부
    val previewYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // preview 여부
    val spCusYnVS5: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // sp 고객 여부
    val fdsAuthChkYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // fds_auth chk 여부
    val rejoinYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),   // 재가입 여부
    val onlyAgeN3: Int = -1,   // 나이
    val biryrMmddS6: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 생일
    val cusSangtaeS2: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 고객 상태
    val tculbCusgdC: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val tculbPntL10: Long = 0L,    // 포인트
    val yhSexS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),   // 성별
    val secrityMdiaInfS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val icheHdovYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val bfOvseaIpLinkYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val cusTn1IcheHndoN13: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 고객 1회 이체 한도
    val cusD1IcheHndoN13: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 고객 하루 이체 한도
    val secrityCdExchgYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smartBnkgEntSangtaeS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 스마트 뱅킹 가입 상태
    val cdUagrYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val otpCdExchgYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smartOtpVndrS3: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 스마트 otp 벤더
    val smartOtpPinAutoS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sMrtOtpAutoS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sMrtOtpUmS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smartOtpShbGS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val dlayIcheUmS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 이체 지연 여부
    val otpSerS12: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // otp 일련번호
    val useMachDrynS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val ansimTrxEntYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 안심 트렌잭션 엔트리 여부
    val exctMachLoginAlimYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val ipBlockYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // ip 차단 여부
    val ovseaIpYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),    // 해외 ip 여부
    val smpIcheEntYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sagiPrvtAgrYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    // 사기정보 공유제공
    val sagiPrvtSmsNtynS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    // 사기정보 제공관련 문자알림 결과
    val locMnYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val loginWlistC1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val icheWlistC1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val sbankEntYnS1: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val smpIcheIdS64: String = StringDecoder.decode(ByteArray(0), -743663044, 716154919, false),
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,
    val cddInfo: String,
    val fdsRuleLevel: String,
) {
    // Each account entry needs all three keys, because none has a default. One incomplete entry in
    // grid01 makes the whole response fail to decode, not just that element.
    @Serializable
    data class NotiAccount(
        val acno: String,   // 계좌번호
        val acnm: String,   // 계좌명
        val curNm: String,
    )
}
