package com.selrilia.domain.model

sealed class PinAuthOutput {
    data class Success(val simpleToken: String) : PinAuthOutput()
    data class WrongPinNumber(val count: Int, val maxCount: Int) : PinAuthOutput()
    data class Failure(val code: String = "", val message: String?) : PinAuthOutput()
}

/**
 * No error code is a success. With an error code, a counted PIN error is a wrong PIN; any other
 * error is a failure with the server code and message.
 */
fun PinAuthResponseModel.toPinAuthOutput(): PinAuthOutput = when {
    errCd.isBlank() -> PinAuthOutput.Success(simpleToken.orEmpty())
    pinErrorCount > 0 -> PinAuthOutput.WrongPinNumber(pinErrorCount, pinMaxErrorCount)
    else -> PinAuthOutput.Failure(errCd, errMsg)
}
