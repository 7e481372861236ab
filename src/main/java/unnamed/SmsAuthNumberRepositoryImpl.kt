/*
 * Implements SmsRepository by delegating to an SmsAuthNumberManager and mapping its result to the
 * domain model.
 */
package unnamed

import com.selrilia.data.mapper.toModel
import com.selrilia.domain.model.SmsAuthNumberModel
import com.selrilia.domain.repository.SmsRepository
import javax.inject.Inject

class SmsAuthNumberRepositoryImpl @Inject constructor(
    @JvmField val remoteDataSource: SmsAuthNumberManager
) : SmsRepository {

    /**
     * Filter strings pass through unchanged, and the result is converted with toModel.
     */
    override suspend fun receiveAuthNumber(filterStrings: List<String>): SmsAuthNumberModel {
        return remoteDataSource.receiveAuthNumber(filterStrings).toModel()
    }
}
