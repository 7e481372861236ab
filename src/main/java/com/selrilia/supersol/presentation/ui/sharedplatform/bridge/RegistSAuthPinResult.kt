/*
 * Reads the PIN registration result stored in a bundle under resultKey and turns it into a JSON
 * reply for the bridge action identified by actionId. When registration succeeded, it first runs
 * the reduction-sign-login content use case and adds the output to the reply under "consent". If
 * the result produces an alert message, the reply is sent only after the user confirms a dialog.
 * Otherwise it is sent at once.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selrilia.domain.DomainResult
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.contract.SAuthPinRegisterContract
import com.selrilia.supersol.presentation.model.SAuthPinRegisterResult
import com.selrilia.supersol.presentation.model.asUiText
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment

suspend fun registSAuthPinResult(
    resultKey: String,
    bundle: Bundle,
    bridge: SAuthBridge,
    activity: FragmentActivity,
    actionId: String
) {
    val result = SAuthPinRegisterContract.getSAuthPinRegisterResult(resultKey, bundle)
    val resultJSONObject = result.toOutputJson()
    if(result is SAuthPinRegisterResult.Success) {
        val reductionContentUseCase = bridge.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
        // A failed use case does not turn the registration into a failure; consent just becomes
        // null and the reply still reports the original result.
        val consent = when (val domainResult = reductionContentUseCase()) {
            is DomainResult.Success -> domainResult.data
            is DomainResult.Failure -> null
        }
        resultJSONObject.putString("consent", consent as String?)
    }

    // The dialog cannot be cancelled, so the only way to dismiss it is the confirm button, and
    // that button is what sends the response.
    result.createAlertMessage()?.let{ alertMessage ->
        AlertDialogFragment.show(
            manager = activity.supportFragmentManager,
            message = alertMessage,
            cancelable = false,
            positiveLabel = activity.getString(R.string.confirm_label).asUiText(),
        ) {
            bridge.superSolExclusiveResponse(actionId, resultJSONObject)
        }
    } ?: run {
        bridge.superSolExclusiveResponse(actionId, resultJSONObject)
    }
}
