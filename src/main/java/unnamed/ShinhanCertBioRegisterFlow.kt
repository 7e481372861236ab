/*
 * Turns a biometric certificate registration result into a JSON reply for the bridge owner. On
 * success it clears the cached pattern token, runs the entry point's login-content use case and
 * adds that content to the JSON under a decoded key, or null if the use case fails. The reply is
 * sent through superSolExclusiveResponse. It goes out at once, or only after a non-cancelable
 * alert is dismissed when the result carries an error message.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.DomainResult
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge as AuthFlowManager

/**
 * resultKey and resultBundle go unchanged to the result reader. bridgeDataCache is Lazy, and its
 * value is read only on the success path.
 */
internal class ShinhanCertBioRegisterFlow(
    private val resultKey: String?,
    private val resultBundle: Bundle?,
    private val owner: AuthFlowManager,
    private val activity: FragmentActivity,
    private val label: String,
    private val bridgeDataCache: Lazy<AuthFlowManager.ShinhanCertBridgeDataCache>
) {
    suspend fun execute() {
        val result = ShinhanCertBioResultReader.getShinhanCertBioRegisterResult(resultKey, resultBundle)
        // The JSON is built before the success branch, so the login content is added to the same
        // object that either branch later sends.
        val json = result.toJson()
        if (result is AuthLibResponse.Success) {
            // Bio registration replaces any pattern token left in the cache
            bridgeDataCache.value.patternSAuthSimpleToken = null
            val useCase = owner.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
            val accessTokenResult = useCase()
            val key = StringDecoder.decodeText(byteArrayOf(), -596342637, -1263436238, -1049977398, -521988890, false)
            val content = when (accessTokenResult) {
                is DomainResult.Success -> accessTokenResult.data
                is DomainResult.Failure -> null
            }
            putString(json, key, content)
        }
        // errorMessage is read whatever the result type, so this check runs after the success
        // branch has finished its work.
        val errorMessage = result.errorMessage
        if (errorMessage != null) {
            // Show the error first and finish once the dialog is closed
            AlertDialogFragment.show(
                fragmentManager = activity.supportFragmentManager,
                message = errorMessage,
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
