/*
 * Handles one bio auth result inside a coroutine tied to the activity. The result is serialized to
 * JSON, and retryable results are enriched with certificate and customer fields looked up through
 * the bridge's entry point. A success is recorded in the scraping cache, and then the request is
 * answered. Every early return ends the coroutine before superSolExclusiveResponse is called, so
 * this callback sends no response in those cases.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import kotlinx.coroutines.launch
import timber.log.Timber
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge
import com.selrilia.supersol.presentation.model.ShinhanCertAuthResult
import com.selrilia.supersol.presentation.ui.sharedplatform.helper.ScrapingShinhanCertAuthCache

/**
 * Passes the serialized login result on to the auth flow manager. For a retryable
 * result the shared-platform device user's data is added first; without it the
 * result is not passed on. */
internal class ShinhanCertBioAuthResultCallback(
    private val activity: FragmentActivity,
    private val authFlowManager: ShinhanCertBridge,
    private val authType: ShinhanCertBridge.AuthType,
    private val requestId: String
) : (ShinhanCertAuthResult) -> Unit {

    override fun invoke(loginResult: ShinhanCertAuthResult) {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a response may
        // never be sent if the activity goes away first.
        activity.lifecycleScope.launch {
        val result = loginResult.toOutputJson()

        if (loginResult.needCertInformation()) {
            // A failed lookup maps to null, and the elvis return then treats it the same as a
            // missing user.
            val deviceUser = when (val domainResult =
                authFlowManager.getApplicationEntryPoint(activity).provideGetDeviceUserUseCase()()) {
                is DomainResult.Success -> domainResult.data
                is DomainResult.Failure -> null
            } ?: return@launch

            // Only the shared-platform variant carries the cert join info, so any other device
            // user type ends the coroutine here.
            val sharedPlatformDeviceUser = deviceUser as? DeviceUserModel.SharedPlatform ?: return@launch
            val cert = sharedPlatformDeviceUser.deviceUser.shinhanCertJoinInfo.cloudCert ?: return@launch

            val broadcastReceiverNumber = cert.certSeqNo
            // Both fields are written into the same JSON object that toOutputJson returned, so
            // they reach the bridge inside result.
            JsonUtils.putNullableString(result,
                StringDecoder.decode(686829052, -985022014, 1418956927, byteArrayOf(), -141555772, false),
                broadcastReceiverNumber)

            val broadcastReceiverName = sharedPlatformDeviceUser.deviceUser.cusNo
            JsonUtils.putNullableString(result,
                StringDecoder.decode(1588714482, -1459950150, byteArrayOf(), false), broadcastReceiverName)
        }

        // Cache the successful auth result while scraping
        if (ScrapingShinhanCertAuthCache.inScraping && loginResult is ShinhanCertAuthResult.Success) {
            Timber.d("In scraping. Cached $authType success auth result.")
            // The cache holds a single result, so a later success overwrites an earlier one.
            ScrapingShinhanCertAuthCache.successAuthResult = loginResult
        }

        // The error flag is true for every result that is not a Success, including retryable
        // results that were enriched above.
        authFlowManager.superSolExclusiveResponse(requestId, result, loginResult !is ShinhanCertAuthResult.Success)
        }
    }
}
