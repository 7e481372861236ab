/*
 * Handles the bundle returned from biometric registration. The result is parsed and converted to
 * output JSON. On success, the cached pattern token is cleared and login content is added as
 * "consent". The bridge response is sent once: right away, or after the user confirms an alert
 * when the result produces a message.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.DomainResult
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.contract.ShinhanCertBioRegisterContract
import com.selrilia.supersol.presentation.model.ShinhanCertBioRegisterResult
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment

internal suspend fun ShinhanCertBridge.registBioResult(
    resultKey: String,
    bundle: Bundle,
    activity: FragmentActivity,
    actionId: String,
    dataCache: Lazy<ShinhanCertBridge.ShinhanCertBridgeDataCache>,
) {
    val result = ShinhanCertBioRegisterContract.getShinhanCertBioRegisterResult(resultKey, bundle)
    val json = result.toOutputJson()
    if (result is ShinhanCertBioRegisterResult.Success) {
        // A successful biometric registration clears the pattern token in the shared cache,
        // whereas the pattern registration path sets that field.
        dataCache.value.patternSAuthSimpleToken = null
        val makeLoginContent = this.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
        // The safe cast turns a non-Success domain result into null instead of throwing.
        val loginContent = (makeLoginContent() as? DomainResult.Success)?.data
        json.putString("consent", loginContent as String?)
    }
    val message = result.createAlertMessage()
    if (message != null) {
        AlertDialogFragment.show(
            activity.supportFragmentManager,
            null,
            message,
            false,
            activity.getString(R.string.confirm_label).asUiText(),
            null,
        ) {
            // Responding inside the dialog callback holds the reply until the user confirms.
            superSolExclusiveResponse(actionId, json)
        }
    } else {
        superSolExclusiveResponse(actionId, json)
    }
}
