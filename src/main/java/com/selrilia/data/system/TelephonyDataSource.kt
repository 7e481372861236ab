/*
 * Reads the device's phone number and SIM or network operator details from TelephonyManager and
 * turns them into short, filtered identifier strings. Both operator getters first require a ready
 * SIM and otherwise return "NA". The alpha getter prefers the network operator name over the SIM
 * operator name, maps known prefixes to fixed uppercase labels and strips unwanted characters.
 * When nothing usable is left, it falls back to an "ext_" label built from the numeric getter.
 */
package com.selrilia.data.system

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.selrilia.supersol.common.splunk.SplunkMint
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class TelephonyDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    /**
     * Returns null instead of throwing when the service or number is unavailable. Any exception,
     * such as a missing-permission SecurityException, is reported to SplunkMint and logged.
     */
    val phoneNo: String?
        get() {
            return try {
                ContextCompat.getSystemService(context, TelephonyManager::class.java)?.line1Number
                    ?: throw Exception("Failed to get SystemService `TelephonyManager`")
            } catch (ex: Exception) {
                SplunkMint.errorEvent(
                    "TelephonyDataSource",
                    "",
                    ex.message ?: "Exception Occurred While Get PhoneNumber",
                    "사용자 전화번호 조회 중 에러 발생 = $ex",
                )
                Timber.e(ex, "Failed to get first phone number.")
                null
            }
        }

    fun getSimOperatorAlpha(): String {
        val telManager = context.getSystemService(TelephonyManager::class.java)
        // A SIM that is absent, locked or otherwise not ready yields "NA" without any operator
        // data being read.
        if (!isAvailableUSIM(telManager)) {
            return "NA"
        }

        val networkName = telManager.networkOperatorName ?: ""
        val simName = telManager.simOperatorName ?: ""
        // The network name wins over the SIM name. Lowercasing with Locale.ROOT keeps the prefix
        // matches below independent of the device locale.
        val currentName = (if (networkName.isNotEmpty()) networkName.lowercase(Locale.ROOT) else if (simName.isNotEmpty()) simName.lowercase(Locale.ROOT) else "").let { alpha ->
            Timber.d(("Get sim operator alpha. networkOperatorName='" + networkName + "', simOperatorName='") + simName + '\'')
            if (alpha.isEmpty()) {
                // This is a non-local return: it leaves the whole function with "NA" when both
                // names are empty.
                return "NA"
            }

            when {
                alpha == "kt" || alpha.startsWithIn(
                    "olleh",
                    "kr ktf",
                    "ktf"
                ) -> "KT"

                alpha == "skt" || alpha.startsWithIn(
                    "sk telecom",
                    "kor sk telecom",
                    "skteleco",
                    "skt telecom"
                ) -> "SKT"

                alpha.startsWithIn(
                    "lg u+",
                    "lgu+",
                    "lgt",
                    "lg uplus"
                ) -> "LGT"

                else -> alpha
            }
        }

        // Ampersands become underscores and angle brackets are dropped before the whitelist below.
        // The whitelist keeps ASCII letters, digits, Hangul syllables, spaces and underscores.
        val encodedName = currentName.replace(
            oldValue = "&",
            newValue = "_"
        )
            .replace(
                oldValue = "<",
                newValue = ""
            )
            .replace(
                oldValue = ">",
                newValue = ""
            )
        var filteredName = encodedName.replace(
            regex = "[^A-Za-z0-9가-힣 _]".toRegex(),
            replacement = ""
        )
        // Each pass roughly halves every underscore run, so runs of up to 1024 end as one; for
        // example, "a___b" becomes "a__b" and then "a_b".
        for (i in 0..9) {
            filteredName = filteredName.replace(
                oldValue = "__",
                newValue = "_"
            )
        }
        // A name reduced to nothing or to a lone underscore, such as "&", becomes "ext_" plus the
        // numeric operator code, for example "ext_12345".
        return filteredName.ifEmpty { "_" }.run {
            if (this == "_") {
                "ext_${getSimOperatorNumeric()}"
            } else {
                this
            }
        }.also { result ->
            Timber.d("Get sim operator alpha. result='$result'")
        }
    }

    fun getSimOperatorNumeric(): String {
        val telManager = context.getSystemService(TelephonyManager::class.java)
        if (!isAvailableUSIM(telManager)) {
            return "NA"
        }

        val netCode = telManager.networkOperator ?: ""
        val simCode = telManager.simOperator ?: ""
        // The network code wins over the SIM code, and "NA" is used when both are empty.
        // "unknown_shb" is used if filtering leaves nothing.
        val result = if (netCode.isNotEmpty()) netCode else if (simCode.isNotEmpty()) simCode else "NA"
        val filteredResult = result.replace(
            regex = "[^A-Za-z0-9]".toRegex(),
            replacement = ""
        ).ifEmpty { "unknown_shb" }

        Timber.d("Get sim operator numeric. netOperator='$netCode', simOperator='$simCode'")
        Timber.d("Get sim operator numeric result. '$filteredResult'")
        return filteredResult
    }

    private fun isAvailableUSIM(telManager: TelephonyManager): Boolean {
        return telManager.simState == TelephonyManager.SIM_STATE_READY
    }

    private fun String.startsWithIn(vararg values: String): Boolean {
        return values.any { value -> startsWith(value) }
    }
}
