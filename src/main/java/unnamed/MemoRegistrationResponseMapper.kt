/*
 * Returns the given memo registration response unchanged, as an identity function.
 */
package unnamed

import com.selrilia.data.remote.model.MemoRegistrationResponse

val MemoRegistrationResponseMapper: (MemoRegistrationResponse) -> MemoRegistrationResponse = { body -> body }
