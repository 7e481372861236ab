/*
 * Processes the bundle returned from pattern registration. The parsed result becomes output JSON.
 * On success, login content is added as "consent", and the result's simple token is stored in the
 * activity-scoped data cache. When the result yields an alert message, the response is sent from
 * the dialog's confirm callback; otherwise it goes out immediately.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.DomainResult
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.contract.ShinhanCertPatternRegisterContract
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterResult
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment

internal suspend fun ShinhanCertBridge.registResult(
    resultKey: String,
    bundle: Bundle,
    activity: FragmentActivity,
    actionId: String,
) {
    val result = ShinhanCertPatternRegisterContract.getShinhanCertPatternRegisterResult(resultKey, bundle)
    val json = result.toOutputJson()
    if (result is ShinhanCertPatternRegisterResult.Success) {
        val makeLoginContent = this.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
        // A failed domain result yields null through the safe cast, so a missing consent does not
        // block the response.
        val loginContent = (makeLoginContent() as? DomainResult.Success)?.data
        json.putString("consent", loginContent as String?)
        // The cached token is written only on success, and the biometric registration path later
        // clears this same field.
        activity.viewModels<ShinhanCertBridge.ShinhanCertBridgeDataCache>().value
            .patternSAuthSimpleToken = result.patternSauthSimpleToken
    }
    val message = result.createAlertMessage()
    if (message != null) {
        AlertDialogFragment.show(
            activity.supportFragmentManager,
            null,
            message,
            false,
            activity.getString((R.string.confirm_label)).asUiText(),
            null,
        ) {
            superSolExclusiveResponse(actionId, json)
        }
    } else {
        // With no message to show, the reply is not deferred.
        superSolExclusiveResponse(actionId, json)
    }
}
