/*
 * Wraps one lazily built BigMultiScrapApi so callers can run a multi-job scrape through Kotlin
 * callbacks. start registers the progress, extra-info, result and finish listeners and then
 * launches the jobs. stop and inScraping use the same instance. Extra-info requests go to the
 * caller, and the caller's answer is passed back to the API under that request's callback id.
 * Failures during start become ScrapError values.
 */
package com.selrilia.data.scrap

import android.app.Activity
import com.garvarel.bigcore.BigMultiScrapApi
import com.garvarel.bigcore.BigScrapException
import com.selrilia.data.scrap.model.ScrapError
import com.selrilia.data.scrap.model.ScrapExtraInfoRequest
import com.selrilia.data.scrap.model.ScrapExtraInfoResult
import com.selrilia.data.scrap.model.ScrapTasks
import com.selrilia.supersol.common.extension.sequenceArray
import com.selrilia.supersol.common.extension.sequenceObject
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class MultiScrapDataSource(
    private val activity: Activity
) {
    /**
     * Built on the first call to start, stop or inScraping, so every call shares this instance and
     * its pool limit of 5.
     */
    private val scrapApi by lazy {
        BigMultiScrapApi().apply {
            setLicenseKey("YOUR_BIGSCRAP_LICENSE_KEY")
            setMaxPool(5)
        }
    }

    fun start(
        url: String? = null,
        tasks: ScrapTasks,
        onProgress: (current: Int, max: Int, jobId: Any) -> Unit,
        onExtraInfoRequest: (request: ScrapExtraInfoRequest, jobId: Any, result: (ScrapExtraInfoResult?) -> Unit) -> Unit,
        onResult: (result: JSONObject) -> Unit,
        onFinish: () -> Unit,
        onError: (ScrapError) -> Unit
    ) {
        scrapApi.addProgressListener { current, max, jobId -> onProgress(current, max, jobId!!) }

        // The caller may answer later through the result lambda; a null answer passes a null value
        // to setInfo.
        scrapApi.addRequestInfoListener { api, callbackId, param, userData ->
            onExtraInfoRequest(
                ScrapExtraInfoRequest(param!!),
                userData!!
            ) { result ->
                Timber.d("setInfo $callbackId, $result")
                api.setInfo(callbackId, result?.value)
            }
        }

        scrapApi.addResultListener { result -> onResult(result!!) }
        scrapApi.addFinishListener { onFinish() }

        try {
            // A null, empty or whitespace-only url falls back to the built-in service address.
            val scrapUrl = if (url.isNullOrBlank()) {
                "https://down.finger.co.kr/down/mws/big/service/"
            } else {
                url
            }

            Timber.d("Start scrap $tasks <- $scrapUrl")
            // The 0-of-100 progress reports below are sent only if this call returns without
            // throwing.
            scrapApi.start(activity, tasks.value, scrapUrl)

            // Report every job as started at 0 of 100
            tasks.value.getAllJobIds().forEach { jobId ->
                onProgress(0, 100, jobId)
            }
        } catch (e: Exception) {
            // Exceptions from start or from reading job ids are logged and reported through
            // onError instead of being thrown.
            Timber.e(e, "Failed to start multi scrap.")
            onError(e.toScrapError())
        }
    }

    fun stop() {
        scrapApi.stop()
    }

    fun inScraping(): Boolean {
        return scrapApi.isScraping
    }

    /**
     * A BigScrapException keeps its code with a prefix, so code 12 becomes "BigScrap-12". Any
     * other exception is reported as InvalidParam.
     */
    private fun Exception.toScrapError(): ScrapError {
        return if (this is BigScrapException) {
            ScrapError.BigScrapException(
                errorCode = "BigScrap-$errorCode",
                "Failed to start big scrap api. cause $message"
            )
        } else {
            ScrapError.InvalidParam("Failed to start big scrap api. cause $message")
        }
    }

    /**
     * Collects the "jobId" of each object in each element into one list, using an empty string
     * when an object has none; for example, [[{jobId:1},{}]] gives [1, ""].
     */
    private fun JSONArray.getAllJobIds(): List<Any> {
        return sequenceArray().flatMap { targets ->
            targets.sequenceObject().map { it.opt("jobId") ?: "" }
        }.toList()
    }
}
