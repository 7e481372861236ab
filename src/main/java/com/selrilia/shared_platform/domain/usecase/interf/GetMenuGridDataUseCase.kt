/*
 * Suspending callable contract that loads the menu grid list from a full URL.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import com.selrilia.shared_platform.domain.model.ResponseMenuGridList

interface GetMenuGridDataUseCase {
    suspend operator fun invoke(fullUrl: String): ResponseMenuGridList
}
