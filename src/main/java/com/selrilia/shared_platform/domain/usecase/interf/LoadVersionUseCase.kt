/*
 * Suspending callable contract for version loading. It takes callbacks and an incoming result
 * flow, and returns a flow of Boolean and optional Exception pairs.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow

interface LoadVersionUseCase {
    /**
     * getVersionInfoSuccess turns a fetched item list into a string-keyed map or an Exception, and
     * load accepts that same map type with a Boolean flag.
     */
    suspend operator fun invoke(
        getVersionInfoSuccess: (List<ResponseVersionInfoItem>) -> Pair<ConcurrentHashMap<String, ResponseVersionInfoItem>?, Exception?>?,
        getVersionInfoFail: () -> Unit,
        load: (ConcurrentHashMap<String, ResponseVersionInfoItem>, Boolean) -> Unit,
        resultFlow: Flow<Pair<Boolean, Exception?>>,
    ): Flow<Pair<Boolean, Exception?>>
}
