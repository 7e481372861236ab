package com.selrilia.data.repository

import androidx.test.core.app.ApplicationProvider
import com.selrilia.data.remote.SuperSolLanteNiaRemoteDataSource
import com.selrilia.data.remote.api.SAuthApi
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponseHeader
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.fake
import com.selrilia.domain.model.LanteNiaEndpoint
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SuperSol keypad's server calls (LanteNiaRepositoryImpl on SuperSolLanteNiaRemoteDataSource). */
@RunWith(RobolectricTestRunner::class)
class LanteNiaRepositoryTest {
    private val sent = mutableListOf<SolRequestPayload<*>>()
    private val sAuthApi = fake<SAuthApi> { m, args ->
        if (m != "requestSAuthPinValidation") error(m)
        sent += args[0] as SolRequestPayload<*>
        ApiResult.Success(SolResponsePayload<Any>(SolResponseHeader(trxCd = "TRX", result = "FAIL", resultCode = "E9")))
    }
    private val superSol = SuperSolLanteNiaRemoteDataSource(sAuthApi, fake<LocalDataQuery> { _, _ -> "device-1" })
    private val repository = LanteNiaRepositoryImpl(ApplicationProvider.getApplicationContext(), Provider { superSol },
        Provider { error("cert host not asked") })

    @Test
    fun keypadCallsStopWithoutTheirFlagAndAPinValidationErrorReachesTheCaller() = runBlocking {
        // The keypad's trxG flags are not in the code: decryption and password checks answer at once.
        assertNull(repository.decryptEncData(LanteNiaEndpoint.SUPER_SOL, "enc"))
        val check = repository.checkFirstPasswordStrength(LanteNiaEndpoint.SUPER_SOL, "enc") as DomainResult.Failure
        assertTrue(check.error.cause is NotImplementedError)

        val validation = repository.checkValidationSAuthPin(LanteNiaEndpoint.SUPER_SOL, "J", "enc", "19900101", "010")

        assertEquals("device-1", sent.single().header.uuid)
        assertEquals("E9", ((validation as DomainResult.Failure).error as ServerError.SolHost).code)
    }
}
