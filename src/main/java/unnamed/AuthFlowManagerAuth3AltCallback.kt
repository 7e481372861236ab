package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import kotlinx.coroutines.launch
import timber.log.Timber

internal class AuthFlowManagerAuth3AltCallback(
    private val activity: FragmentActivity,
    private val authFlowManager: AuthFlowManager,
    private val authType: AuthFlowManager.AuthType,
    private val requestId: String
) : (LoginResult) -> Unit {
    override fun invoke(loginResult: LoginResult) {
        activity.lifecycleScope.launch {
        val result = loginResult.toJson()

        // A retryable result needs the shared-platform device user's data, else it is dropped
        if (loginResult.isRetryable) {
            when (val deviceUserResult = AuthFlowManager.getUseCaseProvider(authFlowManager, activity).deviceUserUseCase.execute()) {
                is DomainResult.Success -> {
                    val deviceUser = deviceUserResult.data
                    if (deviceUser is DeviceUserModel.SharedPlatform) {
                        val cert = deviceUser.spDeviceUser.join.cert ?: return@launch

                        JsonUtils.putNullableString(result,
                            StringDecoder.decode(-1050709030, 1460315238, byteArrayOf(), 1077645957, 605087337, false),
                            cert.broadcastReceiverNumber)

                        JsonUtils.putNullableString(result,
                            StringDecoder.decode(647589299, byteArrayOf(), -1571645753, -2082166091, 1532743837, false),
                            deviceUser.spDeviceUser.broadcastReceiverName)
                    } else {
                        return@launch
                    }
                }
                is DomainResult.Failure -> return@launch
            }
        }

        // Cache the successful auth result while scraping
        if (GlobalState.enabled && loginResult is LoginResult.Success) {
            Timber.d("In scraping. Cached $authType success auth result.")
            GlobalState.setCurrent(loginResult)
        }

        AuthFlowManager.handleAuthResult(authFlowManager, requestId, result, loginResult !is LoginResult.Success)
        }
    }
}
