/*
 * Declares one suspend call that fetches a sample card transaction list wrapped in DomainResult.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SampleCardTransListModel

interface SPlusSampleRepository {
    suspend fun getCardTransList(): DomainResult<SampleCardTransListModel>
}
