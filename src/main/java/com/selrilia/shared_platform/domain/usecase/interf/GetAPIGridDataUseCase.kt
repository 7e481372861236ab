/*
 * Suspending callable contract that loads one API grid item from a full URL.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem

interface GetAPIGridDataUseCase {
    suspend operator fun invoke(fullUrl: String): ResponseApiGridItem
}
