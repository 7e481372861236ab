package com.selrilia.data.repository

import com.selrilia.data.local.SessionTimer
import com.selrilia.data.mapper.sessionDataToModel
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * 세션 타이머 상태를 관리하는 Repository 구현체
 *
 * 타이머 상태를 Flow 형태로 제공하며, 타이머 시작/종료/일시정지 등의 명령을 내릴 수 있습니다.
 */
class SessionTimerRepositoryImpl @Inject constructor(
    private val sessionManager: SessionTimer // 실제 세션 타이머 로직을 담당
) : SessionTimerRepository {

    /**
     * 세션 타이머 상태를 관찰할 수 있는 Flow 제공
     *
     * - DataLayer의 SessionTimerStateData → DomainLayer의 SessionTimerStateModel로 변환
     */
    override fun getSessionTimerState(): Flow<SessionTimerStateModel> {
        // Each call builds a separate StateFlow in its own scope, which is not tied to the
        // caller's lifecycle. WhileSubscribed() has no timeout, so upstream collection stops as
        // soon as the last subscriber leaves. The initial value is mapped from the current state,
        // so a new subscriber gets a model immediately.
        return sessionManager.sessionTimerStateFlow
            .mapLatest(::sessionDataToModel)
            .stateIn(
                CoroutineScope(Job()),               // 별도 스코프 사용
                started = SharingStarted.WhileSubscribed(), // 구독 중일 때만 활성화
                initialValue = sessionDataToModel(sessionManager.sessionTimerStateFlow.value) // 초기값 설정
            )
    }

    /**
     * 타이머 시작 요청
     */
    override fun startSessionTimer() {
        sessionManager.startSessionTimer()
    }

    /**
     * 타이머 연장 요청
     */
    override fun extendSessionTimer() {
        sessionManager.extendSessionTimer()
    }

    /**
     * 타이머 강제 종료 요청
     */
    override fun killSessionTimer() {
        sessionManager.killSessionTimer()
    }

    /**
     * 타이머 일시정지 요청
     */
    override fun pauseSessionTimer() {
        sessionManager.pauseSessionTimer()
    }

    /**
     * 타이머 재개 요청
     */
    override fun resumeSessionTimer() {
        sessionManager.resumeSessionTimer()
    }

    /**
     * 타이머 준비 요청
     */
    override fun readySessionTimer() {
        sessionManager.readySessionTimer()
    }
}
