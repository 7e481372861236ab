/*
 * Returns the given LifeInfoResponse as is, so callers get the same instance.
 */
package unnamed

import com.selrilia.data.remote.model.LifeInfoResponse

object LifeInBoxUnreadCountIdentityMapper :
    (LifeInfoResponse) -> LifeInfoResponse {

    override fun invoke(api: LifeInfoResponse): LifeInfoResponse = api
}
