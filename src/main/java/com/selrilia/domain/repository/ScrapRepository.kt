/*
 * Declares a callback-driven scraping job, started with an optional URL and a task string, stopped
 * by stop and queried by inScraping.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.model.ScrapJobProgressModel

interface ScrapRepository {
    /**
     * Unlike the multi-scrap start, the extra-info reply function here accepts null, so a caller
     * may answer a request with no result.
     */
    fun startMultiBigScarping(
        url: String?,
        tasks: String,
        onProgress: (ScrapJobProgressModel) -> Unit,
        onExtraInfoRequest: (ScrapExtraInfoRequestModel, Any, (ScrapExtraInfoResultModel?) -> Unit) -> Unit,
        onResult: (JsonObjectString) -> Unit,
        onFinish: () -> Unit,
        onError: (ScrapErrorModel) -> Unit
    )

    fun stop()
    fun inScraping(): Boolean
}
