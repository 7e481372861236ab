package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.CallDispatcher
import unnamed.InvokeDispatcher
import unnamed.StringDecoder

/**
 * Every property lacks a default value, so kotlinx.serialization treats each one as required. A
 * payload missing any key fails to decode, and so does one that carries null for any of them,
 * because none is nullable.
 */
// Another shape of the test-CI login response than TestCiLoginResponse, with a NotiAccount of other
// fields. Nothing calls it.
@Serializable
class TestCiLoginNtfcAccountResponse(
    val grid01Cnt: Int,
    val grid01: List<NotiAccount>,
    val acDrynS1: String,
    val cusnoS10: String,
    val bnkCusYnVS5: String,
    val cusnm: String,
    val pinNoCnfgUmvS5: String,
    val hpNo: String,
    val ltstLoginDttmS20: String,
    val entSangtaeS1: String,
    val trmSerS10: String,
    val smsEntYnS1: String,
    val masOtrxNoS8: String,
    val masMkDtS8: String,
    val ciNoS100: String,
    val pinNoChgDlayYnS1: String,
    val easyviewYnS1: String,
    val previewYnS1: String,
    val spCusYnVS5: String,
    val fdsAuthChkYnS1: String,
    val rejoinYnS1: String,
    val onlyAgeN3: Int,
    val biryrMmddS6: String,
    val cusSangtaeS2: String,
    val tculbCusgdC: String,
    val tculbPntL10: Long,
    val yhSexS1: String,
    val secrityMdiaInfS1: String,
    val icheHdovYnS1: String,
    val bfOvseaIpLinkYnS1: String,
    val cusTn1IcheHndoN13: String,
    val cusD1IcheHndoN13: String,
    val secrityCdExchgYnS1: String,
    val smartBnkgEntSangtaeS1: String,
    val cdUagrYnS1: String,
    val otpCdExchgYnS1: String,
    val smartOtpVndrS3: String,
    val smartOtpPinAutoS1: String,
    val sMrtOtpAutoS1: String,
    val sMrtOtpUmS1: String,
    val smartOtpShbGS1: String,
    val dlayIcheUmS1: String,
    val otpSerS12: String,
    val useMachDrynS1: String,
    val ansimTrxEntYnS1: String,
    val exctMachLoginAlimYnS1: String,
    val ipBlockYnS1: String,
    val ovseaIpYnS1: String,
    val smpIcheEntYnS1: String,
    val sagiPrvtAgrYnS1: String,
    val sagiPrvtSmsNtynS1: String,
    val locMnYnS1: String,
    val loginWlistC1: String,
    val icheWlistC1: String,
    val sbankEntYnS1: String,
    val smpIcheIdS64: String,
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,
    val fdsRuleLevel: String
) {
    // Being a data class, equality and hashCode cover all thirty properties. So the hash of grid01
    // in the enclosing hashCode changes whenever any field of any element changes.
    @Serializable
    data class NotiAccount(
        val ntfcAcNmS30: String,
        val ntfcAcRmnrAmtN15: Long,
        val ntfcAcTransYnS1: String,
        val ntfcAcTransLimtAmtN9: Long,
        val ntfcAcFfTmpwLimtAmtN9: Long,
        val ntfcAcDrxferYnS1: String,
        val ntfcAcRwdAccumsAmtN15: Long,
        val ntfcAcPrdNmS50: String,
        val ntfcAcAcnoS33: String,
        val ntfcAcIntddtS8: String,
        val ntfcAcMatorYrS4: String,
        val ntfcAcMatorMmS2: String,
        val ntfcAcMatorDdS2: String,
        val ntfcAcFfTmpwQtyN9: Long,
        val ntfcAcSalLimtAmtN9: Long,
        val ntfcAcJprdNmS5: String,
        val ntfcAcLnstLimtAmtN9: Long,
        val ntfcAcLnstRmnrAmtN11: Long,
        val ntfcAcWthdrwYnS1: String,
        val ntfcAcRwdRmnrAmtN14: Long,
        val ntfcAcNwAcYnS1: String,
        val ntfcAcPrdBdNoS13: String,
        val ntfcAcDsctnAmtN13: Long,
        val ntfcAcDprStplDtS8: String,
        val ntfcAcWrtbdCdtrBankCdS3: String,
        val ntfcAcBtNoS8: String,
        val ntfcAcWrtbdYnS1: String,
        val ntfcAcCurncyS3: String,
        val ntfcAcBkbYnS1: String,
        val ntfcAcIsuDtS8: String
    )
}
