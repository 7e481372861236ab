/*
 * Singleton identity function that returns the SAuthResponse it receives unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.SAuthResponse

object IdentityPassThroughLambda : (SAuthResponse) -> SAuthResponse {
    override fun invoke(response: SAuthResponse): SAuthResponse = response
}
