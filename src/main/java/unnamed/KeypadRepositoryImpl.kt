/*
 * Wraps remote keypad and certificate sources behind the LanteNiaRepository contract, choosing a
 * source for each call from the LanteNiaEndpoint. Password checks, PIN validation and decryption
 * use a PinAuthApi-typed source and turn its Result into a DomainResult or a nullable String. The
 * two SE2E calls instead build an SE2ECryptor around a TokenService-typed source on the IO
 * dispatcher. No state is kept between calls beyond the injected context and providers.
 */
package unnamed

import android.content.Context
import com.selrilia.data.mapper.toCheckPasswordResultModel
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.CheckPasswordResultModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.repository.LanteNiaRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.selrilia.data.remote.error.ApiError

/**
 * A source is requested from its provider on every call rather than being held in a field.
 */
class KeypadRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val superSolLanteNiaRemoteDataSourceProvider: Provider<SuperSolKeypadRemoteDataSource>,
    private val shinhanCertLanteNiaRemoteDataSourceProvider: Provider<ShinhanCertKeypadRemoteDataSource>,
) : LanteNiaRepository {

    /**
     * Despite the function's name, SHINHAN_CERT maps to the certificate source. The when is an
     * expression over the enum, so adding an endpoint value requires a new branch here.
     */
    private fun selectSuperSolSource(endpoint: LanteNiaEndpoint): PinAuthApi =
        when (endpoint) {
            LanteNiaEndpoint.SUPER_SOL -> superSolLanteNiaRemoteDataSourceProvider.get()
            LanteNiaEndpoint.SHINHAN_CERT -> shinhanCertLanteNiaRemoteDataSourceProvider.get()
        }

    /**
     * Uses the same mapping as selectSuperSolSource but is typed as TokenService for the cryptor,
     * so both source classes must satisfy both interfaces.
     */
    private fun selectShinhanCertSource(endpoint: LanteNiaEndpoint): TokenService =
        when (endpoint) {
            LanteNiaEndpoint.SUPER_SOL -> superSolLanteNiaRemoteDataSourceProvider.get()
            LanteNiaEndpoint.SHINHAN_CERT -> shinhanCertLanteNiaRemoteDataSourceProvider.get()
        }

    override suspend fun checkFirstPasswordStrength(
        endpoint: LanteNiaEndpoint,
        encryptedPassword: String
    ): DomainResult<CheckPasswordResultModel> {
        // Any success means the password passed. A Known ApiError is a rule rejection, so it is
        // mapped to a CheckPasswordResultModel and still returned as Success. Failure is left for
        // all other errors.
        return when (val result = selectSuperSolSource(endpoint).fetchKeypad(encryptedPassword)) {
            is Result.Success -> DomainResult.Success(CheckPasswordResultModel.Valid)
            is Result.Failure -> {
                val cause = result.cause
                if (cause is ApiError.Known) {
                    DomainResult.Success(cause.toCheckPasswordResultModel())
                } else {
                    DomainResult.Failure(cause.toDomainError())
                }
            }
        }
    }

    override suspend fun checkSecondPasswordMatch(
        endpoint: LanteNiaEndpoint,
        encryptedPassword: String
    ): DomainResult<CheckPasswordResultModel> {
        // Uses the same result mapping as the strength check, but calls fetchKeypadLayout for the
        // confirmation entry.
        return when (val result = selectSuperSolSource(endpoint).fetchKeypadLayout(encryptedPassword)) {
            is Result.Success -> DomainResult.Success(CheckPasswordResultModel.Valid)
            is Result.Failure -> {
                val cause = result.cause
                if (cause is ApiError.Known) {
                    DomainResult.Success(cause.toCheckPasswordResultModel())
                } else {
                    DomainResult.Failure(cause.toDomainError())
                }
            }
        }
    }

    override suspend fun checkValidationSAuthPin(
        endpoint: LanteNiaEndpoint,
        sAuthJoinG: String,
        encryptedData: String,
        birth: String,
        telNo: String
    ): DomainResult<ValidationResponseModel> {
        return when (val result = selectSuperSolSource(endpoint).validateAuthPin(
            sAuthJoinG = sAuthJoinG,
            encryptedData = encryptedData,
            birth = birth,
            telNo = telNo
        )) {
            is Result.Success -> {
                // The success value is cast to SAuthPinValidateResponse, and a true USE_YN gives
                // Validate.
                val response = result.value as SAuthPinValidateResponse
                val model = if (response.USE_YN) {
                    ValidationResponseModel.Validate
                } else {
                    // A false USE_YN yields Invalid, carrying a value from STLnwi.STLnwv together
                    // with the server's MESSAGE.
                    ValidationResponseModel.Invalid(
                        STLnwi.STLnwv(byteArrayOf(), -1784238768, 550007910, false),
                        response.MESSAGE
                    )
                }
                DomainResult.Success(model)
            }
            is Result.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    // Returns null when decryption fails; the failure is only logged.
    override suspend fun decryptEncData(
        endpoint: LanteNiaEndpoint,
        encData: String
    ): String? {
        return when (val result = selectSuperSolSource(endpoint).fetchKeypadToken(encData)) {
            is Result.Success -> result.value as String
            is Result.Failure -> {
                // The cause is logged with a message from STLnwi.STLnxe before null is returned to
                // the caller.
                Timber.e(
                    result.cause,
                    STLnwi.STLnxe(-1421031605, 741514748, byteArrayOf(), -430955952, 1052247045, false)
                )
                null
            }
        }
    }

    /**
     * Each call creates a fresh SE2ECryptor with the application context and runs it on
     * Dispatchers.IO, off the caller's thread.
     */
    override suspend fun encSE2E(endpoint: LanteNiaEndpoint, text: String): String = withContext(Dispatchers.IO) {
        SE2ECryptor(context, selectShinhanCertSource(endpoint)).encryptSE2E(text)
    }

    /**
     * Uses the same setup as encSE2E but returns the ByteArray from getKr1.
     */
    override suspend fun getKr1WithHealthCheck(endpoint: LanteNiaEndpoint): ByteArray = withContext(Dispatchers.IO) {
        SE2ECryptor(context, selectShinhanCertSource(endpoint)).getKr1()
    }
}
