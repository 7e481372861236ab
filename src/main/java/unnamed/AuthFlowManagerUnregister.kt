/*
 * Builds an Unregister request from the constructor's values and, in invoke, waits for
 * AuthFlowManager to return a response through the activity's fragment manager. It then converts
 * the response to JSON and posts it under resultKey.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.model.ShinhanCertPinAuthArgs as AuthRequest

/**
 * 등록 해제 요청 후 결과 전달
 */
internal class AuthFlowManagerUnregister(
    private val activity: FragmentActivity,
    private val authFlowManager: AuthFlowManager,
    private val idValue: String,
    private val nameValue: String,
    private val authType: AuthFlowManager.AuthType,
    private val phoneValue: String,
    private val serialValue: String,
    private val resultKey: String
) {
    suspend fun invoke() {
        val fragmentManager = activity.supportFragmentManager
        // Only the dcd field of authType goes into the request, and the argument order must match
        // Unregister's parameters.
        val request: AuthRequest = AuthRequest.Unregister(idValue, nameValue, authType.dcd, phoneValue, serialValue)
        // invoke suspends here, so postResult runs only after fetchAuthResponse has returned.
        val response = authFlowManager.fetchAuthResponse(fragmentManager, request)
        val resultData = response.toJson()
        authFlowManager.postResult(resultKey, resultData)
    }
}
