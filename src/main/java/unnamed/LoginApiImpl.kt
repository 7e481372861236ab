/*
 * Implements LoginApi by passing each login, session-extension and logout request straight to the
 * injected LoginService. Every method moves the call onto Dispatchers.IO and returns the service's
 * Result unchanged, with no mapping of payloads or responses. The methods share no state beyond
 * that service and need no call order.
 */
package unnamed

import com.selrilia.data.remote.model.ExtendSessionRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SAuthLoginRequest
import com.selrilia.data.remote.model.SAuthLoginResponse
import com.selrilia.data.remote.model.ShinhanCertLoginRequest
import com.selrilia.data.remote.model.ShinhanCertLoginResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpAlimiPinLoginRequest
import com.selrilia.data.remote.model.SpAlimiPinLoginResponse
import com.selrilia.data.remote.model.TestCiLoginRequest
import com.selrilia.data.remote.model.TestCiLoginResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.http.Body

/**
 * The constructor-injected service is the only dependency, so callers can use this class without
 * knowing which dispatcher the work needs.
 */
class LoginApiImpl @Inject constructor(
    private val local: LoginService,
) : LoginApi {

    // Each call runs the remote request on the IO dispatcher.
    override suspend fun loginWithTestCi(@Body payload: SolRequestPayload<TestCiLoginRequest>): Result<SolResponsePayload<ModelAndJsonData<TestCiLoginResponse>>> {
        // withContext suspends the caller until the block finishes and returns its value, here the
        // service's Result. Anything thrown inside the block is rethrown to the caller, and
        // cancelling the caller cancels the block.
        return withContext(Dispatchers.IO) {
            local.loginWithTestCi(payload)
        }
    }

    override suspend fun loginWithAlimiPinForSpUser(payload: SolRequestPayload<SpAlimiPinLoginRequest>): Result<SolResponsePayload<ModelAndJsonData<SpAlimiPinLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            local.loginWithAlimiPinForSpUser(payload)
        }
    }

    override suspend fun loginWithAlimiPinForLegacyUser(payload: SolRequestPayload<LegacyAlimiPinLoginRequest>): Result<SolResponsePayload<ModelAndJsonData<LegacyAlimiPinLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            local.loginWithAlimiPinForLegacyUser(payload)
        }
    }

    override suspend fun loginWithShinhanCert(payload: SolRequestPayload<ShinhanCertLoginRequest>): Result<SolResponsePayload<ModelAndJsonData<ShinhanCertLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            local.loginWithShinhanCert(payload)
        }
    }

    override suspend fun loginWithSAuth(payload: SolRequestPayload<SAuthLoginRequest>): Result<SolResponsePayload<ModelAndJsonData<SAuthLoginResponse>>> {
        return withContext(Dispatchers.IO) {
            local.loginWithSAuth(payload)
        }
    }

    /**
     * The response body is typed Unit, so only the SolResponsePayload envelope carries information
     * back.
     */
    override suspend fun extendLoginSession(payload: SolRequestPayload<ExtendSessionRequest>): Result<SolResponsePayload<Unit>> {
        return withContext(Dispatchers.IO) {
            local.extendLoginSession(payload)
        }
    }

    /**
     * Both the request and the response bodies are typed Unit, so logout sends and receives only
     * the envelope fields.
     */
    override suspend fun logout(payload: SolRequestPayload<Unit>): Result<SolResponsePayload<Unit >> {
        return withContext(Dispatchers.IO) {
            local.logout(payload)
        }
    }
}
