/*
 * Keeps account inquiry results in memory: a mapped response model, the raw JSON body, and JSON
 * strings stored per account type. getAllAccount(model) returns the held model when its customer
 * number matches the page source's. Otherwise it calls requestInquireAllAccount, which queries the
 * remote inquiry and stores the mapped result. setAllAccount stores raw JSON and, if parsing
 * succeeds, also builds the model from it. clearCache empties all three stores.
 */
package unnamed

import com.selrilia.data.mapper.AccountMapper
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.model.InquiryAllAccountResponse
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.model.JsonArrayString
import com.selrilia.domain.repository.AccountRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * [AccountRepository]의 구현체입니다.
 *
 * - [allAccountModel]: API 응답의 모델 객체를 필드로 저장
 * - [rawJson]: 원본 JSON 문자열을 저장
 * - [cache]: 계좌 유형별 JSON 배열 문자열을 키-값 쌍으로 캐싱
 */
internal class AccountRepositoryImpl @Inject constructor(
    private val pageState: PageState,
    private val accountInquiry: AccountInquiry
) : AccountRepository {
    /**
     * Set by a successful remote inquiry or a successful parse in setAllAccount; null until then
     * and again after clearCache.
     */
    private var allAccountModel: InquiryAllAccountModelResModel? = null
    private var rawJson: JsonArrayString? = null

    /// 캐시: 계좌 유형 -> JSON 배열 문자열
    private val cache = ConcurrentHashMap<String, JsonArrayString>()

    override suspend fun getAllAccount(model: InquiryAllAccountModel): DomainResult<InquiryAllAccountModelResModel> {
        // The customer numbers are compared by equality, so a held model for a different customer
        // triggers a fresh remote inquiry.
        val cusNo = pageState.source?.cusNo
        val cachedModel = allAccountModel
        // 캐시된 모델이 현재 고객의 것이면 재조회하지 않음
        return if (cachedModel != null && cusNo == cachedModel.cusNo) {
            Timber.Forest.d(STLnwi.STLnxd(-1591321024, byteArrayOf(), -1791506422, 875807095, 1077629833, false))
            DomainResult.Success(cachedModel)
        } else {
            Timber.Forest.d(STLnwi.STLnww(-746128915, byteArrayOf(), -874912565, false))
            requestInquireAllAccount(model)
        }
    }

    /**
     * Always goes to the remote inquiry, ignoring any held model. On success it overwrites
     * allAccountModel; on failure it leaves the model unchanged and maps the error to a domain
     * failure.
     */
    override suspend fun requestInquireAllAccount(model: InquiryAllAccountModel): DomainResult<InquiryAllAccountModelResModel> {
        val req = with(AccountMapper) { model.toRequest() }
        return when (val result = accountInquiry.requestInquireAllAccount(req)) {
            is ApiResult.Success -> {
                val resModel = with(AccountMapper) { result.data.toModel() }
                allAccountModel = resModel
                DomainResult.Success(resModel)
            }
            is ApiResult.Failure -> DomainResult.Failure(result.error.toDomainError())
        }
    }

    /**
     * Returns null when nothing was stored for accType.
     */
    override fun getAllOtherAccount(accType: String): JsonArrayString? {
        return try {
            cache[accType]
        } catch (e: Exception) {
            null
        }
    }

    override fun setAllOtherAccount(accType: String, jsonArrayString: JsonArrayString) {
        cache[accType] = jsonArrayString
    }

    override fun getAllAccount(): JsonArrayString? {
        return try {
            rawJson
        } catch (e: Exception) {
            null
        }
    }

    /**
     * rawJson is stored before parsing, so it is kept even if decoding fails and the model is
     * never built.
     */
    override fun setAllAccount(bodyRawJson: JsonArrayString) {
        rawJson = bodyRawJson
        try {
            @Suppress("JSON_FORMAT_REDUNDANT_DEFAULT")
            val json = Json {
                ignoreUnknownKeys = true
            }
            val myAccInfoResponse: InquiryAllAccountResponse = json.decodeFromString(bodyRawJson.json)
            allAccountModel = with(AccountMapper) { myAccInfoResponse.toModel() }
            Timber.Forest.d(STLnwi.STLnwy(byteArrayOf(), -823932637, -775586844, -1036421544, false))
        } catch (e: Exception) {
            Timber.Forest.e(STLnwi.STLnxf(-1922241787, 1471334578, -466843267, byteArrayOf(), -69219883, false))
        }
    }

    /**
     * After this, the next getAllAccount(model) call goes to the remote inquiry again.
     */
    override fun clearCache() {
        allAccountModel = null
        rawJson = null
        cache.clear()
    }
}
