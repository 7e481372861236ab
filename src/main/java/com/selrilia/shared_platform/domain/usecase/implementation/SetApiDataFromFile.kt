/*
 * Reads a JSON object from a file named after the grid key and registers it in the API session
 * container under the target API's name. It then emits whether that worked.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.utils.SHSPFileUtil
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

private suspend fun FlowCollector<Boolean>.setApiDataFromFile(
    context: Context,
    key: GetNewMetaDataUseCaseImpl.GridKey,
    targetAPI: GetNewMetaDataUseCaseImpl.TargetAPI,
    apiSessionContainer: SHSPAPISessionContainer
) {
    // Any exception, including a missing or unparsable file, becomes false rather than
    // propagating, so the flow receives a Boolean instead of an error.
    val isSuccessful =
        runCatching {
            val jsonData = SHSPFileUtil.readFile(context, "/${key.fileName}.json")
            // An empty file is forced to count as a failure.
            if (jsonData.isEmpty()) throw Exception()
            val gatewayJSONObject = JSONObject(jsonData)
            SHSPLog.d("CHW_LOG", "setApiDataFromFile(), ${targetAPI.name}, gatewayJSONObject.length() = ${gatewayJSONObject.length()}")

            apiSessionContainer.addApi(targetAPI.name, gatewayJSONObject)
        }.isSuccess

    emit(isSuccessful)
}
