package com.selrilia.domain

import com.selrilia.domain.error.DomainError

/**
 * Result of a repository or use case call: the data, or the DomainError that stopped it.
 */
sealed class DomainResult<out DATA> {

    data class Success<out DATA>(val data: DATA) : DomainResult<DATA>()

    data class Failure(val error: DomainError) : DomainResult<Nothing>()

    inline fun onSuccess(action: (DATA) -> Unit): DomainResult<DATA> {
        if (this is Success) action(data)
        return this
    }

    inline fun onFailure(action: (DomainError) -> Unit): DomainResult<DATA> {
        if (this is Failure) action(error)
        return this
    }
}
