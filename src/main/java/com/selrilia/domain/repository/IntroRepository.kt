package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.IntroModel
import com.selrilia.domain.model.SPlusIntroModel

interface IntroRepository {
    /**
     * Mutable, so callers can set this flag as well as read it.
     */
    var isProcessDone: Boolean

    // intro 조회
    suspend fun fetchIntro(deviceUserRowId: String): DomainResult<IntroModel>

    // intro 조회
    suspend fun fetchSPlusIntro(): DomainResult<SPlusIntroModel>

    /**
     * Nullable, so callers must handle a missing value.
     */
    val shSignPreLoadingUrl:String?

    val storeAppVersion:String?

    val isEmergencyLoginEnabled:Boolean
}
