/*
 * Returns the given life transaction response unchanged, as an identity function.
 */
package unnamed

import com.selrilia.data.remote.model.LifeTransactionResponse

val LifeTransactionResponseMapper: (LifeTransactionResponse) -> LifeTransactionResponse = { body -> body }
