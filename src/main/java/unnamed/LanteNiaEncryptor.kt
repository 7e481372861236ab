/*
 * Turns the keypad input held by a ValueSuppliers into an SPlusPayload wrapped in a Result,
 * choosing an encryption route by LanteNiaEncryptType. SE2E, BIG_SCRAP, SOL_CLIENT and PLAIN each
 * build a single payload from one value. SPLUS and SPLUS_2ND build a combined payload from two
 * values. The first is the client SPlus encryption of the plaintext bytes. The second is the
 * result message, encrypted either by quickExec or by the SE2E keypad use case, and then
 * re-encrypted by encrypt2ndSPlus for SPLUS_2ND only. A null or empty output makes checkNotEmpty
 * throw, and runCatching turns that into a failed Result.
 */
package unnamed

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
import kotlin.text.Charsets
import timber.log.Timber

/**
 * All fields are read-only injected use cases, so each transform call works only on its arguments
 * and these collaborators.
 */
internal class LanteNiaEncryptor @Inject constructor(
    private val encryptBigScrapUseCase: EncryptByteArrayBigScrapUseCase,
    private val encryptSolAesUseCase: EncryptByteArraySolAesUseCase,
    private val se2eKeypadUseCase: EncSE2ESKeypadUseCase,
    private val encryptClientSPlusUseCase: EncryptByteArrayForClientSPlusUseCase,
    private val secondSPlusEncUseCase: SPlusGetSecondEncUseCase,
) {

    companion object {
        /**
         * JvmField exposes this as a plain static field for Java callers, with no getter. It is
         * built once when the companion initialises and is passed as an extra argument to the
         * debug log in transform.
         */
        @JvmField
        val TRANSFORM_LOG_ARG = STLnwi.STLnxc(byteArrayOf(), -1763070036, 1229925577, -656049676, -1978102169, false)
    }

    /**
     * Converts transient keypad plaintext into the requested transport shape.
     *
     * Plaintext bytes read for BIG_SCRAP, SOL_CLIENT, SPLUS and SPLUS_2ND are cleared afterwards.
     */
    suspend fun transform(
        encryptCryptoInit: ValueSuppliers,
        encryptType: LanteNiaEncryptType,
        se2eEndPoint: LanteNiaEndpoint,
        secondEncEnabled: Boolean,
        quickExec: UniSE2E?
    ) = runCatching {
        Timber.d("Transform lantenia result msg for $encryptType", TRANSFORM_LOG_ARG)
        // Any exception raised in a branch, including the one from checkNotEmpty, is caught by
        // runCatching, so the caller gets a failed Result instead of a throw.
        return@runCatching when (encryptType) {
            /** Encrypts the result message through the SE2E keypad use case. */
            LanteNiaEncryptType.SE2E -> {
                val rlt = encryptCryptoInit.resultMsg()
                val encrypted = se2eKeypadUseCase(se2eEndPoint, rlt)
                SPlusPayload.SinglePayload(checkNotEmpty(encrypted, encryptType), encryptCryptoInit.uniqueValue())
            }

            /** Encrypts the plaintext bytes and clears the source array afterwards. */
            LanteNiaEncryptType.BIG_SCRAP -> {
                val bytes = encryptCryptoInit.plainData()
                // The payload is built before the finally block runs. The array is zeroed whether
                // the use case returns a value, returns empty or throws.
                val encrypted = try {
                    SPlusPayload.SinglePayload(
                        checkNotEmpty(encryptBigScrapUseCase(bytes), encryptType),
                        encryptCryptoInit.uniqueValue(),
                    )
                } finally {
                    clearBytes(bytes)
                }
                encrypted
            }

            /** Same as BIG_SCRAP, using the Sol AES encryption. */
            LanteNiaEncryptType.SOL_CLIENT -> {
                val bytes = encryptCryptoInit.plainData()
                // Same ordering as BIG_SCRAP: encrypt, check, wrap, then always zero the plaintext
                // bytes.
                val encrypted = try {
                    SPlusPayload.SinglePayload(
                        checkNotEmpty(encryptSolAesUseCase(bytes), encryptType),
                        encryptCryptoInit.uniqueValue(),
                    )
                } finally {
                    clearBytes(bytes)
                }
                encrypted
            }

            /** Passes the plaintext bytes through as UTF-8 text without clearing them. */
            LanteNiaEncryptType.PLAIN ->
                SPlusPayload.SinglePayload(encryptCryptoInit.plainData().toString(Charsets.UTF_8), encryptCryptoInit.uniqueValue())

            /**
             * Combines the client SPlus encryption of the plaintext bytes with the SE2E-encrypted
             * result message; for SPLUS_2ND the SE2E value is re-encrypted by the second SPlus step.
             * The plaintext bytes are cleared afterwards.
             */
            LanteNiaEncryptType.SPLUS, LanteNiaEncryptType.SPLUS_2ND -> {
                val bytes = encryptCryptoInit.plainData()
                try {
                    // When secondEncEnabled is true, the result message goes through quickExec
                    // instead of the SE2E use case. If quickExec is null, encPassword is null, and
                    // the check below fails with type SE2E.
                    val encPassword = if (secondEncEnabled) {
                        val encPassword = quickExec?.enc(encryptCryptoInit.resultMsg())
                        Timber.d("$encPassword")
                        encPassword
                    } else {
                        val rlt = encryptCryptoInit.resultMsg()
                        val encrypted = se2eKeypadUseCase(se2eEndPoint, rlt)
                        Timber.d("$encrypted")
                        encrypted
                    }
                    val payloadHeader = STLnwi.STLnwy(byteArrayOf(), 923660588, -2119999248, -1797140623, false)
                    // Failures are tagged by step, not by encryptType. The client SPlus output
                    // reports SPLUS and the password value reports SE2E, for both SPLUS and
                    // SPLUS_2ND.
                    val sPlusEncrypted = checkNotEmpty(encryptClientSPlusUseCase(bytes), LanteNiaEncryptType.SPLUS)
                    var se2eEncrypted: String? = checkNotEmpty(encPassword, LanteNiaEncryptType.SE2E)
                    // Only SPLUS_2ND re-encrypts. The non-null assertion holds because
                    // checkNotEmpty just returned a non-null value. A null from encrypt2ndSPlus is
                    // caught later by the SPLUS check.
                    if (encryptType == LanteNiaEncryptType.SPLUS_2ND) {
                        val secondEncrypted = encrypt2ndSPlus(se2eEncrypted!!)
                        Timber.d("$secondEncrypted")
                        se2eEncrypted = secondEncrypted
                    }
                    // Fields go in this order: header, SPlus-encrypted bytes, SE2E or second-SPlus
                    // value, then the unique value.
                    SPlusPayload.CombinedPayload(
                        payloadHeader,
                        sPlusEncrypted,
                        checkNotEmpty(se2eEncrypted, LanteNiaEncryptType.SPLUS),
                        encryptCryptoInit.uniqueValue(),
                    )
                } finally {
                    // Runs after the combined payload is built or after any step throws, so the
                    // plaintext is zeroed on every exit from this branch.
                    clearBytes(bytes)
                }
            }
        }
    }

    /** Re-encrypts the SE2E value for second SPlus; returns null when the request fails. */
    private suspend fun encrypt2ndSPlus(rawContent: String): String? {
        // The when serves as the return expression, so these three Output cases must cover every
        // outcome. Only Item yields a value; both error cases log and return null.
        return when (val output = secondSPlusEncUseCase(rawContent)) {
            is SPlusUseCase.Output.Item -> output.model.value
            is SPlusUseCase.Output.FetchError -> {
                Timber.d(output.error, STLnwi.STLnwx(-851223148, -1562169009, byteArrayOf(), false))
                null
            }
            is SPlusUseCase.Output.ResponseError -> {
                Timber.e("Failed to convert SE2E data to 2nd SPlus encryption data. (${output.code}). cause by ${output.message}")
                null
            }
        }
    }

    /**
     * Null and zero-length input are treated alike, and both throw LIMIT with the given type. Any
     * other string passes unchanged, even one made only of spaces.
     */
    private fun checkNotEmpty(collect: String?, encryptType: LanteNiaEncryptType): String {
        if (collect == null || collect.length == 0) {
            throw LIMIT(encryptType)
        }
        return collect
    }

    private fun clearBytes(bytes: ByteArray) {
        // Overwrites every element of the passed array in place. The length stays the same, so the
        // same array now reads as all zero bytes.
        bytes.fill(0.toByte())
    }
}
