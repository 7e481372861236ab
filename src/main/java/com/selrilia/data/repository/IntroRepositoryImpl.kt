package com.selrilia.data.repository

import com.selrilia.data.local.IntroLocalDataSource
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toLocalData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.remote.IntroRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.IntroModel
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.repository.IntroRepository
import javax.inject.Inject

class IntroRepositoryImpl @Inject constructor(
    private val introRemoteDataSource: IntroRemoteDataSource,
    private val introLocalDataSource: IntroLocalDataSource
) : IntroRepository {

    override suspend fun fetchIntro(deviceUserRowId: String): DomainResult<IntroModel> {
        return when (val result = introRemoteDataSource.fetchIntro(deviceUserRowId)) {
            is ApiResult.Success -> {
                // The response is stored before the model is returned, and only on success; a
                // failure leaves any earlier stored intro data as it was.
                introLocalDataSource.setIntroData(result.value.toLocalData())
                DomainResult.Success(result.value.toModel())
            }
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override suspend fun fetchSPlusIntro(): DomainResult<SPlusIntroModel> {
        // The flag is set to true before the request, so it stays true even when the fetch fails.
        introLocalDataSource.isEmergencyLoginEnabled = true
        return when (val result = introRemoteDataSource.fetchSPlusIntro()) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override fun getStoreAppVersion(): String {
        return introLocalDataSource.getStoreAppVersion()
    }

    override fun isEmergencyLoginEnabled(): Boolean {
        return introLocalDataSource.isEmergencyLoginEnabled
    }

    /**
     * Stores the flag that isProcessDone later reads back from the same local source.
     */
    override fun setProcessDone(done: Boolean) {
        introLocalDataSource.isProcessDone = done
    }

    override fun isProcessDone(): Boolean {
        return introLocalDataSource.isProcessDone
    }

    override fun getShsignPreLoadingUrl(): String {
        return introLocalDataSource.getShsignPreLoadingUrl()
    }
}
