/*
 * Decides whether a server error should raise the system error popup by counting matching errors
 * inside a five-minute window, saved in SystemErrorInfoRepository as a "count,millis" string. Only
 * ServerError.SolHost errors are counted, and only when their code starts with "BXM" and their
 * trxCd is one of the two listed values. Any other error returns false and leaves the stored
 * string unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.error.DomainError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.repository.SystemErrorInfoRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class IsSystemErrorPopupUseCase @Inject constructor(
    private val systemErrorInfoRepository: SystemErrorInfoRepository,
) {
    suspend operator fun invoke(error: DomainError): Boolean {
        // 시스템 에러 카운트 정보 조회
        val systemErrorInfo = systemErrorInfoRepository.getSystemErrorInfo()

        val solHostError = error as? ServerError.SolHost ?: return false

        if(!solHostError.code.startsWith("BXM")) {
            return false
        }

        val targetError = listOf(
            "ESMSP5701A01",
            "ESMSP5902A02"
        ).firstOrNull { it == solHostError.trxCd }

        // 해당 전문이 타겟인지 아닌지
        if (targetError.isNullOrBlank()) {
            return false
        }

        // These defaults start a new run at count 1, stamped with the current time, when nothing
        // is stored or the window has expired.
        var currentCount = 1
        var currentMillis = System.currentTimeMillis()

        // value 계산
        if (systemErrorInfo != null) {
            val splitSystemErrorInfos = systemErrorInfo.split(",")
            val value = splitSystemErrorInfos[0]
            val timeMillis = splitSystemErrorInfos[1]
            val valueInt = value.toInt()

            // calendar 생성
            val calendar = Calendar.getInstance()
            calendar.time = Date(timeMillis.toLong())
            calendar.add(Calendar.MINUTE, 5)
            val lastMillisDate = calendar.time

            // 마지막 갱신 시간으로부터 5분이 지나지 않은 경우
            if (Date(currentMillis).before(lastMillisDate)) {
                currentCount = valueInt + 1
                // Keeping the stored timestamp means the window runs from the first error of the
                // run, not the latest. For example, "2,1000" read within five minutes of 1000
                // becomes "3,1000" and returns true, since the popup needs a count of at least 3.
                currentMillis = timeMillis.toLong()
            }
        }

        val isErrorPopup = currentCount >= 3

        // 시스템 에러 카운트 정보 수정
        systemErrorInfoRepository.setSystemErrorInfo("$currentCount,$currentMillis")

        return isErrorPopup
    }
}

// SystemErrorInfo format : 값 + "," + 마지막 갱신 시간
