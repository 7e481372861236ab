/*
 * Identity mapper for server-time responses that returns its input unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.SPlusGetServerTimeResponse

object ServerTimeResponseIdentity : (SPlusGetServerTimeResponse) -> SPlusGetServerTimeResponse {
    override fun invoke(response: SPlusGetServerTimeResponse): SPlusGetServerTimeResponse = response
}
