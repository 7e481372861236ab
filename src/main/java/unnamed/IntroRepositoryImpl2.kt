package unnamed

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toLocalData
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.IntroModel
import com.selrilia.domain.model.SPlusIntroModel
import com.selrilia.domain.repository.IntroRepository

import javax.inject.Inject

internal class IntroRepositoryImpl2 @Inject constructor(
    private val remoteSource: IntroRepository2,
    private val authSession: AuthSession,
) : IntroRepository {

    override suspend fun fetchIntro(deviceUserRowId: String): DomainResult<IntroModel> {
        return when (val result = remoteSource.fetchIntro(deviceUserRowId = deviceUserRowId)) {
            is Result6.Success -> {
                // Tokens are stored only on success, before the model is returned; a failure
                // leaves the session unchanged.
                authSession.storeInitialTokens(tokens = result.value.toLocalData())
                DomainResult.Success(result.value.toModel())
            }
            is Result6.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override suspend fun fetchSPlusIntro(): DomainResult<SPlusIntroModel> {
        // toInt throws if the decoded text is not numeric. The flag is saved before the remote
        // call, so it stays set even when that call fails.
        val isSettingDone = StringDecoder.decodeString(
            770872289, 603732300, -848881222, byteArrayOf(-20), false
        ).toInt() > 0
        authSession.setSPlusIntroDone(done = isSettingDone)
        return when (val result = remoteSource.fetchSPlusIntro()) {
            is Result6.Success -> {
                DomainResult.Success(result.value.toModel())
            }
            is Result6.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    override fun getStoreAppVersion(): String {
        return authSession.getRefreshToken()
    }

    override val shSignPreLoadingUrl: String
        get() = authSession.getShSignPreLoadingUrl()

    override var isProcessDone: Boolean
        get() = authSession.isProcessDone()
        set(value) {
            authSession.setProcessDone(done = value)
        }

    override val isEmergencyLoginEnabled: Boolean
        get() = authSession.isLoggedIn()
}
