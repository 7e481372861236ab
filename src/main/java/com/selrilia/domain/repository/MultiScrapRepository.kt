/*
 * Declares a callback-driven scraping job. start takes the tasks as a String and reports progress,
 * extra-info requests, results, finish and errors through separate callbacks. stop and inScraping
 * control and query the job.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.model.ScrapJobProgressModel

interface MultiScrapRepository {
    /**
     * onExtraInfoRequest hands the caller a request, an untyped value and a reply function. Here
     * the reply function takes a non-null ScrapExtraInfoResultModel.
     */
    fun start(
        tasks: String,

        onProgress: (ScrapJobProgressModel) -> Unit, // progress callback
        onExtraInfoRequest: (ScrapExtraInfoRequestModel, Any, (ScrapExtraInfoResultModel) -> Unit) -> Unit, // extra info callback
        onResult: (JsonObjectString) -> Unit, // result callback
        onFinish: () -> Unit, // finish callback
        onError: (ScrapErrorModel) -> Unit // error callback
    )

    fun stop()
    fun inScraping(): Boolean
}
