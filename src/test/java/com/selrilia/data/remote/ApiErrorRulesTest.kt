package com.selrilia.data.remote

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toLoginResultModel
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SolResponseHeader
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SolResultMsg
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.model.LoginResultModel
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules every remote job rests on: the answer's header to an error, the payload to its body, an error to the domain's. */
class ApiErrorRulesTest {
    private val failedHeader = SolResponseHeader(
        trxCd = "TRX", result = "FAIL", resultCode = "E1",
        resultMsg = SolResultMsg(errorDefaultMsg1 = "A", errorDefaultMsg2 = " ", errorDefaultMsg3 = "B", errorUserMsg2 = "U", errorAdditionalMsg = "")
    )

    @Test
    fun aFailedHeaderBecomesASolErrorWithItsNonBlankMessagesAndReachesTheDomainAsSolHost() {
        val error = ApiResult.Success(SolResponsePayload(failedHeader, "body")).flatMapBody { it }.errorOrNull() as ApiError.SolResponse

        assertEquals(listOf("A", "B"), error.defaultMessages)
        assertEquals("U", error.displayMessage)
        assertNull(error.additionalMessage)
        assertEquals("A B\nU", error.allMessage)
        val domain = error.toDomainError() as ServerError.SolHost
        assertEquals("TRX" to "E1", domain.trxCd to domain.code)
    }

    @Test
    fun aFailedCallPassesThroughAsTheSameFailureAndANetworkFaultIsANetworkError() {
        val connection = ApiResult.Failure(IOException("down").toApiError())

        assertSame(connection, connection.flatMapBody<String, String> { it })
        assertTrue(connection.cause.toDomainError() is NetworkError)
    }

    @Test
    fun sAuthErrorsWithoutCodeAndMessageAreNetworkErrorsAndOthersLoginExceptions() {
        assertTrue(ApiError.SAuthResponse("", "").toDomainError() is NetworkError)
        assertEquals("S01", (ApiError.SAuthResponse("S01", "no").toDomainError() as SAuthError).code)
        val login = ApiError.Http(500, "down").toLoginResultModel() as LoginResultModel.Exception
        assertEquals(500, (login.error as ServerError.Http).code)
    }
}
