package com.selrilia.domain.repository

/**
 * Single synchronous call that returns nothing to confirm the session was cleared.
 */
interface SessionRepository {

        // 세션 만료 클리어
        fun clearSession()

}
