/*
 * Loads the S+ intro and the app intro concurrently and reduces them to one Output: the app intro
 * model when both succeed, or a FetchError naming the server type tied to the failed call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.IntroModel
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.IntroRepository

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 인트로 데이터 가져오기.
 * - 쓰신뱅크(S+) : 인트로 정보
 * - 앱 : 인트로 정보
 */
class FetchIntroUseCase @Inject constructor(
    private val introRepository: IntroRepository,
    private val deviceUserRepository: DeviceUserRepository
) {

    suspend operator fun invoke(): Output = coroutineScope {
        // Both requests start before either is awaited, so they run in parallel; inside
        // coroutineScope, an exception in one cancels the other.
        val sPlusIntroAsync = async { introRepository.fetchSPlusIntro() }
        val appIntroAsync = async {
            // A missing device user row id is still sent, as an empty string, instead of skipping
            // the call.
            introRepository.fetchIntro(deviceUserRepository.getDeviceUserRowId() ?: "")
        }

        // The S+ result is checked first, so when both fail the SHARED_PLATFORM error is reported;
        // on success the S+ data itself is discarded.
        when (val sPlusResult = sPlusIntroAsync.await()) {
            is DomainResult.Success -> when (val introResult = appIntroAsync.await()) {
                is DomainResult.Success -> {
                    Output.Item(introResult.data)
                }
                is DomainResult.Failure -> {
                    Output.FetchError(IntroServerType.SUPERSOL, introResult.error)
                }
            }
            is DomainResult.Failure -> Output.FetchError(IntroServerType.SHARED_PLATFORM, sPlusResult.error)
        }
    }

    sealed class Output {
        data class Item(val model: IntroModel): Output()
        data class FetchError(val serverType: IntroServerType, val cause: DomainError): Output()
    }

}
