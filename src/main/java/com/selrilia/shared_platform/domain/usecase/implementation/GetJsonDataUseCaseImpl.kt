/*
 * Exposes the repository's raw JSON fetch as a use case and returns the Retrofit response without
 * parsing it.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.GetJsonDataUseCase

import okhttp3.ResponseBody

import retrofit2.Response

class GetJsonDataUseCaseImpl(
    private val repository: Repository = Module.provideRepository()
) : GetJsonDataUseCase {
    /**
     * The caller must check the response status and read the body itself, because it arrives
     * unparsed.
     */
    override suspend operator fun invoke(fullUrl: String): Response<ResponseBody> = repository.getJsonData(fullUrl)
}
