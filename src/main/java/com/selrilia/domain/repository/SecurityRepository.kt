package com.selrilia.domain.repository

import com.selrilia.domain.model.SecurityModel
import kotlinx.coroutines.flow.Flow

/**
 * The device security checks: virus scan, remote-control watch and their reported status.
 */
interface SecurityRepository {
    suspend fun scanVirus()
    fun startCheckingRemoteAccess(interval: Int)
    fun stopCheckingRemoteAccess()
    fun getSecurityStatus(): Flow<SecurityModel>
    fun killSecurityCheckProcess()
}
