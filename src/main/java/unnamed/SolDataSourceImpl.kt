/*
 * Implements SolDataSource by passing each payload unchanged to the injected SolLocalSource and
 * returning the ApiResult it produces as is. The class keeps no state beyond that one local
 * source, so the calls need no set order.
 */
package unnamed

import com.selrilia.data.remote.AddLoginTypeNotification
import com.selrilia.data.remote.api.sample.SampleDataSession
import com.selrilia.data.remote.model.SAuthPinSimpleTokenCancel
import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.SAuthPinValidation
import com.selrilia.data.remote.model.SAuthRequest
import com.selrilia.data.remote.model.SAuthResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selrilia.data.remote.model.ApiResult

// Each request is handed to the local source on the IO dispatcher.
class SolDataSourceImpl @Inject constructor(
    val localSource: SolLocalSource,
) : SolDataSource {
    override suspend fun setTestSessionData(payload: SolRequestPayload<SampleDataSession>): ApiResult<SolResponsePayload<Unit>> {
        // withContext suspends the caller until the local call completes, so blocking work inside
        // it stays off the caller's thread. An exception thrown there propagates out rather than
        // being wrapped in an ApiResult here.
        return withContext(Dispatchers.IO) {
            localSource.setTestSessionData(payload)
        }
    }

    override suspend fun getCertRef(payload: SolRequestPayload<SAuthRequest>): ApiResult<SolResponsePayload<SAuthResponse>> {
        // Takes the same SAuthRequest payload type as requestSAuth; the two differ only in which
        // local method receives it.
        return withContext(Dispatchers.IO) {
            localSource.getCertRef(payload)
        }
    }

    override suspend fun requestSAuth(payload: SolRequestPayload<SAuthRequest>): ApiResult<SolResponsePayload<SAuthResponse>> {
        return withContext(Dispatchers.IO) {
            localSource.requestSAuth(payload)
        }
    }

    override suspend fun requestSAuthPinValidation(payload: SolRequestPayload<SAuthPinValidation>): ApiResult<SolResponsePayload<SAuthPinValidateResponse>> {
        // The response type here is SAuthPinValidateResponse, where the setter-style calls return
        // Unit.
        return withContext(Dispatchers.IO) {
            localSource.requestSAuthPinValidation(payload)
        }
    }

    override suspend fun requestSAuthPinSimpleTokenCancel(payload: SolRequestPayload<SAuthPinSimpleTokenCancel>): ApiResult<SolResponsePayload<Unit>> {
        return withContext(Dispatchers.IO) {
            localSource.requestSAuthPinSimpleTokenCancel(payload)
        }
    }

    /**
     * Like setTestSessionData and the token cancel call, this returns a Unit-typed response
     * payload.
     */
    override suspend fun requestAddLoginTypeNotification(payload: SolRequestPayload<AddLoginTypeNotification>): ApiResult<SolResponsePayload<Unit>> {
        return withContext(Dispatchers.IO) {
            localSource.requestAddLoginTypeNotification(payload)
        }
    }
}
