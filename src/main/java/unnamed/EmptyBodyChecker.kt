/*
 * Identity function for EmptyBody that returns the given body itself.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody

object EmptyBodyChecker : (EmptyBody) -> EmptyBody {
    override fun invoke(body: EmptyBody): EmptyBody = body
}
