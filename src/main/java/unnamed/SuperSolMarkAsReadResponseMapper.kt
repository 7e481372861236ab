/*
 * Returns the given empty body unchanged, as an identity mapping for mark-as-read.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody

val SuperSolMarkAsReadResponseMapper: (EmptyBody) -> EmptyBody = { body -> body }
