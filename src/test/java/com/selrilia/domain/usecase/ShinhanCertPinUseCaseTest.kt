package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.NetworkError
import com.selrilia.domain.fake
import com.selrilia.domain.model.PinAuthOutput
import com.selrilia.domain.model.PinAuthResponseModel
import com.selrilia.domain.repository.ShinhanCertRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ShinhanCertPinUseCaseTest {
    private fun answer(errCd: String, errMsg: String = "", simpleToken: String? = null, errors: Int = 0) =
        DomainResult.Success(
            PinAuthResponseModel(errCd, errMsg, "", "", "7", "c", simpleToken, "", "", false, errors, 5)
        )

    private fun unregister(result: DomainResult<PinAuthResponseModel>): PinAuthOutput {
        val repository = fake<ShinhanCertRepository> { m, _ -> if (m == "unregisterSimpleToken") result else error(m) }
        return runBlocking { UnregisterSimpleTokenUseCase(repository)("enc", "01", "2", "7") }
    }

    @Test
    fun theCertServerAnswerBecomesOneOutput() {
        assertEquals(PinAuthOutput.Success("tok"), unregister(answer("", simpleToken = "tok")))
        assertEquals(PinAuthOutput.WrongPinNumber(3, 5), unregister(answer("E100", errors = 3)))
        assertEquals(PinAuthOutput.Failure("E900", "closed"), unregister(answer("E900", "closed")))
        assertEquals(
            PinAuthOutput.Failure(message = "java.lang.Exception: offline"),
            unregister(DomainResult.Failure(NetworkError(Exception("offline"))))
        )
    }
}
