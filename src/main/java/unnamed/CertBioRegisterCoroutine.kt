/*
 * Turns a biometric registration result for enckey and bundle into a JSON payload and always ends
 * by passing that payload to AuthClient.sendFailureLog with endPoint. On a BioAuthResult.Success
 * it first runs the provider's sign-content use case and adds its outcome to the JSON. When the
 * result has an error message, the send waits behind a confirmation dialog; otherwise it happens
 * at once.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.selrilia.domain.DomainResult
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment

/**
 * 생체 등록 결과를 처리하는 coroutine 로직.
 * 등록에 성공하면 서명 데이터를 결과 JSON 에 담고,
 * 오류 메시지가 있으면 확인 다이얼로그를 띄운 뒤 결과를 넘긴다.
 */
suspend fun certBioRegisterCoroutine(
    enckey: String,
    bundle: Bundle,
    client: AuthClient,
    activity: FragmentActivity,
    endPoint: String
) {
    val registerResult = BioRegistrationContract.getShinhanCertBioRegisterResult(enckey, bundle)
    val json = registerResult.toJson()
    if (registerResult is BioAuthResult.Success) {
        val useCase = AuthClient.getUseCaseProvider(client, activity).getMakeReductionSignLoginContentUseCase()
        val result = useCase.invoke()
        // The key is produced by StringDecryptor.decode; a DomainResult.Success contributes its
        // value, while a Failure contributes null instead of propagating the use case's error.
        json.putNullableString(StringDecryptor.decode(935841951, 1975943169, -517368663,
            byteArrayOf(), -1607842321, false), when (result) {
            is DomainResult.Success -> result.getSuccessOrThrowError()
            is DomainResult.Failure -> null
        })
    }
    val error = registerResult.getErrorMessage()
    if (error != null) {
        val manager = activity.supportFragmentManager
        val itxt_yes = R.string.confirm_label
        val confirmText = activity.getString(itxt_yes)
        // The dialog is non-cancelable, and its callback ignores the AlertDialogResult, so the
        // same json is sent whatever the user picks.
        AlertDialogFragment.show(
            manager = manager,
            alertMessage = error,
            cancelable = false,
            callback = { result: AlertDialogResult ->
                AuthClient.sendFailureLog(client, endPoint, json)
            },
            confirmText = confirmText.ofText()
        )
    }
    else {
        // No error message means no dialog, so the payload is sent without waiting for the user.
        AuthClient.sendFailureLog(client, endPoint, json)
    }
}
