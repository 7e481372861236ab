/*
 * Reads phone-line details from the telephony service: the line's own number, a normalized
 * operator label and a numeric operator code. getSimOperatorName and getSimOperatorNumeric each
 * fetch the TelephonyManager through ReflectiveInvoker, pass it to CallDispatcher's prepare call,
 * and check the SIM state with isSimAvailable before reading anything else. The label path prefers
 * the network operator name over the SIM operator name, maps known matches onto fixed brand
 * strings through containsAnyOf, strips characters, and falls back to getSimOperatorNumeric when
 * nothing usable is left. getPhoneNumber reads the number directly and, on any exception, logs to
 * SplunkLogger and Timber and returns null.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Takes the application context from Hilt, so the telephony lookups are not tied to one screen's
 * lifetime.
 */
class PhoneInfoProvider @Inject constructor(
    @ApplicationContext val context: Context
) {
    val tag = StringDecoder.decodeBytesFourKeys(byteArrayOf(), 934950835, 1586240144, 1101523876, 1328821656, false)

    // Reads the SIM state through the reflective invoker and compares it with the expected state.
    private fun isSimAvailable(telephonyManager: TelephonyManager?): Boolean {
        // The argument array has zero or one slot, chosen by a decoded value, and the expected
        // state is 5 or 6, chosen by another. The "as Int" cast throws if the dispatch returns
        // null or a non-Int value, so a null manager only yields false if the invoker itself
        // returns an Int.
        return if ((ReflectiveInvoker.dispatch(
                telephonyManager, ReflectiveInvoker.simStateCode,
                arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
            ) as Int) == (if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1274348429, 1196556811, -1638678549, false).toInt() <= 6) 5 else 6)
        ) {
            // On a state match the result is a decoded comparison, not a fixed true, so both
            // outcomes depend on decoded values.
            StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0
        } else {
            StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1
        }
    }

    // True as soon as the dispatcher reports a match between the string and one of the candidates.
    private fun containsAnyOf(str: String, vararg matches: String): Boolean {
        StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt()
        // The loop starts at index 0 or 1, chosen by a decoded value; with three candidates and a
        // start of 1, only the second and third are tested.
        val start = if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0
        for (index in start until matches.size) {
            val match = matches[index]
            StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt()
            val ignoreCase = StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1
            val flags = if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 219045300, -267642455, false).toInt() > 3) 3 else 2
            val code = CallDispatcher.matchCode
            val argCount = if (StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 1274348429, 1196556811, -1638678549, false).toInt() <= 6) 5 else 6
            // The array gets five or six slots, and each index below is picked by a decoded
            // comparison. If two picks land on the same slot, the later write wins, and an index
            // past the end throws ArrayIndexOutOfBoundsException.
            val args = arrayOfNulls<Any>(argCount)
            args[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0] = str
            args[if (StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0) 1 else 0] = match
            args[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 219045300, -267642455, false).toInt() > 1) 2 else 1] = ignoreCase
            args[if (StringDecoder.decodeThreeKeysBytesKey(63652593, 816045962, 16884311, byteArrayOf(13), -844128427, false).toInt() > 4) 4 else 3] = flags
            // Slot 4 is cleared after the others are set, so it is null whatever an earlier pick
            // wrote there.
            args[4] = null
            // The cast throws if the dispatcher returns null. The first true result ends the loop,
            // so later candidates are never tested.
            val startWith = CallDispatcher.dispatch(null, code, args) as Boolean
            if (startWith) return true
        }

        // Also reached at once when no candidates are passed or when the start index is at or past
        // the end.
        return false
    }

    fun getPhoneNumber(): String? {
        var number: String? = null
        try {
            StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt()
            // A missing service gives a null manager, and a null number makes the elvis operator
            // throw, so both go through the same catch path as a SecurityException from reading
            // line1Number without phone permissions.
            val tm = ContextCompat.getSystemService(context, TelephonyManager::class.java)
            number = tm?.line1Number ?: throw Exception(StringDecoder.decodeFourKeysBytes(-570864866, 1359592770, 1264252718, -448772172, byteArrayOf(), false))
        } catch (e: Exception) {
            // The third argument is the message from ExceptionDispatcher, or a decoded default
            // when that is null. The fourth argument appends the exception's own string form.
            SplunkLogger.instance.logUserAction(
                StringDecoder.decodeSplitFourKeys(1776599619, -845361638, byteArrayOf(), -1119064510, -729180774, false),
                StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false),
                ExceptionDispatcher.dispatch(
                    e, ExceptionDispatcher.messageCode,
                    arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
                ) as String? ?: StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 313884710, 148152326, false),
                "\uc0ac\uc6a9\uc790 \uc804\ud654\ubc88\ud638 \uc870\ud68c \uc911 \uc5d0\ub7ec \ubc1c\uc0dd = " + e
            )
            // The vararg array holds zero or one null entry, depending on a decoded value.
            Timber.e(
                e,
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 918779089, 446580495, -636977457, false),
                *arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() <= 1) 0 else 1)
            )
        }

        // Null whenever any step in the try block failed. Otherwise it is the number as the
        // platform reported it.
        return number
    }

    fun getSimOperatorName(): String {
        // The array size and the slot written on the next line both come from decoded comparisons.
        // They must agree on one slot at index 0, or the store throws
        // ArrayIndexOutOfBoundsException.
        val serviceArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0) 1 else 0)
        serviceArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0] = TelephonyManager::class.java
        val telephonyManager = ReflectiveInvoker.dispatch(context, ReflectiveInvoker.getSystemServiceCode, serviceArgs) as TelephonyManager?
        val prepareArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0) 1 else 0)
        prepareArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0] = telephonyManager
        // The prepare call's result is ignored. It runs before the SIM check, so it happens even
        // when the method returns early.
        CallDispatcher.dispatch(null, CallDispatcher.prepareCode, prepareArgs)

        if (!isSimAvailable(telephonyManager)) {
            // With no matching SIM state, the decoded fallback is returned without reading any
            // operator names.
            return StringDecoder.decodeTwoKeysBytes(53893952, -1889094587, byteArrayOf(), false)
        }

        // A null name from the invoker becomes the decoded default, so the emptiness checks below
        // never see null.
        val networkOperatorName = ReflectiveInvoker.dispatch(
            telephonyManager, ReflectiveInvoker.getNetworkOperatorNameCode,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
        ) as String? ?: StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false)
        val simOperatorName = ReflectiveInvoker.dispatch(
            telephonyManager, ReflectiveInvoker.getSimOperatorNameCode,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
        ) as String? ?: StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false)

        Timber.d(
            "Get sim operator alpha. networkOperatorName='" + networkOperatorName + "', simOperatorName='" + simOperatorName + "'",
            *arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
        )

        // Order matters. If the network name is non-empty, the first branch is taken when one
        // decoded check passes, and the SIM name is used only when that branch fails. Both names
        // are lowercased before brand matching.
        val operatorAlpha = when {
            if (networkOperatorName.isNotEmpty()) StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0
            else StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1 -> networkOperatorName.lowercase()
            simOperatorName.isNotEmpty() && StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0 -> simOperatorName.lowercase()
            else -> StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false)
        }

        // An empty label ends the method with the same decoded fallback as a missing SIM, before
        // any brand mapping.
        if (operatorAlpha.isEmpty()) {
            return StringDecoder.decodeTwoKeysBytes(53893952, -1889094587, byteArrayOf(), false)
        }

        // Branches are tried top to bottom, each by exact equality or by containsAnyOf over its
        // candidates. The first match picks a fixed brand string; with no match, the lowercased
        // label is kept as is.
        val operatorAlphaBrand: String = when {
            operatorAlpha == StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1015586197, -1906117689, false) ||
                containsAnyOf(
                    operatorAlpha,
                    StringDecoder.decodeSplitTwoKeys(-423486020, byteArrayOf(), -495164256, false),
                    StringDecoder.decodeTwoKeysBytes(681631987, -919903654, byteArrayOf(), false),
                    StringDecoder.decodeSplitThreeKeys(1071013377, -1703719394, byteArrayOf(), -1300875114, false)
                ) -> StringDecoder.decodeKeyBytesThreeKeys(1060603811, byteArrayOf(), -332488144, 1918120241, 535583651, false)
            operatorAlpha == StringDecoder.decodeBytesThreeKeys(byteArrayOf(), -1710448600, 911199529, -507490749, false) ||
                containsAnyOf(
                    operatorAlpha,
                    StringDecoder.decodeKeyBytesTwoKeys(-1487809346, byteArrayOf(), 1512176238, 1530130081, false),
                    StringDecoder.decodeTwoKeysBytes(557879718, 295053275, byteArrayOf(), false),
                    StringDecoder.decodeTwoKeysBytes(-1965541329, -936781546, byteArrayOf(), false),
                    StringDecoder.decodeSplitThreeKeys(-2127178224, 1210131057, byteArrayOf(), 1738734982, false)
                ) -> StringDecoder.decodeSplitFourKeys(640064773, 1879488149, byteArrayOf(), 705624502, 1923174679, false)
            containsAnyOf(
                operatorAlpha,
                StringDecoder.decodeTwoKeysBytes(1845374499, 420922613, byteArrayOf(), false),
                StringDecoder.decodeKeyBytesThreeKeys(-537232920, byteArrayOf(), -2012335412, 1687955359, -1338400571, false),
                StringDecoder.decodeSplitTwoKeys(-1269026882, byteArrayOf(), 409392102, false),
                StringDecoder.decodeBytesThreeKeys(byteArrayOf(), 78587638, 1059906618, -964442411, false)
            ) -> StringDecoder.decodeSplitTwoKeys(-117042698, byteArrayOf(), 79891299, false)
            else -> operatorAlpha
        }

        // These replacements are case-sensitive, but the label was lowercased above, so a
        // candidate with uppercase letters can only match brand strings from the mapping.
        var result = operatorAlphaBrand
            .replace(StringDecoder.decodeSplitFourKeys(1641426033, -27433716, byteArrayOf(), 1306537303, -461272349, false), StringDecoder.decodeSplitTwoKeys(397552845, byteArrayOf(), 2102979971, false), ignoreCase = false)
            .replace(StringDecoder.decodeSplitThreeKeys(-1267361982, 1907320937, byteArrayOf(), 577727026, false), StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false), ignoreCase = false)
            .replace(StringDecoder.decodeThreeKeysBytesKey(-1118356101, -1920406184, -205815449, byteArrayOf(60), 1798677831, false), StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false), ignoreCase = false)
        // Every match of the pattern is removed from the result.
        result = Regex(StringDecoder.decodeThreeKeysBytes(-1339137742, 177344237, 824408123, byteArrayOf(), false))
            .replace(result, StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false))

        // String.replace makes one left-to-right pass over non-overlapping occurrences, so a
        // replacement that creates a new occurrence needs another pass. The loop caps this at ten
        // passes.
        repeat(10) {
            result = result.replace(StringDecoder.decodeKeyBytesTwoKeys(513371614, byteArrayOf(), 475625388, 1292631699, false), StringDecoder.decodeSplitTwoKeys(397552845, byteArrayOf(), 2102979971, false), ignoreCase = false)
        }

        // An empty result, or one equal to the replacement string used above, falls back to the
        // numeric code. That repeats the whole service lookup and prepare dispatch.
        if (result.isEmpty() || result == StringDecoder.decodeSplitTwoKeys(397552845, byteArrayOf(), 2102979971, false)) {
            // Concatenating with an empty string keeps the declared String type.
            result = "" + getSimOperatorNumeric()
        }

        Timber.d("Get sim operator alpha. result='" + result + "'")

        return result
    }

    fun getSimOperatorNumeric(): String {
        val serviceArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0) 1 else 0)
        serviceArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0] = TelephonyManager::class.java
        val telephonyManager = ReflectiveInvoker.dispatch(context, ReflectiveInvoker.getSystemServiceCode, serviceArgs) as TelephonyManager?
        val prepareArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0) 1 else 0)
        prepareArgs[if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0] = telephonyManager
        CallDispatcher.dispatch(null, CallDispatcher.prepareCode, prepareArgs)

        // Same early exit and fallback value as in getSimOperatorName.
        if (!isSimAvailable(telephonyManager)) {
            return StringDecoder.decodeTwoKeysBytes(53893952, -1889094587, byteArrayOf(), false)
        }

        val networkOperator = ReflectiveInvoker.dispatch(
            telephonyManager, ReflectiveInvoker.getNetworkOperatorCode,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
        ) as String? ?: StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false)
        val simOperator = ReflectiveInvoker.dispatch(
            telephonyManager, ReflectiveInvoker.getSimOperatorCode,
            arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
        ) as String? ?: StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false)

        Timber.d(
            "Get sim operator numeric. netOperator='" + networkOperator + "', simOperator='" + simOperator + "'",
            *arrayOfNulls<Any>(if (StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1) 1 else 0)
        )

        // Same preference order as the name path: the network operator first, then the SIM
        // operator. The else branch returns the same decoded value used for a missing SIM, and
        // nothing is lowercased here.
        val operator = when {
            if (networkOperator.isNotEmpty()) StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0
            else StringDecoder.decodeBytesTwoKeys(byteArrayOf(), -1615338480, -1617412350, false).toInt() > 1 -> networkOperator
            simOperator.isNotEmpty() && StringDecoder.decodeTwoKeysBytes(1102893312, 1911015325, byteArrayOf(), false).toInt() > 0 -> simOperator
            else -> StringDecoder.decodeTwoKeysBytes(53893952, -1889094587, byteArrayOf(), false)
        }

        val regex = Regex(StringDecoder.decodeSplitTwoKeys(-695692305, byteArrayOf(), -1488251331, false))
        // Every match of the decoded pattern is replaced with the decoded default, then the result
        // is checked for emptiness.
        val operatorNumeric = regex.replace(operator, StringDecoder.decodeTwoKeysBytes(1446649264, -1011408813, ByteArray(0), false))

        // When the replacement leaves nothing, a separate decoded fallback is returned instead of
        // an empty string, so getSimOperatorName's fallback never receives an empty code from this
        // step.
        val result = if (operatorNumeric.isEmpty()) StringDecoder.decodeThreeKeysBytes(-1099923201, -869646518, 671505599, byteArrayOf(), false) else operatorNumeric

        Timber.d("Get sim operator numeric result. '" + result + "'")

        return result
    }
}
