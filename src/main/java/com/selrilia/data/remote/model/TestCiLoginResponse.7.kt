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
@Serializable
class TestCiLoginResponse(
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

    // Combines the hashes of all properties in declaration order; each hash call goes through the dispatchers.
    override fun hashCode(): Int {
        /**
         * The array length is 1 or 0, depending on whether the decoded value is above zero. The
         * write below needs its index to fall inside this length, so the two decode calls must
         * stay in step if either set of arguments changes.
         */
        val os = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1604454089, 1520841940, byteArrayOf(25), false).toInt() > 0) 1 else 0
        )
        /**
         * The slot index is 1 or 0, depending on whether the decoded value is above one. grid01Cnt
         * reaches the dispatcher only through this array.
         */
        os[if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96), -2045624455,
                -1589877724, false).toInt() > 1) 1 else 0] = grid01Cnt
        /**
         * grid01Cnt seeds the result instead of being multiplied in, so it is the first term of
         * the chain. Moving any later line changes every hash produced. The cast throws
         * ClassCastException if the dispatcher returns anything but an Int.
         */
        var result = InvokeDispatcher.dispatch(null, InvokeDispatcher.HASH_INT, os) as Int
        /**
         * Each step is result * 31 plus the next hash. For example, a result of 2 followed by a
         * hash of 5 gives 67. Int arithmetic wraps silently on overflow, so large intermediate
         * values turn into other values, possibly negative, without an exception. The list goes in
         * as the receiver, and the argument array is empty or holds one null, depending on the
         * same decoded comparison used above.
         */
        result = result * 31 + InvokeDispatcher.dispatch(grid01, InvokeDispatcher.HASH_LIST,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        /**
         * The Strings up to ltstLoginDttmS20 get an argument array whose length depends on the
         * decoded comparison. The Strings from entSangtaeS1 onward get a fixed empty array. Either
         * way, the String itself is passed as the receiver.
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
        result = result * 31 + InvokeDispatcher.dispatch(ltstLoginDttmS20, InvokeDispatcher.HASH_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeWithKeys(-332988906, 1720132991, byteArrayOf(96),
                    -2045624455, -1589877724, false).toInt() > 1) 1 else 0)) as Int
        /**
         * From here on, each String step passes an empty argument array, and the receiver alone
         * carries the value.
         */
        result = result * 31 + InvokeDispatcher.dispatch(entSangtaeS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(trmSerS10, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(smsEntYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(masOtrxNoS8, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(masMkDtS8, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(ciNoS100, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(pinNoChgDlayYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(easyviewYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(previewYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(spCusYnVS5, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(fdsAuthChkYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(rejoinYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * Unlike the Strings, the Int goes in the argument array with a null receiver, matching
         * how grid01Cnt is passed at the start.
         */
        result = result * 31 + InvokeDispatcher.dispatch(null, InvokeDispatcher.HASH_INT, arrayOf<Any?>(onlyAgeN3)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(biryrMmddS6, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(cusSangtaeS2, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(tculbCusgdC, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * The Long is the only value hashed through CallDispatcher rather than InvokeDispatcher.
         * It is passed boxed in the argument array with a null receiver.
         */
        result = result * 31 + CallDispatcher.dispatch(null, CallDispatcher.HASH_LONG, arrayOf<Any?>(tculbPntL10)) as Int
        result = result * 31 + InvokeDispatcher.dispatch(yhSexS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(secrityMdiaInfS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(icheHdovYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(bfOvseaIpLinkYnS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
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
        result = result * 31 + InvokeDispatcher.dispatch(rwdAppClbNoS13, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(membGCS2, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(rwdAppTrxUS2, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(comEfdate, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(comEfSerialno, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(blklstAprcNalwGS1, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        result = result * 31 + InvokeDispatcher.dispatch(fdsRuleLevel, InvokeDispatcher.HASH_STRING, arrayOf<Any?>()) as Int
        /**
         * The property order here matches the constructor order. A new property must be added in
         * the matching position, or two instances that differ only in that property can hash
         * alike.
         */
        return result
    }
}
