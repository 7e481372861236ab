package com.selrilia.domain.model

import kotlin.time.Duration

/**
 * Sealed, so a when over Success, Wait and Block needs no else branch.
 */
sealed class ServiceEntranceResultModel {

    /** 대기 없이 통과한 상태 */
    data object Success : ServiceEntranceResultModel()

    /** 대기열 대기 상태 */
    data class Wait(
        val isFirst: Boolean,
        val remainingTime: Duration,
        val remainingPersonCount: Int,
    ) : ServiceEntranceResultModel()

    /** 차단된 상태 */
    data class Block(val notice: String?) : ServiceEntranceResultModel()
}
