package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Parameters without a default must be present in the JSON, or kotlinx.serialization fails
 * decoding with a MissingFieldException; those with a default may be absent and then take it. The
 * required block runs through masMkDtS8 and resumes at rwdAppClbNoS13, so direct constructor calls
 * need named arguments to skip the defaulted middle. Every defaulted String uses the same
 * StringDecoder.decode call, so absent text fields all get one shared value, while onlyAgeN3 falls
 * back to -1 and tculbPntL10 to 0L. Nothing checks that grid01Cnt matches grid01.size; a reply
 * with grid01Cnt 3 and two list entries decodes without error. By default kotlinx.serialization
 * leaves out properties still equal to their defaults when encoding. This is a plain class, not a
 * data class, so equals compares identity and there is no copy.
 */
@Serializable
class ShinhanCertLoginResponse(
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
    val ciNoS100: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val pinNoChgDlayYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val easyviewYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val previewYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val spCusYnVS5: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val fdsAuthChkYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val rejoinYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val onlyAgeN3: Int = -1,
    val biryrMmddS6: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val cusSangtaeS2: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val tculbCusgdC: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val tculbPntL10: Long = 0L,
    val yhSexS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val secrityMdiaInfS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val icheHdovYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val bfOvseaIpLinkYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val cusTn1IcheHndoN13: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val cusD1IcheHndoN13: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val secrityCdExchgYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val smartBnkgEntSangtaeS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val cdUagrYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val otpCdExchgYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val smartOtpVndrS3: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val smartOtpPinAutoS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val sMrtOtpAutoS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val sMrtOtpUmS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val smartOtpShbGS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val dlayIcheUmS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val otpSerS12: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val useMachDrynS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val ansimTrxEntYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val exctMachLoginAlimYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val ipBlockYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val ovseaIpYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val smpIcheEntYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val sagiPrvtAgrYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val sagiPrvtSmsNtynS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val locMnYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val loginWlistC1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val icheWlistC1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val sbankEntYnS1: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val smpIcheIdS64: String = StringDecoder.decode(byteArrayOf(), -743663044, 716154919, false),
    val rwdAppClbNoS13: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val comEfdate: String,
    val comEfSerialno: String,
    val blklstAprcNalwGS1: String,
    val cddInfo: String,
    val fdsRuleLevel: String,
)
