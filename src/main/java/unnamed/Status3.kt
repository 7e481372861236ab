/*
 * Sealed states Idle, Loading and Failure, where only Failure carries data, a DomainError.
 */
package unnamed

import com.selrilia.domain.error.DomainError

          internal sealed class Status3 {

          data object Idle : Status3()

          data object Loading : Status3()

          data class Failure(val error: DomainError) : Status3()
        }
