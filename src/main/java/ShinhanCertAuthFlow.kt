/*
 * Shows the Shinhan certificate authentication screen that matches the auth type. BIO first asks
 * the bridge to validate the biometric status and shows the biometric fragment only if that
 * passes. PATTERN shows the pattern fragment directly. Each fragment gets the action type and a
 * result callback holding the activity, bridge, auth type and token. Any other auth type does
 * nothing.
 */
import androidx.fragment.app.FragmentActivity

import com.selrilia.supersol.presentation.model.ShinhanCertAuthActionType
import com.selrilia.supersol.presentation.model.ShinhanCertAuthArgs
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthFragment
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthFragment

import kotlinx.coroutines.CoroutineScope
import unnamed.*
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge

internal class ShinhanCertAuthFlow(
    private val authType: ShinhanCertBridge.AuthType,
    private val flowManager: ShinhanCertBridge,
    private val token: String,
    private val activity: FragmentActivity,
    private val actionType: ShinhanCertAuthActionType
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        when (authType) {
            ShinhanCertBridge.AuthType.BIO -> {
                // The third argument is 2 when the decoded number is at most 3 and 3 otherwise; a
                // false result ends the flow without showing a fragment.
                if (!flowManager.isValidBioStatus(
                        token,
                        activity,
                        if (Integer.parseInt(
                                StringCipher.decodeKeyBytesTwoKeys(1284582856, byteArrayOf(19), 1711983257, 837659855, false)
                            ) <= 3
                        ) 2 else 3
                    )
                ) {
                    return
                }

                // 본인인증 지문인증 Fragment 로 이동하기
                ShinhanCertBioAuthFragment.show(
                    activity.supportFragmentManager,
                    ShinhanCertAuthArgs(actionType),
                    ShinhanCertBioAuthResultCallback(activity, flowManager, authType, token)
                )
            }

            // Pattern authentication has no status check and shows its fragment immediately.
            ShinhanCertBridge.AuthType.PATTERN -> {
                ShinhanCertPatternAuthFragment.show(
                    activity.supportFragmentManager,
                    ShinhanCertAuthArgs(actionType),
                    ShinhanCertPatternAuthResultCallback(activity, flowManager, authType, token)
                )
            }

            else -> {}
        }
    }

}
