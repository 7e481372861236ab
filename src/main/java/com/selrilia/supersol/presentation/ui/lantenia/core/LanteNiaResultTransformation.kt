/*
 * Encrypts one keypad result message, choosing the scheme by LanteNiaEncryptType. transform is the
 * single entry point. It reads either the plain bytes or the result message and calls the matching
 * injected use case, or the supplied UniSE2E. It checks each output with takeIfValidOrThrow and
 * wraps it in a LanteNiaTransformResult. Every path that reads plain bytes zeroes them in a
 * finally block, even when encryption throws. The SPLUS types yield two encrypted values, and
 * SPLUS_2ND adds a further call through encrypt2ndSPlus.
 */
package com.selrilia.supersol.presentation.ui.lantenia.core

import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.usecase.EncSE2ESKeypadUseCase
import com.selrilia.domain.usecase.EncryptByteArrayBigScrapUseCase
import com.selrilia.domain.usecase.EncryptByteArrayForClientSPlusUseCase
import com.selrilia.domain.usecase.EncryptByteArraySolAesUseCase
import com.selrilia.domain.usecase.SPlusGetSecondEncUseCase
import com.selrilia.domain.usecase.SPlusUseCase
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.telrenor.android.setoe.UniSE2E
import javax.inject.Inject
import timber.log.Timber

class LanteNiaResultTransformation @Inject constructor(
    private val encryptByteArrayBigScrapUseCase: EncryptByteArrayBigScrapUseCase,
    private val encryptByteArraySolAesUseCase: EncryptByteArraySolAesUseCase,
    private val encSE2ESKeypadUseCase: EncSE2ESKeypadUseCase,
    private val encryptByteArrayForClientSPlusUseCase: EncryptByteArrayForClientSPlusUseCase,
    private val sPlusGetSecondEncUseCase: SPlusGetSecondEncUseCase,
) {

    /**
     * Runs one keypad result through the encryption chosen by encType. Any thrown error, including
     * LanteNiaTransformException, comes back as a failed Result.
     */
    suspend fun transform(
        value: LanteNiaResultMessage,
        encType: LanteNiaEncryptType,
        endpoint: LanteNiaEndpoint,
        isUniSE2E: Boolean = false,
        uniSE2E: UniSE2E? = null,
    ): Result<LanteNiaTransformResult> = runCatching {
        Timber.d("Transform lantenia result msg for $encType.", TAG)
        when (encType) {
            LanteNiaEncryptType.PLAIN -> {
                // plainData() is asserted non-null, so a missing value throws
                // NullPointerException, which runCatching turns into a failed Result.
                val plain: ByteArray = value.plainData()!!
                val plainString = String(plain, Charsets.UTF_8)
                LanteNiaTransformResult.Single(
                    value = plainString,
                    uniqueValue = value.uniqueValue()
                )
            }

            LanteNiaEncryptType.SE2E -> {
                // If isUniSE2E is true but uniSE2E is null, encValue becomes null and the next
                // step throws LanteNiaTransformException(SE2E).
                val encValue = if (isUniSE2E) uniSE2E?.enc(value.resultMsg()) else encSE2ESKeypadUseCase(endpoint, value.resultMsg())
                val e2eValue = takeIfValidOrThrow(encValue, encType)
                LanteNiaTransformResult.Single(
                    value = e2eValue,
                    uniqueValue = value.uniqueValue()
                )
            }

            LanteNiaEncryptType.BIG_SCRAP -> {
                val plain: ByteArray = value.plainData()!!
                // try/finally zeroes plain whether the use case returns, returns empty or throws.
                try {
                    val enc = takeIfValidOrThrow(
                        value = encryptByteArrayBigScrapUseCase(plain),
                        encType = encType,
                    )
                    LanteNiaTransformResult.Single(
                        value = enc,
                        uniqueValue = value.uniqueValue()
                    )
                } finally {
                    release(plain)
                }
            }

            LanteNiaEncryptType.SOL_CLIENT -> {
                val plain: ByteArray = value.plainData()!!
                try {
                    val enc = takeIfValidOrThrow(
                        value = encryptByteArraySolAesUseCase(plain),
                        encType = encType,
                    )
                    LanteNiaTransformResult.Single(
                        value = enc,
                        uniqueValue = value.uniqueValue()
                    )
                } finally {
                    release(plain)
                }
            }

            LanteNiaEncryptType.SPLUS, LanteNiaEncryptType.SPLUS_2ND -> {
                val plain: ByteArray = value.plainData()!!
                try {
                    // The type is fixed to SPLUS, so an empty result here reports SPLUS even when
                    // encType is SPLUS_2ND.
                    val encForSPlus = takeIfValidOrThrow(
                        value = encryptByteArrayForClientSPlusUseCase(plain),
                        encType = LanteNiaEncryptType.SPLUS,
                    )
                    // Failure here is reported as SE2E, so the exception shows which step failed.
                    // With UniSE2E the keypad key came from the local UniSE2E, which also encrypts the message.
                    val e2eEnc = takeIfValidOrThrow(
                        value = if (isUniSE2E) uniSE2E?.enc(value.resultMsg()) else encSE2ESKeypadUseCase(endpoint, value.resultMsg()),
                        encType = LanteNiaEncryptType.SE2E,
                    )
                    // SPLUS_2ND는 서버에서 받은 2차 암호화 데이터를 사용한다.
                    val encForLantenia = when (encType) {
                        LanteNiaEncryptType.SPLUS_2ND -> {
                            // A null from encrypt2ndSPlus (fetch or response error) or an empty
                            // encData both surface as an SPLUS failure, not SPLUS_2ND.
                            takeIfValidOrThrow(encrypt2ndSPlus(e2eEnc), LanteNiaEncryptType.SPLUS)
                        }
                        // 아니면 SE2E 암호화한 값을 그대로 사용한다.
                        else -> e2eEnc
                    }
                    // certValue is the same constant string for both SPLUS and SPLUS_2ND.
                    LanteNiaTransformResult.MultipleForSPlus(
                        certValue = "NOT_SUPPORT_JOINT_CERT",
                        splusEnc = encForSPlus,
                        lanteniaEnc = encForLantenia,
                        uniqueValue = value.uniqueValue(),
                    )
                } finally {
                    release(plain)
                }
            }
        }
    }

    /**
     * Maps the three use case outputs to a string or null. Errors are only logged here, leaving
     * the caller's takeIfValidOrThrow to raise the failure.
     */
    private suspend fun encrypt2ndSPlus(se2eData: String): String? {
        return when (val output = sPlusGetSecondEncUseCase(se2eData)) {
            is SPlusUseCase.Output.FetchError -> {
                Timber.e(output.cause, "Failed to convert SE2E data to 2nd SPlus encryption data.")
                null
            }

            is SPlusUseCase.Output.Item -> {
                output.model.encData
            }

            is SPlusUseCase.Output.ResponseError -> {
                Timber.e("Failed to convert SE2E data to 2nd SPlus encryption data. (${output.code}). cause by ${output.message}")
                null
            }
        }
    }

    /**
     * Rejects both null and "". For example, a BIG_SCRAP use case returning "" throws
     * LanteNiaTransformException(BIG_SCRAP), and transform reports it as a failed Result.
     */
    private fun takeIfValidOrThrow(value: String?, encType: LanteNiaEncryptType): String {
        if (value.isNullOrEmpty()) {
            throw LanteNiaTransformException(encType)
        }
        return value
    }

    /**
     * Overwrites every byte with 0 in place, so the array no longer holds the plaintext after
     * encryption.
     */
    private fun release(bytes: ByteArray) = bytes.fill(0)

    companion object {
        private const val TAG = "LanteNiaResultTransformation"
    }
}
