/*
 * Starts, stops and queries a multi-job scraping run by delegating to MultiScrapDataSource,
 * translating between data and domain types in both directions. Each data-layer callback is logged
 * and its payload converted to a domain model before the caller's matching callback runs.
 * Extra-info requests are a round trip: the caller gets a reply function, and whatever it passes
 * back is converted to data form before it reaches the data source. The data source is built once
 * from the Activity and shared, so stop and inScraping act on the same instance that start used.
 */
package com.selrilia.data.repository

import android.app.Activity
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
import com.selrilia.domain.repository.ScrapRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

/**
 * The Activity comes from the assisted factory call, not from the dependency graph.
 */
class ScrapRepositoryImpl @AssistedInject constructor(
    @Assisted private val activity: Activity,
) : ScrapRepository {

    /**
     * Built on the first call to any method, so calling stop or inScraping before start also
     * creates it.
     */
    private val multiScrapDataSource by lazy { MultiScrapDataSource(activity) }

    override fun startMultiBigScarping(
        url: String?,
        tasks: String,
        onProgress: (progress: ScrapJobProgressModel) -> Unit,
        onExtraInfoRequest: (extraInfo: ScrapExtraInfoRequestModel, jobId: Any, emitExtraInfoResult: (ScrapExtraInfoResultModel?) -> Unit) -> Unit,
        onResult: (result: JsonObjectString) -> Unit,
        onFinish: () -> Unit,
        onError: (error: ScrapErrorModel) -> Unit,
    ) {
        // The tasks string is parsed into data-layer tasks once, before the run begins.
        multiScrapDataSource.start(
            url,
            tasks.toScrapTasksData(),
            onProgress = { current, total, jobId ->
                Timber.d("onProgress current=$current, total=$total, jobId=$jobId ")
                onProgress(ScrapJobProgressModel(current, total, jobId))
            },
            onExtraInfoRequest = { extraInfo, jobId, emitExtraInfoResult ->
                val scrapExtraInfoRequestModel = extraInfo.toModel()
                Timber.d("onExtraInfoRequest $scrapExtraInfoRequestModel <- $jobId")
                if (scrapExtraInfoRequestModel != null) {
                    // The caller is consulted only when the request maps to a domain model.
                    onExtraInfoRequest(
                        scrapExtraInfoRequestModel,
                        jobId,
                        {
                            Timber.d("onExtraInfoResult $it <- $jobId")
                            // A null answer stays null; a non-null one is converted with toData
                            // and wrapped in ScrapExtraInfoResult.
                            emitExtraInfoResult(
                                it?.let { result -> ScrapExtraInfoResult(result.toData()) }
                            )
                        }
                    )
                } else {
                    // When toModel returns null, the caller is skipped and the data source
                    // receives a null answer immediately.
                    emitExtraInfoResult(null)
                }
            },
            onResult = {
                Timber.d("onResult $it")
                onResult(JsonObjectString(it.toJsonString()))
            },
            onFinish = {
                Timber.d("onFinished")
                onFinish()
            },
            onError = {
                onError(it.toModel())
            }
        )
    }

    override fun stop() {
        multiScrapDataSource.stop()
    }

    override fun inScraping(): Boolean {
        return multiScrapDataSource.inScraping()
    }


}
