/*
 * Sealed outcome of a registration: Success, Cancel, or Failure carrying the DomainError that
 * caused it.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister

import com.selrilia.domain.error.DomainError

sealed class SAuthRegisterResult {
    data object Success : SAuthRegisterResult()
    data object Cancel : SAuthRegisterResult()
    data class Failure(val error: DomainError) : SAuthRegisterResult()
}
