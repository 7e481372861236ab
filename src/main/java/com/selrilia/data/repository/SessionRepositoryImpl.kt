package com.selrilia.data.repository

import com.selrilia.data.local.IntroLocalDataSource
import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.SessionRepository
import javax.inject.Inject

/**
 * 세션 및 사용자 관련 캐시를 일괄적으로 초기화하는 Repository 구현체
 */
class SessionRepositoryImpl @Inject constructor(
    private val introLocalDataSource: IntroLocalDataSource, // Intro 데이터 캐시
    private val loginUserLocalDataSource: LoginUserLocalDataSource, // 로그인 사용자 캐시
    private val deviceUserRepository: DeviceUserRepository // 디바이스 사용자 정보 접근
) : SessionRepository {

    /**
     * 모든 관련 캐시를 초기화
     *
     * - Intro 캐시
     * - 기기 사용자 정보 캐시
     * - 로그인 사용자 캐시
     */
    override fun clearSession() {
        // Caches are cleared in this order with no error handling, so an exception from one
        // clearCache leaves the later caches uncleared.
        introLocalDataSource.clearCache()
        deviceUserRepository.clearCache()
        loginUserLocalDataSource.clearCache()
    }
}
