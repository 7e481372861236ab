/*
 * Turns a metadata response's apiGrid into exactly one emitted Result. An empty or missing grid
 * rebuilds API data from saved files, while a present grid uses its first item. A false in the
 * combined results, or any exception, becomes a failure instead of success.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Result<Any>>.processApi(
    data: ResponseNewMetaData,
    impl: GetNewMetaDataUseCaseImpl,
    context: Context,
    container: SHSPAPISessionContainer
) {
    // Exceptions thrown inside the block, including the explicit ones below, are caught here and
    // emitted as Result.failure.
    runCatching {
        val list = data.dataBody?.apiGrid
        
        // A null grid and an empty grid both take the file path.
        if (list.isNullOrEmpty()) {
            // apiGrid가 없으면 파일의 데이터로 처리
            val result = CoroutineScope(Dispatchers.Default).async {
                return@async combineGridResult(impl, context, container)
            }.await()
            SHSPLog.d("CHW_LOG", "Called setApiDataFromFile() All, combineResult = $result")
            if(result.contains(false)) throw Exception("Fail setApiDataFromFile()")
        } else {
            // Items after index 0 are ignored.
            val item = list[0] //리스트는 전체 한 개만 존재한다고 간주한다.
            // async followed by an immediate await runs the work on Dispatchers.Default while this
            // collector suspends until it finishes.
            val result = CoroutineScope(Dispatchers.Default).async {
                return@async combineGridResultWithItem(impl, context, data, container, item)
            }.await()
            SHSPLog.d("CHW_LOG", "processAPI(), combineResult.size = ${result.size}")
            if(result.contains(false)) throw Exception("Fail processAPI()")
        }
        // This value is not used, since onSuccess always emits true.
        list
    }.onSuccess {
        emit(Result.success(true))
    }.onFailure {
        emit(Result.failure(it))
    }
}
