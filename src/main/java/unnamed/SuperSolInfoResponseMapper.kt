/*
 * Returns the given SuperSol info list response unchanged, as an identity function.
 */
package unnamed

import com.selrilia.data.remote.model.InfoInBoxSuperSolListResponse

val SuperSolInfoResponseMapper: (InfoInBoxSuperSolListResponse) -> InfoInBoxSuperSolListResponse = { body -> body }
