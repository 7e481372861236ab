/*
 * Bundles the resume and pause session timer use cases in one injectable holder.
 */
package com.selrilia.domain.usecase

import javax.inject.Inject

class LifecycleSessionTimerUseCase @Inject constructor(
    val resumeSessionTimer: ResumeSessionTimerUseCase,
    val pauseSessionTimer: PauseSessionTimerUseCase,
)
