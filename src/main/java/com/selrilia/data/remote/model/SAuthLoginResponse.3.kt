package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class SAuthLoginResponse(
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String,
    val cusnoS10: String,             // 고객번호
    val bnkCusYnVS5: String,          // 인터넷뱅킹사용자여부(Y/N)
    val cusnm: String,                // 고객명
    val pinNoCnfgUmvS5: String,       // PIN 번호 설정 여부
    val hpNo: String,                 // 핸드폰 번호
    val ltstLoginDttmS20: String,     // 최종_로그인_일시
    val entSangtaeS1: String,         // 약정상태
    val trmSerS10: String,            // 단말기 일련번호
    val smsEntYnS1: String,
    val masOtrxNoS8: String,          // 거래번호
    val masMkDtS8: String,            // 등록일
    val ciNoS100: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),                  // ci번호
    val pinNoChgDlayYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val easyviewYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val previewYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val spCusYnVS5: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val fdsAuthChkYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val rejoinYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val onlyAgeN3: Int = -1,                         // 나이
    val biryrMmddS6: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),             // 생년월일
    val cusSangtaeS2: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val tculbCusgdC: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val tculbPntL10: Long = 0L,                      // tCulb포인트
    val yhSexS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),                  // 성별
    val secrityMdiaInfS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),       // 보안매체정보
    val icheHdovYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val bfOvseaIpLinkYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val cusTn1IcheHndoN13: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val cusD1IcheHndoN13: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val secrityCdExchgYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val smartBnkgEntSangtaeS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val cdUagrYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val otpCdExchgYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val smartOtpVndrS3: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val smartOtpPinAutoS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val sMrtOtpAutoS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val sMrtOtpUmS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val smartOtpShbGS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val dlayIcheUmS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val otpSerS12: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val useMachDrynS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val ansimTrxEntYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val exctMachLoginAlimYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val ipBlockYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val ovseaIpYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val smpIcheEntYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val sagiPrvtAgrYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val sagiPrvtSmsNtynS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val locMnYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val loginWlistC1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val icheWlistC1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val sbankEntYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val smpIcheIdS64: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false),
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,    //블락리스트G
    val userAuthType: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), //로그인인증 수단
    val cddInfo: String,
    val fdsRuleLevel: String
)
