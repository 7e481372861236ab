package com.selrilia.data.repository

import com.selrilia.data.mapper.toModel
import com.selrilia.data.security.TelsaRixManager
import com.selrilia.domain.model.SecurityModel
import com.selrilia.domain.repository.SecurityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class SecurityRepositoryImpl @Inject constructor(
    private val telsaRixManager: TelsaRixManager
) : SecurityRepository {
    override suspend fun scanVirus() {
        telsaRixManager.scanVirus()
    }

    /**
     * The interval is passed through unchanged, so its unit is whatever TelsaRixManager uses.
     */
    override fun startCheckingRemoteAccess(interval: Int) {
        return telsaRixManager.startCheckingRemoteAccess(interval)
    }

    override fun stopCheckingRemoteAccess() {
        telsaRixManager.stopCheckingRemoteAccess()
    }

    /**
     * Maps each status emitted by TelsaRixManager to the domain model, one for one, like map.
     */
    override fun getSecurityStatus(): Flow<SecurityModel> = telsaRixManager.securityStatusFlow.transform {
        emit(it.toModel())
    }

    /**
     * Stopping security checks here means unloading the engine.
     */
    override fun killSecurityCheckProcess() {
        telsaRixManager.unloadEngine()
    }
}
