/*
 * Serves the sample card-transaction list as a fixed model built in memory and wraps it in
 * Success. No remote request is made.
 */
package com.selrilia.data.repository

import com.selrilia.data.remote.SPlusSampleRemoteDataSource
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SampleCardTransListModel
import com.selrilia.domain.repository.SPlusSampleRepository

import javax.inject.Inject

class SPlusSampleRepositoryImpl @Inject constructor(
    private val remoteDataSource: SPlusSampleRemoteDataSource,
) : SPlusSampleRepository {
    override suspend fun getCardTransList(): DomainResult<SampleCardTransListModel> {
        // One item whose six fields are all empty strings, plus an empty next-query key.
        val model = SampleCardTransListModel(
            listOf(
                SampleCardTransListModel.Item(
                    "", "", "", "", "", ""
                )
            ), ""
        )
        return DomainResult.Success(model)
    }
}
