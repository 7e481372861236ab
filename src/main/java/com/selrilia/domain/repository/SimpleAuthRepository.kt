/*
 * Declares one synchronous call with no return value, so callers get no result to check when
 * unregistering the client.
 */
package com.selrilia.domain.repository

interface SimpleAuthRepository {

    // 손쉬운인증 unregisterClient
    fun unregisterClient()
}
