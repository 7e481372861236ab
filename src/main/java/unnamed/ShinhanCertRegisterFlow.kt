/*
 * Turns a pattern certificate registration result into a JSON reply for the bridge owner. On
 * success it runs the entry point's login-content use case and adds that content to the JSON under
 * a decoded key, or null if the use case fails. It then stores the result's token in the
 * activity-scoped bridge cache, which ShinhanCertBioRegisterFlow later clears. The reply goes out
 * through superSolExclusiveResponse at once, or after a non-cancelable alert is dismissed when the
 * result has an error.
 */
package unnamed

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.DomainResult
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge as AuthFlowManager

/**
 * Unlike the biometric flow, this class takes no cache in its constructor and instead looks the
 * cache up from the activity's view models.
 */
internal class ShinhanCertRegisterFlow(
    private val resultKey: String?,
    private val resultBundle: Bundle?,
    private val owner: AuthFlowManager,
    private val activity: FragmentActivity,
    private val label: String
) {
    suspend fun execute() {
        val result = ShinhanCertPatternResultReader.getShinhanCertPatternRegisterResult(resultKey, resultBundle)
        val json = result.toJson()

        if (result is PatternRegisterResult.Success) {
            val useCase = owner.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
            val accessTokenResult = useCase()
            val key = StringDecoder.decodeString(byteArrayOf(), -905887586, -1644803350, 1430004467, false)
            val content = when (accessTokenResult) {
                is DomainResult.Success -> accessTokenResult.data
                is DomainResult.Failure -> null
            }
            // A Failure from the use case still reaches this call, with null as the content.
            putString(json, key, content)

            // Hand the pattern token over to the activity-scoped bridge cache
            val bridgeDataCache by activity.viewModels<AuthFlowManager.ShinhanCertBridgeDataCache>()
            bridgeDataCache.patternSAuthSimpleToken = result.token
        }
        // The error is read whatever the result type, so this check runs after the token has
        // already been stored.
        val error = result.error
        if (error != null) {
            // Show the error first and finish once the dialog is closed
            AlertDialogFragment.show(
                fragmentManager = activity.supportFragmentManager,
                message = error,
                cancelable = false,
                buttonText = toDialogText(activity.getString(R.string.confirm_label)),
                dismissListener = {
                    owner.superSolExclusiveResponse(label, json)
                }
            )
        } else {
            owner.superSolExclusiveResponse(label, json)
        }
    }
}
