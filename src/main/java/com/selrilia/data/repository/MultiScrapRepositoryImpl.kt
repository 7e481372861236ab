/*
 * Adapts a scraping data source to the domain-level MultiScrapRepository contract. The caller's
 * task string is parsed into data-layer tasks, and every data-source callback is wrapped so that
 * data types become domain models before the caller's matching callback runs, with most steps
 * logged through Timber. Extra-info requests make a round trip: the request goes out to the caller
 * as a model, and the caller's answer comes back through a callback that converts it to data form.
 * start, stop and inScraping all reach one lazily created data source, so stop and inScraping act
 * on whatever start began.
 */
package com.selrilia.data.repository

import android.app.Activity
import android.content.Context
import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toJsonString
import com.selrilia.data.mapper.toModel
import com.selrilia.data.mapper.toScrapTasksData
import com.selrilia.data.scrap.MultiScrapDataSource
import com.selrilia.data.scrap.model.ScrapExtraInfoResult
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.model.ScrapJobProgressModel
import com.selrilia.domain.repository.MultiScrapRepository
import timber.log.Timber
import javax.inject.Inject

class MultiScrapRepositoryImpl @Inject constructor(
    private val context: Context,
): MultiScrapRepository {
    /**
     * The data source is built on first use by start, stop or inScraping, and that instance is
     * kept for every later call. The injected Context must really be an Activity, because the cast
     * throws otherwise.
     */
    private val scrapDataSource by lazy {
        MultiScrapDataSource(activity = context as Activity)
    }

    override fun start(
        tasks: String,
        onProgress: (ScrapJobProgressModel) -> Unit,
        onExtraInfoRequest: (ScrapExtraInfoRequestModel, jobId: Any, onExtraInfoResult: (ScrapExtraInfoResultModel) -> Unit) -> Unit,
        onResult: (JsonObjectString) -> Unit,
        onFinish: () -> Unit,
        onError: (ScrapErrorModel) -> Unit
    ) {
        scrapDataSource.start(
            tasks = tasks.toScrapTasksData(),
            onProgress = { current, total, jobId ->
                Timber.d("onProgress current=$current, total=$total, jobId=$jobId ")
                val progress = ScrapJobProgressModel(
                    current = current,
                    max = total,
                    jobId = jobId
                )
                onProgress(progress)
            },
            onExtraInfoRequest = { data, jobId, emitResult ->
                val request = data.toModel()
                Timber.d("onExtraInfoRequest $request <- $jobId")
                if (request != null) {
                    // The caller receives a reply callback rather than returning a value, so it
                    // can answer later; its domain result is converted and wrapped before being
                    // handed back to the data source's emitter.
                    onExtraInfoRequest(request, jobId) { result ->
                        Timber.d("onExtraInfoResult $result <- $jobId")
                        emitResult(ScrapExtraInfoResult(result.toData()))
                    }
                } else {
                    // A request that could not be mapped to a model is answered with null at once,
                    // and the caller never sees it.
                    emitResult(null)
                }
            },
            onResult = { result ->
                Timber.d("onResult $result")
                onResult(JsonObjectString(result.toJsonString()))
            },
            onFinish = {
                Timber.d("onFinished")
                onFinish()
            },
            onError = { error ->
                onError(error.toModel())
            }
        )
    }

    /**
     * Stops the data source instance that start used.
     */
    override fun stop() {
        scrapDataSource.stop()
    }

    /**
     * The answer comes straight from the data source, with no state of its own.
     */
    override fun inScraping(): Boolean {
        return scrapDataSource.inScraping()
    }
}
