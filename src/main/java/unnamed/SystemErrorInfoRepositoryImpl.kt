/*
 * Repository that forwards reads, writes and resets of a system error info string to the data
 * source, logging reads and writes through Timber.
 */
package unnamed

import com.selrilia.domain.repository.SystemErrorInfoRepository
import javax.inject.Inject
import timber.log.Timber
import com.selrilia.data.local.SystemErrorInfoDataSource

class SystemErrorInfoRepositoryImpl @Inject constructor(
    private val dataSource: SystemErrorInfoDataSource
) : SystemErrorInfoRepository {

    override suspend fun getSystemErrorInfo():String{
        val result = dataSource.getSystemErrorInfo()
        Timber.d("getSystemErrorInfo() : ${result}")
        // A null from the data source becomes an empty string, so callers never receive null.
        return result.orEmpty()
    }

    override suspend fun resetSystemErrorInfo() {
        dataSource.resetSystemErrorInfo()
    }

    override suspend fun setSystemErrorInfo(errorInfo: String) {
        Timber.d("setSystemErrorInfo() ${errorInfo}")
        dataSource.setSystemErrorInfo(errorInfo)
    }
}
