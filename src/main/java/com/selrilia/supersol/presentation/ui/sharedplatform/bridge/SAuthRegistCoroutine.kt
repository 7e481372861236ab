/*
 * Turns the outcome of a biometric registration screen into a JSON response for the caller of
 * actionId. The outcome is read from the result bundle under resultKey and converted to output
 * JSON. On success, a consent value is added from a content use case that the bridge's entry point
 * provides. The response then goes out through superSolExclusiveResponse, either once the user
 * confirms an alert or at once when there is no alert message.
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
import org.json.JSONObject

internal class SAuthRegistCoroutine(
    private val resultKey: String,
    private val bundle: Bundle,
    private val bridge: SAuthBridge,
    private val activity: FragmentActivity,
    private val actionId: String,
) {
    /**
     * Suspends while the content use case runs, so it must be called from a coroutine. The
     * activity must still be able to show a fragment dialog when the alert path is taken.
     */
    suspend operator fun invoke() {
        val result = ShinhanCertBioRegisterContract.getShinhanCertBioRegisterResult(resultKey, bundle)
        val out: JSONObject = result.toOutputJson()

        if (result is ShinhanCertBioRegisterResult.Success) {
            // Only a Success result gets the consent value. Other results are answered with the
            // output JSON that toOutputJson built.
            val makeReductionSignLoginContentUseCase =
                bridge.getApplicationEntryPoint(activity).provideMakeReductionSignLoginContentUseCase()
            // A failed content call is not fatal: data becomes null, and the success response is
            // still sent with that null consent.
            val data =
                when (val contentResult = makeReductionSignLoginContentUseCase()) {
                    is DomainResult.Success -> contentResult.data
                    is DomainResult.Failure -> null
                }
            out.putString("consent", data as String?)
        }

        // Show the alert first when there is a message, otherwise respond right away
        result.createAlertMessage()?.let {
            // The response is sent from the dialog's onResult callback, so the caller gets nothing
            // until the dialog reports a result.
            AlertDialogFragment.show(
                manager = activity.supportFragmentManager,
                message = it,
                cancelable = false,
                positiveLabel = activity.getString(R.string.confirm_label).asUiText(),
                onResult = { bridge.superSolExclusiveResponse(actionId, out) }
            )
        } ?: bridge.superSolExclusiveResponse(actionId, out)
    }
}
