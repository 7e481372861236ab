/*
 * Loads the scenario activity list and installs it on the navigator and analytics. The list comes
 * from the fresh metadata response when it has one, and otherwise from a cached JSON file. With
 * fresh data it also stores the deployment number in preferences and rewrites the cache file, so a
 * later response without a grid can still be served. The outcome is emitted to the collector as a
 * Result value rather than thrown.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.domain.model.ResponseActivityData
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.entity.ResponseActivityItem
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPreference
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Result<Any>>.processScenarioFlow(
    data: ResponseNewMetaData,
    navigator: SHSPNavigator,
    analytics: SHSPAnalytics,
    context: Context
) = runCatching {
    // The plain let runs with a null grid too; null and empty both take the cached-file branch.
    data.dataBody?.scenarioGrid.let { grid ->
        if (!grid.isNullOrEmpty()) {
            navigator._activity = (
                ResponseActivityData(
                    activity = GetNewMetaDataUseCaseImpl.transAsOldMetaActivity(
                        grid
                    )
                )
            )
            analytics.initialize(navigator._activity)

            // An empty scenarioVerGrid makes get(0) throw, which runCatching turns into an emitted
            // failure. A null list instead stores a null version.
            val scenario = data.dataBody?.scenarioVerGrid?.get(0)
            SHSPLog.d(
                "CHW_LOG",
                "scenarioVerGrid.shplusDplyMngno = ${scenario?.shplusDplyMngno}"
            )
            SHSPPreference(context).put(
                "PREF_VERSION",
                GetNewMetaDataUseCaseImpl.GridKey.SCENARIO.prefKey,
                scenario?.shplusDplyMngno
            )

            // The file is deleted and then saved at the same path the fallback branch reads.
            // disableHtmlEscaping keeps characters such as < and & literal in the JSON.
            SHSPFileUtil.delete(
                context,
                "/" + GetNewMetaDataUseCaseImpl.GridKey.SCENARIO.fileName + ".json"
            )
            SHSPFileUtil.save(
                context,
                "/" + GetNewMetaDataUseCaseImpl.GridKey.SCENARIO.fileName + ".json",
                GsonBuilder().disableHtmlEscaping().create()
                    .toJson(navigator._activity?.activity)
            )
        } else {
            // No scenario grid in the response: fall back to the cached scenario file
            val data = SHSPFileUtil.readFile(
                context,
                "/" + GetNewMetaDataUseCaseImpl.GridKey.SCENARIO.fileName + ".json"
            )
            // A missing or empty cache ends as an emitted failure.
            if (data.isEmpty()) throw Exception("No Meta processScenario File")

            // The TypeToken keeps the generic element type, so Gson builds ResponseActivityItem
            // objects and not maps. Malformed JSON throws here and is caught.
            val type = object : TypeToken<List<ResponseActivityItem>>() {}.type
            val activity = Gson().fromJson<List<ResponseActivityItem>>(data, type)
            navigator._activity = ResponseActivityData(activity = activity)
            analytics.initialize(navigator._activity)
        }
    }
}.onSuccess {
    // Emitted after either branch completes.
    emit(Result.success(true))
}.onFailure {
    emit(Result.failure(it))
}
