/*
 * Wraps the repository's callback-driven multi-job scrape in a Flow of Output events. Progress
 * callbacks update a per-job map and emit the latest snapshot of every job with a combined
 * percentage. Results are collected in a list and emitted once on finish. Extra-info requests are
 * passed on together with the repository's reply callback. Finish or error emits a final event and
 * closes the flow, after which awaitClose stops the repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.model.ScrapJobProgressModel
import com.selrilia.domain.repository.ScrapRepository

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class StartMultiScrapUseCase @Inject constructor(
    private val scrapRepository: ScrapRepository,
) {
    operator fun invoke(url: String? = null, tasks: String): Flow<StartMultiScrapUseCase.Output> = callbackFlow {
        val scrapResults = mutableListOf<JsonObjectString>()
        // Keyed by jobId, so a repeated update for the same job replaces its earlier snapshot
        // instead of adding an entry.
        val totalProgress = mutableMapOf<Any?, ScrapJobProgressModel>()
        scrapRepository.startMultiBigScarping(
            url, tasks,
            onProgress = {
                val jobProgress = it
                totalProgress[jobProgress.jobId] = jobProgress
                trySend(totalProgress.toProgressOutput())
            },
            onExtraInfoRequest = { request, jobId, emitResult ->
                trySend(Output.ExtraInfoRequest(request, jobId, emitResult))
            },
            onResult = { scrapResults.add(it) },
            onFinish = {
                trySend(scrapResults.toCompleteOutput())
                close()
            },
            onError = {
                trySend(it.toFailureOutput())
                close()
            }
        )

        // Stays open until onFinish or onError closes the flow or the collector cancels; either
        // way the scrape is stopped.
        awaitClose {
            scrapRepository.stop()
        }
    }

    /**
     * The total is the sum of current times 100 over the sum of max. For example, jobs at 5 of 10
     * and 3 of 10 give 8 * 100 / 20 = 40. Integer division rounds down, and a zero max sum yields
     * 0.
     */
    private fun Map<Any?, ScrapJobProgressModel>.toProgressOutput(): Output.Progress {
        val items = values.toList()
        return Output.Progress(items, items.toScrapTotalProgress())
    }

    private fun List<JsonObjectString>.toCompleteOutput() = Output.Complete(this)

    private fun ScrapErrorModel.toFailureOutput() = Output.Failure(this)

    // Overall progress of all jobs as a percentage
    private fun List<ScrapJobProgressModel>.toScrapTotalProgress() =
        sumOf { it.max }.let { max -> if (max == 0) 0 else sumOf { it.current } * 100 / max }

    sealed class Output {
        data class Failure(val error: ScrapErrorModel) : Output()
        data class Progress(val items: List<ScrapJobProgressModel>, val total: Int) : Output()
        data class Complete(val result: List<JsonObjectString>) : Output()
        /**
         * Gives the collector the repository's callback, and the collector replies by invoking
         * onResult, which its type allows to be null.
         */
        data class ExtraInfoRequest(
            val request: ScrapExtraInfoRequestModel,
            val jobId: Any,
            val onResult: (ScrapExtraInfoResultModel?) -> Unit
        ) : Output()
    }
}
