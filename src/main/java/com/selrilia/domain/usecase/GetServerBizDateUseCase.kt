/*
 * Fetches the server business date as a string in the requested format and folds the repository's
 * DomainResult into a two-case Output. Success is produced only for a non-empty string.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.ServerDateTimeRepository
import javax.inject.Inject

/**
 * 서버 업무일자를 조회하는 UseCase입니다.
 *
 * 응답형식(String)변경 옵션이 가능하여 date 외의 시간 단위 조회도 가능합니다.
 *   - timestamp : yyyyMMddHHmmss
 *   - date : yyyyMMdd
 *   - time : HHmmss
 */
class GetServerBizDateUseCase @Inject constructor(
    private val serverDateTimeRepository: ServerDateTimeRepository,
) {

    private val DEFAULT_DATE_FORMAT = "yyyyMMddHHmmss"

    sealed class Output {
        data class Success(val date: String) : Output()
        data object Empty : Output()
    }

    suspend operator fun invoke(
        dtFormat: String = DEFAULT_DATE_FORMAT
    ): Output {
        return when (val result = serverDateTimeRepository.getServerBizDate(dtFormat = dtFormat)) {
            is DomainResult.Success -> {
                // An empty string from a successful call counts as Empty, so Success never holds
                // an empty date.
                if (result.data.isNotEmpty()) Output.Success(result.data) else Output.Empty
            }
            is DomainResult.Failure -> {
                // The failure detail is dropped, so callers cannot tell an error apart from an
                // empty answer.
                Output.Empty
            }
        }
    }
}
