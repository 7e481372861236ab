/*
 * Returns the repository's Smail preview flag without suspending, and the repository property here
 * is public.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AlimiCompatRepository
import javax.inject.Inject

class GetSmailPreviewUseCase @Inject constructor(
    val repository: AlimiCompatRepository
) {

    operator fun invoke(): Boolean {
        return repository.isSmailPreviewEnabled()
    }
}
