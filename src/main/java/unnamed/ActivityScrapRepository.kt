/*
 * Adapts an Activity-bound ScrapDataSource to the domain ScrapRepository, mapping models between
 * the data and domain layers in both directions. A scrape call converts the task string to data
 * form, then logs each data-source callback and forwards it to the caller's matching callback
 * after mapping. Extra-info requests are a round trip: the caller answers through a continuation,
 * and that answer is mapped back before it reaches the data source. The lazily built data source
 * is shared by inScraping, the scrape call and stop.
 */
package unnamed

import android.app.Activity

import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toJsonString
import com.selrilia.data.mapper.toModel
import com.selrilia.data.mapper.toScrapTasksData
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import com.selrilia.domain.model.ScrapJobProgressModel
import com.selrilia.domain.repository.ScrapRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import timber.log.Timber

class ActivityScrapRepository @AssistedInject constructor(
    @Assisted private val activity: Activity
) : ScrapRepository {
    /**
     * ScrapDataSource(activity) is created on first access by any of the three methods, then
     * reused for the life of this repository.
     */
    private val dataSource by lazy { ScrapDataSource(activity) }

    override fun inScraping(): Boolean = dataSource.isScraping()

    override fun startMultiBigScarping(
        url: String,
        tasks: String,
        onProgress: (ScrapJobProgressModel) -> Unit,
        onExtraInfoRequest: (ScrapExtraInfoRequestModel, Any, (ScrapExtraInfoResultModel?) -> Unit) -> Unit,
        onResult: (JsonObjectString) -> Unit,
        onFinish: () -> Unit,
        onError: (ScrapErrorModel) -> Unit,
    ) {
        dataSource.startMultiBigScraping(
            hostname = url,
            tasks = tasks.toScrapTasksData(),
            onProgress = { current, total, jobId ->
                Timber.d("onProgress current=$current, total=$total, jobId=$jobId ")
                onProgress(ScrapJobProgressModel(current, total, jobId))
            },
            onExtraInfoRequest = { req, mark, onResult ->
                val model = req.toModel()
                Timber.d("onExtraInfoRequest $model <- $mark")
                if (model != null) {
                    // The mark is passed back unchanged with the mapped model, and the caller
                    // replies through the lambda, whose result is converted with toData before it
                    // reaches the data source, with null kept as null.
                    onExtraInfoRequest(model, mark) { res ->
                        Timber.d("onExtraInfoResult $res <- $mark")
                        onResult(res?.toData())
                    }
                } else {
                    // A request that toModel cannot map is still answered, with null, without
                    // reaching the caller.
                    onResult(null)
                }
            },
            onResult = { res ->
                Timber.d("onResult $res")
                onResult(JsonObjectString(res.toJsonString()))
            },
            onFinish = {
                Timber.d(STLnwi.STLnxc(byteArrayOf(), -384720197, -1650951370, 823390529, -1185450367, false))
                onFinish()
            },
            onError = {
                onError(it.toModel())
            },
        )
    }

    /**
     * If nothing was started yet, this access still builds the data source before stopping it.
     */
    override fun stop() {
        dataSource.stop()
    }
}
