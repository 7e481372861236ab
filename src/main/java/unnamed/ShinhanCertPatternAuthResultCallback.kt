/*
 * Handles one pattern auth result in a coroutine on the activity's lifecycle scope. The result is
 * turned into JSON, and if needCertInformation is true it gets the cert sequence number and
 * customer number. If scraping is active and the result is a success, it is stored in the scraping
 * cache. The JSON is then sent to the bridge with an error flag, and any failed lookup step ends
 * the coroutine without a response.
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
 * Each instance answers one request id, and authType is used only in the scraping log message.
 */
internal class ShinhanCertPatternAuthResultCallback(
    private val activity: FragmentActivity,
    private val authFlowManager: ShinhanCertBridge,
    private val authType: ShinhanCertBridge.AuthType,
    private val requestId: String
) : (ShinhanCertAuthResult) -> Unit {
    override fun invoke(loginResult: ShinhanCertAuthResult) {
        activity.lifecycleScope.launch {
        val result = loginResult.toOutputJson()

        // A retryable result needs the shared-platform device user's data, else it is dropped
        if (loginResult.needCertInformation()) {
            // The when covers both Success and Failure, and a Failure returns from the launch
            // block before any response is sent.
            when (val deviceUserResult = authFlowManager.getApplicationEntryPoint(activity).provideGetDeviceUserUseCase()()) {
                is DomainResult.Success -> {
                    val deviceUser = deviceUserResult.data
                    if (deviceUser is DeviceUserModel.SharedPlatform) {
                        // A shared-platform user with no cloud cert also ends the coroutine, so
                        // either both fields are added or neither is.
                        val cert = deviceUser.deviceUser.shinhanCertJoinInfo.cloudCert ?: return@launch

                        // Both keys are decoded at runtime, while the values come straight from
                        // the device user model.
                        JsonUtils.putNullableString(result,
                            StringDecoder.decode(-1050709030, 1460315238, byteArrayOf(), 1077645957, 605087337, false),
                            cert.certSeqNo)

                        JsonUtils.putNullableString(result,
                            StringDecoder.decode(647589299, byteArrayOf(), -1571645753, -2082166091, 1532743837, false),
                            deviceUser.deviceUser.cusNo)
                    } else {
                        return@launch
                    }
                }
                is DomainResult.Failure -> return@launch
            }
        }

        // Cache the successful auth result while scraping
        if (ScrapingShinhanCertAuthCache.inScraping && loginResult is ShinhanCertAuthResult.Success) {
            // The cache stores the original result object, not the enriched JSON built above.
            Timber.d("In scraping. Cached $authType success auth result.")
            ScrapingShinhanCertAuthCache.successAuthResult = loginResult
        }

        // Every result that is not a Success, retryable or not, is reported with the error flag
        // set.
        authFlowManager.superSolExclusiveResponse(requestId, result, loginResult !is ShinhanCertAuthResult.Success)
        }
    }
}
