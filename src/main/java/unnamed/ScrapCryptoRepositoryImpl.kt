package unnamed

import com.selrilia.domain.repository.ScrapCryptoRepository

import javax.inject.Inject

class ScrapCryptoRepositoryImpl @Inject constructor(
    private val stringHelper: StringHelper
) : ScrapCryptoRepository {
    override fun encryptBigScrap(eccData: String?): String {
        return stringHelper.normalize(eccData)
    }
    override fun encryptBigScrapByteArray(plainData: ByteArray): String {
        return stringHelper.toText(plainData)
    }
}
