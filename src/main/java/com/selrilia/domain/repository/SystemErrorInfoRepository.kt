/*
 * Stores, reads and clears a single system error info string, all as suspending calls.
 */
package com.selrilia.domain.repository

interface SystemErrorInfoRepository {
    suspend fun getSystemErrorInfo(): String
    suspend fun setSystemErrorInfo(errorInfo: String)
    suspend fun resetSystemErrorInfo()
}
