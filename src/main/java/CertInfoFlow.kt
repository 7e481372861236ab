/*
 * Reads the Shinhan certificate join info through a use case from the bridge's entry point, turns
 * it into a nested JSON object when present, and sends a response wrapping it to the bridge under
 * the given token. The inner object holds issue-history, alive-certificate, cloud and native
 * certificate flags and a formatted expiry date. The outer object holds two fixed string fields
 * plus the inner object, which is null when no join info exists. Every key, value and date pattern
 * is produced by StringCipher at call time.
 */
import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope

import org.json.JSONObject
import unnamed.*
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

class CertInfoFlow(
    private val flowManager: ShinhanCertBridge,
    private val activity: FragmentActivity,
    private val token: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The use case may return null, and then certInfo below stays null instead of being built.
        val certJoinInfo = flowManager.getApplicationEntryPoint(activity).provideGetShinhanCertJoinInfoOrNullUseCase()()

        val certInfo = certJoinInfo?.let { jiInfo ->
            Integer.parseInt(StringCipher.decodeKeyBytesTwoKeys(1336298774, byteArrayOf(), 607518306, -184268328, false))
            JSONObject().apply {
                Integer.parseInt(StringCipher.decodeKeyBytesTwoKeys(1336298774, byteArrayOf(), 607518306, -184268328, false))
                putNullableBoolean(
                    key = StringCipher.decodeKeyBytesTwoKeys(-290322242, byteArrayOf(), 1789254417, 3099653, false),
                    value = jiInfo.hasShinhanCertIssueHistory
                )
                putNullableBoolean(
                    key = StringCipher.decodeKeyBytesThreeKeys(907830293, byteArrayOf(), 1921340544, -112786422, 1280344622, false),
                    value = jiInfo.hasAliveShinhanCert
                )
                // Cloud and native flags are read through the nullable cloudCert, so null is
                // passed as the value whenever cloudCert is absent.
                putNullableBoolean(
                    StringCipher.decodeThreeKeysBytes(-848656380, 317241966, -2089406474, byteArrayOf(), false),
                    jiInfo.cloudCert?.existCloudCert
                )

                putNullableBoolean(
                    StringCipher.decodeKeyBytesTwoKeys(954811169, byteArrayOf(), -1867458357, 848384132, false),
                    jiInfo.cloudCert?.existNativeCert
                )

                // The expiry date is formatted with a decoded pattern; if cloudCert, its date or
                // the formatted text is null, the elvis falls back to the same decoded string that
                // the outer object uses for its second field.
                putNullableString(
                    key = StringCipher.decodeBytesThreeKeys(byteArrayOf(), -259496710, 1911649952, 1675641052, false),
                    value = jiInfo.cloudCert?.certExpireDateTime?.formatDateOrDefault(
                        pattern = StringCipher.decodeBytesFourKeys(byteArrayOf(), 393196019, -267727331, -110363477, -648534748, false)
                    ) ?: StringCipher.decodeKeyBytesTwoKeys(1444260414, byteArrayOf(), 1911485650, 1474219494, false)
                )
            }
        }

        // The outer object is built whether or not join info was found, so a response is always
        // sent.
        val result = JSONObject().apply {
            putNullableString(
                StringCipher.decodeTwoKeysBytes(-914480613, -529249755, byteArrayOf(), false),
                StringCipher.decodeTwoKeysBytesTwoKeys(-389946907, 1178482045, byteArrayOf(), -1435930513, -664275220, false)
            )
            putNullableString(
                StringCipher.decodeBytesFourKeys(byteArrayOf(), -733143372, -1829208647, -689488062, 968740558, false),
                StringCipher.decodeKeyBytesTwoKeys(1444260414, byteArrayOf(), 1911485650, 1474219494, false)
            )
            // certInfo is null here when the join info lookup returned null.
            putNullableObject(
                StringCipher.decodeFourKeysBytes(992061899, -1993402885, -754386175, 1609646123, byteArrayOf(), false),
                certInfo
            )
        }
        // Sent once per invocation, after both objects are fully built.
        flowManager.superSolExclusiveResponse(token, result)
    }
}
