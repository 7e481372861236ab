/*
 * Suspending callable contract that loads one screen grid item from a full URL.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem

interface GetScreenGridDataUseCase {
    suspend operator fun invoke(fullUrl: String): ResponseScreenGridItem
}
