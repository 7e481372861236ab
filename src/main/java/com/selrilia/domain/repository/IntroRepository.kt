package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.IntroModel
import com.selrilia.domain.model.SPlusIntroModel

interface IntroRepository {
    /**
     * Callers can set this flag as well as read it.
     */
    fun isProcessDone(): Boolean
    fun setProcessDone(done: Boolean)

    // intro 조회
    suspend fun fetchIntro(deviceUserRowId: String): DomainResult<IntroModel>

    // intro 조회
    suspend fun fetchSPlusIntro(): DomainResult<SPlusIntroModel>

    fun getShsignPreLoadingUrl(): String

    fun getStoreAppVersion(): String

    fun isEmergencyLoginEnabled(): Boolean
}
