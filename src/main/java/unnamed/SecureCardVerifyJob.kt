/*
 * Turns the JSON array of position strings into an int array and packs it, with the derive path,
 * bip path and challenge, into a serial secure-card model. It then shows the serial secure-card
 * dialog, whose result callback carries the handler and callbackId.
 */
package unnamed

import com.selrilia.supersol.common.extension.toStringList

import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.SecureCardWithSerialDialogFragment
import org.json.JSONArray

/** 카드 시리얼번호 기반 보안카드 인증 다이얼로그를 표시하는 작업. */
suspend fun SecureCardVerifyJob(
    activity: FragmentActivity,
    positionsJson: JSONArray,
    derivePath: String,
    bipPath: String,
    challenge: String,
    handler: SecureVerifyHandler,
    callbackId: String
) {
    val fragmentManager = activity.supportFragmentManager

    // Each entry goes through Integer.parseInt, so ["3","17"] becomes [3, 17] and any non-numeric
    // entry throws NumberFormatException before the dialog is shown.
    val responseArray = positionsJson.toStringList().map { pos ->
        Integer.parseInt(pos)
    }.toTypedArray().toIntArray()
    val positions = SecurityMediaModel.SecurityMediaSecureCardWithSerialModel(
        cardType = StringDecoder.decode(1433746013, 1965080661, byteArrayOf(-67), false),
        cardNumber = responseArray,
        derivePath = derivePath,
        bipPath = bipPath,
        challenge = challenge
    )

    // The dialog is attached to the activity's support fragment manager taken above.
    SecureCardWithSerialDialogFragment.Companion.show(
        fragmentManager = fragmentManager,
        model = positions,
        onResult = SecureCardResultCallback(handler, callbackId)
    )
}
