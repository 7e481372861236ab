/*
 * Handles the result of pattern registration in the same way as PIN registration. It reads the
 * outcome from the bundle under resultKey and builds its JSON. On success it adds the use case
 * output as "consent", using null if the use case fails. If there is an alert message, the reply
 * is held until the non-cancelable dialog is confirmed.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.DomainResult
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.contract.ShinhanCertPatternRegisterContract
import com.selrilia.supersol.presentation.model.ShinhanCertPatternRegisterResult
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment

suspend fun registShinhanCertPatternResult(
    resultKey: String,
    bundle: Bundle,
    bridge: SAuthBridge,
    activity: FragmentActivity,
    actionId: String
) {
    val result = ShinhanCertPatternRegisterContract.getShinhanCertPatternRegisterResult(resultKey, bundle)
    val resultJSONObject = result.toOutputJson()

    if(result is ShinhanCertPatternRegisterResult.Success) {
        val reductionContentUseCase = bridge.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
        // DomainResult is matched exhaustively, so any failure collapses to a null consent rather
        // than an error reply.
        val consent = when (val domainResult = reductionContentUseCase()) {
            is DomainResult.Success -> domainResult.data
            is DomainResult.Failure -> null
        }
        resultJSONObject.putString("consent", consent as String?)
    }

    result.createAlertMessage()?.let{ alertMessage ->
        AlertDialogFragment.show(
            manager = activity.supportFragmentManager,
            message = alertMessage,
            cancelable = false,
            positiveLabel = activity.getString(R.string.confirm_label).asUiText(),
        ) {
            // The bridge caller stays waiting until the user taps confirm, because nothing else
            // can close this dialog.
            bridge.superSolExclusiveResponse(actionId, resultJSONObject)
        }
    } ?: run {
        bridge.superSolExclusiveResponse(actionId, resultJSONObject)
    }
}
