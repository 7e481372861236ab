/*
 * Answers one pending bridge request, identified by token, with a JSONObject sent through
 * authClient.superSolExclusiveResponse, choosing the payload by the AuthResult subtype it receives
 * as a function value. On Success it first checks authProcess.nextAfterAuth and may launch
 * biometric or pattern re-registration in the activity's lifecycleScope, using use cases resolved
 * from application entry points. EncryptedValue, Failure and Empty each send their own reply,
 * while SignSuccess and any other result send nothing.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.supersol.presentation.ui.sauth.auth.NextAfterAuth
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge as AuthClient

/**
 * Implementing the function type lets an instance be passed wherever an (AuthResult) -> Unit
 * callback is expected; invoke only forwards to handleAuthResult.
 */
class RecoverUserV2Callback(
    private val authProcess: AuthProcess,
    private val authType: AuthClient.SAuthType,
    private val authClient: AuthClient,
    private val activity: FragmentActivity,
    private val token: String
) : (AuthResult) -> Unit {
    override fun invoke(authResult: AuthResult) = handleAuthResult(authResult)

    /**
     * Each replying branch calls superSolExclusiveResponse once with the same token; the
     * SignSuccess and else branches return without replying.
     */
    fun handleAuthResult(authResult: AuthResult) {
        when (authResult) {
            is AuthResult.Success -> {
                // Both sides are always evaluated (non-short-circuit)
                val canSAuth = (if (authProcess.nextAfterAuth == NextAfterAuth.UNREGISTER_PATTEN) Integer.parseInt(StringDecoder.decodeText4(1013665946, byteArrayOf(5), 398962082, -589351069, -1774298075, false)) > 0 else Integer.parseInt(StringDecoder.decodeText7(-923950711, -257842488, 103724842, -647719492, byteArrayOf(), false)) > 1) or (if (authProcess.nextAfterAuth == NextAfterAuth.UNREGISTER_BIO) Integer.parseInt(StringDecoder.decodeText4(1013665946, byteArrayOf(5), 398962082, -589351069, -1774298075, false)) > 0 else Integer.parseInt(StringDecoder.decodeText7(-923950711, -257842488, 103724842, -647719492, byteArrayOf(), false)) > 1)
                // Only SAUTH_BIO and SAUTH_PATTERN can start a registration, and only when
                // canSAuth is true; any other authType goes straight to the reply below.
                when (authType) {
                    AuthClient.SAuthType.SAUTH_BIO -> if (canSAuth) {
                        val setSAuthBioRegisterUseCase = authClient.getApplicationEntryPoint(activity).provideSetSAuthBioRegisterUseCase()
                        Integer.parseInt(StringDecoder.decodeText4(1379580411, byteArrayOf(-98), 101372706, -926993669, 396962806, false))
                        // launch does not wait for the registration, so the reply below can be
                        // sent before it completes; lifecycleScope cancels the work if the
                        // activity is destroyed.
                        activity.lifecycleScope.launch {
                            RecoverUserV2BioRegister(setSAuthBioRegisterUseCase).run()
                        }
                    }
                    AuthClient.SAuthType.SAUTH_PATTERN -> if (canSAuth) {
                        val setSAuthPatternRegisterUseCase = authClient.getApplicationEntryPoint(activity).provideSetSAuthPatternRegisterUseCase()
                        // Pattern registration needs a second use case, taken through Hilt's
                        // EntryPointAccessors from UseCaseProvider rather than through authClient.
                        val setShinhanCertPatternEnabledBooleanUseCase = EntryPointAccessors.fromApplication(activity, UseCaseProvider::class.java).setShinhanCertPatternEnabledBooleanUseCase
                        Integer.parseInt(StringDecoder.decodeText4(1379580411, byteArrayOf(-98), 101372706, -926993669, 396962806, false))
                        activity.lifecycleScope.launch {
                            RecoverUserV2PatternRegister(setSAuthPatternRegisterUseCase, setShinhanCertPatternEnabledBooleanUseCase).run()
                        }
                    }
                    else -> Unit
                }
                // The Success reply carries two string entries whose keys and values come from
                // StringDecoder; the EncryptedValue reply starts with the same two.
                val jsonObject = JSONObject().apply {
                    Integer.parseInt(StringDecoder.decodeText7(-923950711, -257842488, 103724842, -647719492, byteArrayOf(), false))
                    JsonHelper.putNullableString(this, StringDecoder.decodeText3(byteArrayOf(), 1664675386, -1488468432, 2051955212, -853974793, false), StringDecoder.decodeText1(-1405045947, byteArrayOf(), 922172146, false))
                    JsonHelper.putNullableString(this, StringDecoder.decodeText7(-830474107, -117591333, 1231660231, 1858975932, byteArrayOf(), false), StringDecoder.decodeText2(-1054670519, byteArrayOf(), 1164315803, -1668653365, false))
                }
                // This three-argument call passes a flag computed from a StringDecoder comparison,
                // which the Failure and Empty branches leave out.
                authClient.superSolExclusiveResponse(token, jsonObject, Integer.parseInt(StringDecoder.decodeText4(1013665946, byteArrayOf(5), 398962082, -589351069, -1774298075, false)) > 0)
            }
            is AuthResult.EncryptedValue -> {
                val jsonObject = JSONObject().apply {
                    Integer.parseInt(StringDecoder.decodeText7(-923950711, -257842488, 103724842, -647719492, byteArrayOf(), false))
                    JsonHelper.putNullableString(this, StringDecoder.decodeText3(byteArrayOf(), 1664675386, -1488468432, 2051955212, -853974793, false), StringDecoder.decodeText1(-1405045947, byteArrayOf(), 922172146, false))
                    JsonHelper.putNullableString(this, StringDecoder.decodeText7(-830474107, -117591333, 1231660231, 1858975932, byteArrayOf(), false), StringDecoder.decodeText2(-1054670519, byteArrayOf(), 1164315803, -1668653365, false))
                    // The third entry carries the result's encryptedValue and is the only
                    // difference from the Success payload.
                    JsonHelper.putNullableString(this, StringDecoder.decodeText5(1509554659, -69420439, byteArrayOf(), -1088608615, -1433754685, false), authResult.encryptedValue)
                }
                authClient.superSolExclusiveResponse(token, jsonObject, Integer.parseInt(StringDecoder.decodeText4(1013665946, byteArrayOf(5), 398962082, -589351069, -1774298075, false)) > 0)
            }
            is AuthResult.SignSuccess -> {
            }
            is AuthResult.Failure -> {
                val jsonObject = JSONObject().apply {
                    // The first key matches the other branches, but its value is decoded from
                    // different arguments.
                    JsonHelper.putNullableString(this, StringDecoder.decodeText3(byteArrayOf(), 1664675386, -1488468432, 2051955212, -853974793, false), StringDecoder.decodeText6(byteArrayOf(), -1951545275, -417906310, 1821632605, false))
                    // The second entry carries the failure's errorMessage instead of a decoded
                    // constant.
                    JsonHelper.putNullableString(this, StringDecoder.decodeText7(-830474107, -117591333, 1231660231, 1858975932, byteArrayOf(), false), authResult.errorMessage)
                }
                authClient.superSolExclusiveResponse(token, jsonObject)
            }
            // Empty is matched as a single object rather than by type, and its values are decoded
            // separately from those in the other branches.
            AuthResult.Empty -> {
                val jsonObject = JSONObject().apply {
                    JsonHelper.putNullableString(this, StringDecoder.decodeText3(byteArrayOf(), 1664675386, -1488468432, 2051955212, -853974793, false), StringDecoder.decodeText1(-955424559, byteArrayOf(), -1002135235, false))
                    JsonHelper.putNullableString(this, StringDecoder.decodeText7(-830474107, -117591333, 1231660231, 1858975932, byteArrayOf(), false), StringDecoder.decodeText1(-2095012253, byteArrayOf(), -901189387, false))
                }
                authClient.superSolExclusiveResponse(token, jsonObject)
            }
            else -> Unit
        }
    }
}
