/*
 * Holds the customer profile and per-account notification settings that a login response carries,
 * as a kotlinx.serialization model decoded from JSON. Each JSON key maps to one property through
 * its @SerialName, so a Kotlin property can be renamed freely, but the SerialName string must
 * match the server's key exactly. The nested NotiAccount type is decoded once for each element of
 * the grid01 array. grid01Cnt is read from its own key and is not derived from the list. The class
 * holds no logic, so callers only read the fields after decoding.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Decoding follows kotlinx.serialization rules for each property. Non-null properties with no
 * default, such as grid01Cnt, cddInfo and fdsRuleLevel, are required, and a missing key fails the
 * whole decode. Nullable properties with no default accept JSON null, but under default Json
 * settings their key must still be present. Properties with a default are optional. When such a
 * key is absent, the default is computed for that instance: the StringDecoder.decode call runs
 * once per missing field, onlyAgeN3 becomes -1 and tculbPntL10 becomes 0L. Every NotiAccount field
 * is a required non-null String, so one list element that lacks a key fails the entire response.
 */
@Serializable
data class SAuthLoginResponse(

	@SerialName("grid01Cnt")
	val grid01Cnt: Int,

	@SerialName("grid01")
	val grid01: List<NotiAccount>?,

	@SerialName("ac_dryn_s1")
	val acDrynS1: String?,

	@SerialName("cusno_s10")
	val cusnoS10: String?, // 당행고객번호

	@SerialName("bnk_cus_yn_v_s5")
	val bnkCusYnVS5: String?, // 당행생성 고객

	@SerialName("cusnm")
	val cusnm: String?, // 고객명

	@SerialName("pin_no_cnfg_um_v_s5")
	val pinNoCnfgUmvS5: String?, // PIN번호 설정여부

	@SerialName("hp_no")
	val hpNo: String?, // 휴대폰번호

	@SerialName("ltst_login_dttm_s20")
	val ltstLoginDttmS20: String?, // 최종로긴일시

	@SerialName("ent_sangtae_s1")
	val entSangtaeS1: String?, // 앱회원 가입 상태

	@SerialName("trm_ser_s10")
	val trmSerS10: String?, // 신분증 시리얼번호

	@SerialName("sms_ent_yn_s1")
	val smsEntYnS1: String?, // SMS회원 등록여부

	@SerialName("mas_otrx_no_s8")
	val masOtrxNoS8: String?, // 실명증표일련번호

	@SerialName("mas_mk_dt_s8")
	val masMkDtS8: String?, // 실명증표발급일

	@SerialName("CIno_s100")
	val ciNoS100: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // CI번호

	@SerialName("pin_no_chg_dlay_yn_s1")
	val pinNoChgDlayYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // PIN번호 변경요망

	@SerialName("easyview_yn_s1")
	val easyviewYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 이지뷰 설치 여부

	@SerialName("preview_yn_s1")
	val previewYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 미리보기 사용여부

	@SerialName("sp_cus_yn_v_s5")
	val spCusYnVS5: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 사적 계약

	@SerialName("fds_auth_chk_yn_s1")
	val fdsAuthChkYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // FDS 실명확인 대상여부

	@SerialName("rejoin_yn_s1")
	val rejoinYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 탈퇴 후 재가입여부

	@SerialName("only_age_n3")
	val onlyAgeN3: Int = -1, // 가입자 나이

	@SerialName("biryr_mmdd_s6")
	val biryrMmddS6: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 생년월일(MMDD)

	@SerialName("cus_sangtae_s2")
	val cusSangtaeS2: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 법인고객상태

	@SerialName("tculb_cusgd_c")
	val tculbCusgdC: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 통합CLUB 고객등급

	@SerialName("tculb_pnt_l10")
	val tculbPntL10: Long = 0L, // 통합CLUB 포인트

	@SerialName("yh_sex_s1")
	val yhSexS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 가입자 성별

	@SerialName("secrity_mdia_inf_s1")
	val secrityMdiaInfS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 보안매체정보

	@SerialName("ichehdov_yn_s1")
	val icheHdovYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 대기이체등록화면 연결가능 여부

	@SerialName("bf_ovsea_ip_link_yn_s1")
	val bfOvseaIpLinkYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 해외IP 인증방식

	@SerialName("cus_tn1_ichehndo_n13")
	val cusTn1IcheHndoN13: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 계좌연결이체당일기준 이체가능금액

	@SerialName("cus_d1_ichehndo_n13")
	val cusD1IcheHndoN13: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 장기미접속계좌연결이체 이체가능금액

	@SerialName("secrity_cd_exchg_yn_s1")
	val secrityCdExchgYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 보안매체 전환여부

	@SerialName("smart_bnkg_ent_sangtae_s1")
	val smartBnkgEntSangtaeS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 디지털뱅킹 가입상태

	@SerialName("cd_uagr_yn_s1")
	val cdUagrYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // CD조회동의 여부

	@SerialName("otp_cd_exchg_yn_s1")
	val otpCdExchgYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // OTP 보안매체 전환여부

	@SerialName("smart_otp_vndr_s3")
	val smartOtpVndrS3: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // smart otp 업체구분

	@SerialName("smart_otp_pin_auto_s1")
	val smartOtpPinAutoS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // smart otp 자동잠금여부

	@SerialName("s_mrt_otp_auto_s1")
	val sMrtOtpAutoS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // s_mrt_otp_auto

	@SerialName("s_mrt_otp_um_s1")
	val sMrtOtpUmS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // s_mrt_otp_um

	@SerialName("smart_otp_shb_g_s1")
	val smartOtpShbGS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // smart_otp_shb_g

	@SerialName("dlay_iche_um_s1")
	val dlayIcheUmS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // dlay_iche_um – 장기미접속 연결이체 가능/불가능

	@SerialName("otp_ser_s12")
	val otpSerS12: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // otp_ser

	@SerialName("use_mach_dryn_s1")
	val useMachDrynS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // use_mach_dryn

	@SerialName("ansim_trx_ent_yn_s1")
	val ansimTrxEntYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // ansim_trx_ent_yn – 안심이체 가입여부

	@SerialName("exct_mach_login_alim_yn_s1")
	val exctMachLoginAlimYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // exct_mach_login_alim_yn– 전용기기 로그인 알림시 template 사용여부

	@SerialName("ip_block_yn_s1")
	val ipBlockYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // ip_block_yn

	@SerialName("ovsea_ip_yn_s1")
	val ovseaIpYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // ovsea_ip_yn

	@SerialName("smp_iche_ent_yn_s1")
	val smpIcheEntYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // smp_iche_ent_yn – 간편이체 가입 여부 Y ,N

	@SerialName("sagi_prvt_agr_yn_s1")
	val sagiPrvtAgrYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // sagi_prvt_agr_yn – 사기예방을 위한 개인정보 동의여부 Y ,N

	@SerialName("sagi_prvt_sms_ntyn_s1")
	val sagiPrvtSmsNtynS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // sagi_prvt_sms_ntyn – 사기예방 SMS 알림서비스

	@SerialName("loc_mn_yn_s1")
	val locMnYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // loc_mn_yn – 최초로그인

	@SerialName("login_wlist_c1")
	val loginWlistC1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // login_wlist_c1 –로그인통제 리스트

	@SerialName("iche_wlist_c1")
	val icheWlistC1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // iche_wlist_c1 –이체통제 리스트

	@SerialName("sbank_ent_yn_s1")
	val sbankEntYnS1: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // sbank_ent_yn

	@SerialName("smp_iche_id_s64")
	val smpIcheIdS64: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // smp_iche_id_s64

	@SerialName("rwd_app_clb_no_s13")
	val rwdAppClbNoS13: String, // rwd_app_clb_no_s13

	@SerialName("memb_g_c_s2")
	val membGCS2: String, // memb_g_c_s2

	@SerialName("rwd_app_trx_u_s2")
	val rwdAppTrxUS2: String, // rwd_app_trx_u_s2

	@SerialName("com_efdate")
	val comEfdate: String, // com_efdate

	@SerialName("com_ef_serialno")
	val comEfSerialno: String, // com_ef_serialno

	@SerialName("blklst_aprc_nalw_g_s1")
	val blklstAprcNalwGS1: String, // blklst_aprc_nalw_g_s1

	@SerialName("user_auth_type")
	val userAuthType: String = StringDecoder.decode(-612327110, 873922345, ByteArray(0), 1696347015, -2069098108, false), // 사용자정보 인증타입

	@SerialName("cddInfo")
	val cddInfo: String,

	@SerialName("fdsRuleLevel")
	val fdsRuleLevel: String,

) {
    // Notification settings of one account.
    @Serializable
    data class NotiAccount(
        @SerialName("notiAcnoS12") val notiAcnoS12: String,
        @SerialName("notiAcGS1") val notiAcGS1: String,
        @SerialName("guAcno") val guAcno: String,
        @SerialName("ttSMsgRecvYnS1") val ttSMsgRecvYnS1: String,
        @SerialName("ipNotiYnS1") val ipNotiYnS1: String,
        @SerialName("jiNotiYnS1") val jiNotiYnS1: String,
        @SerialName("notiLimitSttTimesS2") val notiLimitSttTimesS2: String,
        @SerialName("notiLimitEndTimesS2") val notiLimitEndTimesS2: String,
        @SerialName("acJanPyosiYnS1") val acJanPyosiYnS1: String,
        @SerialName("smsNotiGjamtS9") val smsNotiGjamtS9: String,
        @SerialName("acPyosiYnS1") val acPyosiYnS1: String,
        @SerialName("ccLateNtynS1") val ccLateNtynS1: String,
        @SerialName("kwaNmS128") val kwaNmS128: String,
        @SerialName("notiHmkCtntS20") val notiHmkCtntS20: String,
        @SerialName("notiLimtGS1") val notiLimtGS1: String,
        @SerialName("notiLimtYnS1") val notiLimtYnS1: String,
        @SerialName("nightTimesNotiGnynCtntS30") val nightTimesNotiGnynCtntS30: String,
        @SerialName("acNicknmUsynS1") val acNicknmUsynS1: String,
        @SerialName("acNicknmS40") val acNicknmS40: String,
        @SerialName("secrityAcYnS1") val secrityAcYnS1: String,
    )
}
