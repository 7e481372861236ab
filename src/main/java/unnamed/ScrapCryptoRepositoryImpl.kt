/*
 * Fulfils the crypto repository by delegating. Non-null strings are encrypted by BigScrapApi,
 * while null input and byte arrays go to the string helper.
 */
package unnamed

import com.garvarel.bigcore.BigScrapApi
import com.selrilia.domain.repository.ScrapCryptoRepository

import javax.inject.Inject

class ScrapCryptoRepositoryImpl @Inject constructor(
    private val stringHelper: StringHelper
) : ScrapCryptoRepository {
    override fun encryptBigScrap(eccData: String?): String {
        return if (eccData == null) stringHelper.normalize(eccData) else BigScrapApi.encrypt(eccData)
    }
    /**
     * Byte input is only converted to text by the helper and never passes through BigScrapApi.
     */
    override fun encryptBigScrapByteArray(plainData: ByteArray): String {
        return stringHelper.toText(plainData)
    }
}
