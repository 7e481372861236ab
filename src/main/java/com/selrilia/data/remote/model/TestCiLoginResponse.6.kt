package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TestCiLoginResponse @JvmOverloads constructor(
    @SerialName("GRID01_CNT")
    val grid01Cnt: Int = 0,
    @JvmField
    @SerialName("GRID01")
    val grid01: List<NotiAccount> = emptyList(),
    @SerialName("AC_DRYN_S1")
    val acDrynS1: String = "",
    @SerialName("CUSNO_S10")
    val cusnoS10: String = "",
    @SerialName("BNK_CUS_YN_V_S5")
    val bnkCusYnVS5: String = "",
    @SerialName("CUSNM")
    val cusnm: String = "",
    @SerialName("PIN_NO_CNFG_UMV_S5")
    val pinNoCnfgUmvS5: String = "",
    @SerialName("HP_NO")
    val hpNo: String = "",
    @SerialName("LTST_LOGIN_DTTM_S20")
    val ltstLoginDttmS20: String = "",
    @SerialName("ENT_SANGTAE_S1")
    val entSangtaeS1: String = "",
    @SerialName("TRM_SER_S10")
    val trmSerS10: String = "",
    @SerialName("SMS_ENT_YN_S1")
    val smsEntYnS1: String = "",
    @SerialName("MAS_OTRX_NO_S8")
    val masOtrxNoS8: String = "",
    @SerialName("MAS_MK_DT_S8")
    val masMkDtS8: String = "",
    @SerialName("CI_NO_S100")
    val ciNoS100: String = "",
    @SerialName("PIN_NO_CHG_DLAY_YN_S1")
    val pinNoChgDlayYnS1: String = "",
    @SerialName("EASYVIEW_YN_S1")
    val easyviewYnS1: String = "",
    @SerialName("PREVIEW_YN_S1")
    val previewYnS1: String = "",
    @SerialName("SP_CUS_YN_V_S5")
    val spCusYnVS5: String = "",
    @SerialName("FDS_AUTH_CHK_YN_S1")
    val fdsAuthChkYnS1: String = "",
    @SerialName("REJOIN_YN_S1")
    val rejoinYnS1: String = "",
    @SerialName("ONLY_AGE_N3")
    val onlyAgeN3: Int = 0,
    @SerialName("BIRYR_MMDD_S6")
    val biryrMmddS6: String = "",
    @SerialName("CUS_SANGTAE_S2")
    val cusSangtaeS2: String = "",
    @SerialName("TCULB_CUSGD_C")
    val tculbCusgdC: String = "",
    @SerialName("TCULB_PNT_L10")
    val tculbPntL10: Long = 0L,
    @SerialName("YH_SEX_S1")
    val yhSexS1: String = "",
    @SerialName("SECRITY_MDIA_INF_S1")
    val secrityMdiaInfS1: String = "",
    @SerialName("ICHE_HDOV_YN_S1")
    val icheHdovYnS1: String = "",
    @SerialName("BF_OVSEA_IP_LINK_YN_S1")
    val bfOvseaIpLinkYnS1: String = "",
    @SerialName("CUS_TN1_ICHE_HNDO_N13")
    val cusTn1IcheHndoN13: String = "",
    @SerialName("CUS_D1_ICHE_HNDO_N13")
    val cusD1IcheHndoN13: String = "",
    @SerialName("SECRITY_CD_EXCHG_YN_S1")
    val secrityCdExchgYnS1: String = "",
    @SerialName("SMART_BNKG_ENT_SANGTAE_S1")
    val smartBnkgEntSangtaeS1: String = "",
    @SerialName("CD_UAGR_YN_S1")
    val cdUagrYnS1: String = "",
    @SerialName("OTP_CD_EXCHG_YN_S1")
    val otpCdExchgYnS1: String = "",
    @SerialName("SMART_OTP_VNDR_S3")
    val smartOtpVndrS3: String = "",
    @SerialName("SMART_OTP_PIN_AUTO_S1")
    val smartOtpPinAutoS1: String = "",
    @SerialName("S_MRT_OTP_AUTO_S1")
    val sMrtOtpAutoS1: String = "",
    @SerialName("S_MRT_OTP_UM_S1")
    val sMrtOtpUmS1: String = "",
    @SerialName("SMART_OTP_SHB_G_S1")
    val smartOtpShbGS1: String = "",
    @SerialName("DLAY_ICHE_UM_S1")
    val dlayIcheUmS1: String = "",
    @SerialName("OTP_SER_S12")
    val otpSerS12: String = "",
    @SerialName("USE_MACH_DRYN_S1")
    val useMachDrynS1: String = "",
    @SerialName("ANSIM_TRX_ENT_YN_S1")
    val ansimTrxEntYnS1: String = "",
    @SerialName("EXCT_MACH_LOGIN_ALIM_YN_S1")
    val exctMachLoginAlimYnS1: String = "",
    @SerialName("IP_BLOCK_YN_S1")
    val ipBlockYnS1: String = "",
    @SerialName("OVSEA_IP_YN_S1")
    val ovseaIpYnS1: String = "",
    @SerialName("SMP_ICHE_ENT_YN_S1")
    val smpIcheEntYnS1: String = "",
    @SerialName("SAGI_PRVT_AGR_YN_S1")
    val sagiPrvtAgrYnS1: String = "",
    @SerialName("SAGI_PRVT_SMS_NTYN_S1")
    val sagiPrvtSmsNtynS1: String = "",
    @SerialName("LOC_MN_YN_S1")
    val locMnYnS1: String = "",
    @SerialName("LOGIN_WLIST_C1")
    val loginWlistC1: String = "",
    @SerialName("ICHE_WLIST_C1")
    val icheWlistC1: String = "",
    @SerialName("SBANK_ENT_YN_S1")
    val sbankEntYnS1: String = "",
    @SerialName("SMP_ICHE_ID_S64")
    val smpIcheIdS64: String = "",
    @SerialName("RWD_APP_CLB_NO_S13")
    val rwdAppClbNoS13: String = "",
    @SerialName("MEMB_GC_S2")
    val membGCS2: String = "",
    @SerialName("RWD_APP_TRX_U_S2")
    val rwdAppTrxUS2: String = "",
    @SerialName("COM_EFDATE")
    val comEfdate: String = "",
    @SerialName("COM_EF_SERIALNO")
    val comEfSerialno: String = "",
    @SerialName("BLKLST_APRC_NALW_G_S1")
    val blklstAprcNalwGS1: String = "",
    @SerialName("FDS_RULE_LEVEL")
    val fdsRuleLevel: String = ""
)
