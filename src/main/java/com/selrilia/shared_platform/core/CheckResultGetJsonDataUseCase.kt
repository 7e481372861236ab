/*
 * Looks up the version entry stored under one key and builds a content URL for it from a decoded
 * domain, choosing the development or production domain. It then fetches that URL through the
 * VersionManager use case that matches the entry's meta category code. Success hands the response
 * to getJsonDataSuccess on Dispatchers.Default. Failure calls getJsonDataFail and emits (false,
 * exception) on resultFlow.
 */
package com.selrilia.shared_platform.core

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import com.selrilia.shared_platform.domain.usecase.implementation.GetNewMetaDataUseCaseImpl
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

internal suspend fun checkResultGetJsonDataUseCase(
    manager: VersionManager,
    data: ConcurrentHashMap<String, ResponseVersionInfoItem>,
    key: String,
    isDevelopment: Boolean
) {
    // A missing key or a null code returns at once, so nothing is fetched and nothing is emitted
    // on resultFlow for this key.
    val value = data[key] ?: return
    val dataCode = value.code ?: return

    // URL building sits inside runCatching too, so an exception while decoding the domain takes
    // the same onFailure path as a failed fetch.
    val result = runCatching {
        val url = if (isDevelopment) {
            //if version is dev, apply the decoded default domain
            val domain = SHSPCommonUtil.decodeDomain("")
            VersionManager.getFullUrl(domain, key)
        } else {
            //if version is prod, apply domain and url elements both.
            //return "${contentsDomain}${url}" type
            val domain = SHSPCommonUtil.decodeDomain(VersionManager.contentsDomain)
            val fullUrl = VersionManager.getFullUrl(domain ?: "", key)
            SHSPLog.d("", "$dataCode, url = $fullUrl")
            fullUrl
        }
        // Codes are checked in order: APP_LINK, the SCREEN_* codes, MENU, SCENARIO, then the API_*
        // codes.
        if (dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.APP_LINK.code) {
            manager.getAppLinkGridDataUseCase(url)
        } else if (dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCREEN_BANK.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCREEN_CARD.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCREEN_INVEST.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCREEN_LIFE.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCREEN_PLUS.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCREEN_ONE.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCREEN_COMMON.code
        ) {
            manager.getScreenGridDataUseCase(url)
        } else if (dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.MENU.code) {
            manager.getMenuGridDataUseCase(url)
        } else if (dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.SCENARIO.code) {
            manager.getScenarioGridDataUseCase(url)
        } else if (dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.API_BANK.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.API_CARD.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.API_INVEST.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.API_LIFE.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.API_JEJU.code
            || dataCode == GetNewMetaDataUseCaseImpl.MetaCategory.API_SAVINGS.code
        ) {
            manager.getAPIGridDataUseCase(url)
        } else {
            // Any code not listed above, including an unknown one, is fetched with the generic
            // JSON use case.
            manager.getJsonDataUseCase(url)
        }
    }
    result.onSuccess {
        SHSPLog.d("", "$dataCode, onSuccess, response = $it")
        withContext(Dispatchers.Default) {
            // Only a return value of 0 leads to a follow-up step; any other value ends the success
            // path without one.
            when (manager.getJsonDataSuccess(data, key, it, isDevelopment)) {
                0 -> {
                    // In production the loader runs next; in development the meta file is
                    // completed instead.
                    if (!isDevelopment) {
                        manager.runLoader()
                    } else if (isDevelopment) {
                        manager.completeMetaFile()
                    }
                }
            }
        }
    }
    result.onFailure {
        SHSPLog.d("", "$dataCode, onFailure, result = $it")
        manager.getJsonDataFail()
        SHSPLog.d("", "Call resultChannel.send() 1")
        // The throwable is wrapped in a new Exception, so collectors get it as the cause rather
        // than as the emitted exception itself.
        manager.resultFlow.emit(Pair(false, Exception(it)))
    }
}
