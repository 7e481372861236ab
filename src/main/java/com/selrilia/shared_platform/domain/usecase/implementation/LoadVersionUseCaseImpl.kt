/*
 * Fetches the version list and turns it into a flow of (success flag, exception) pairs. The
 * caller's callbacks do the real work: getVersionInfoSuccess turns a non-empty list into a map or
 * an exception, getVersionInfoFail reacts to a failed fetch, and load receives the map. Results
 * produced elsewhere arrive through resultFlow and are forwarded last.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.core.VersionManager
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.LoadVersionUseCase
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class LoadVersionUseCaseImpl constructor(
    private val repository: Repository = Module.provideRepository()
) : LoadVersionUseCase {
    override suspend fun invoke(
        getVersionInfoSuccess: (List<ResponseVersionInfoItem>) -> Pair<ConcurrentHashMap<String, ResponseVersionInfoItem>?, Exception?>?,
        getVersionInfoFail: () -> Unit,
        load: (ConcurrentHashMap<String, ResponseVersionInfoItem>, Boolean) -> Unit,
        resultFlow: Flow<Pair<Boolean, Exception?>>,
    ): Flow<Pair<Boolean, Exception?>> {
        // flowOn below moves this whole builder onto Dispatchers.IO, including the fetch, the
        // callbacks and the collection of resultFlow.
        return flow<Pair<Boolean, Exception?>> {

            // getVersionInfo() Call
            val listResult = runCatching {
                // The URL joins the decoded contents domain with the fixed path json/version.json.
                val fullUrl = VersionManager.getFullUrl(
                    SHSPCommonUtil.decodeDomain(VersionManager.contentsDomain) ?: "",
                    "json/version.json"
                )
                SHSPLog.d("CHW_LOG", "LoadVersionUseCaseImpl, url = $fullUrl")
                repository.getVersionInfo(fullUrl)
            }

            // resultVersionInfo is null when the fetch fails, when it returns null or an empty
            // list, or when getVersionInfoSuccess itself returns null.
            val resultVersionInfo = listResult.fold(
                onSuccess = { response ->
                    response
                        .also {
                            SHSPLog.d("CHW_LOG", "getVersionInfo, success, response = $it")
                        }
                        ?.let { list ->
                            if (list.isNotEmpty())
                                // Only the callback runs on Dispatchers.Default. emit stays
                                // outside withContext because a flow may not emit from a different
                                // context.
                                withContext(Dispatchers.Default) {
                                    getVersionInfoSuccess(list)
                                }
                            else null
                        }
                },
                onFailure = {
                    SHSPLog.d("CHW_LOG", "getVersionInfo, fail, it = ${it.message}")
                    getVersionInfoFail()
                    SHSPLog.d("CHW_LOG", "Call emit 1")
                    emit(Pair(false, Exception(it)))
                    null
                }
            )
            SHSPLog.d("CHW_LOG", "LoadVersionUseCaseImpl, resultVersionInfo?.first?.size = ${resultVersionInfo?.first?.size}")

            // Call emit(Pair(false, resultVersionInfo?.second))
            resultVersionInfo
                ?.let {
                    // An exception in the pair takes priority: it is emitted as a failure and load
                    // is skipped, even if a map came back as well.
                    it.second
                }
                ?.let {
                    SHSPLog.d("CHW_LOG", "Call emit 2")
                    emit(Pair(false, it))
                } ?: kotlin.run {
                    // This runs only when the pair holds no exception. load gets the map with
                    // false, and nothing is emitted here.
                    resultVersionInfo?.first?.let {
                        load(it, false)
                    }
                }

            // resultFlow 받은 값을 다시 emit()
            resultFlow
                .collect() {
                    SHSPLog.d("CHW_LOG", "LoadVersionUseCase, resultFlow collect emit result = $it")
                    SHSPLog.d("CHW_LOG", "Call emit 3")
                    // Collection happens in every case, even after a failure was emitted, so the
                    // returned flow completes only when resultFlow does.
                    emit(it)
                }
        }.flowOn(Dispatchers.IO)
    }
}
