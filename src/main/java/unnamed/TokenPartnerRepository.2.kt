package unnamed

import com.selrilia.domain.model.TokenPartnerIdModel
import com.selrilia.domain.repository.FoodRepository
import javax.inject.Inject

class TokenPartnerRepository @Inject constructor(
    private val dataSource: TokenPartnerDataSource,
    private val pageState: PageState
) : FoodRepository {
    override suspend fun requestTokenPartnerId(tokenModel: TokenPartnerIdModel): String? {
        val dataRequest = TokenPartnerIdRequest2(
            source = pageState.getSource()?.ci ?: STLnwi.STLnwv(ByteArray(0), -194637035, 799772778, false),
            clientId = tokenModel.clientId,
            svcCode = tokenModel.svcCode
        )
        when (val result = dataSource.requestToken(dataRequest)) {
            is Result6.Success -> {
                val response = result.value
                if (response.sgpToken?.isNotEmpty() == true) {
                    return response.sgpToken
                }
            }

            else -> return null
        }
        return null
    }
}
