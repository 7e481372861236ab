/*
 * Asks the use case for reduction signed data and answers the web exactly once for actionId. On
 * success it returns SUCCESS with the signed bytes as hex and the public key after
 * sharedPlatformEncryptionUseCase. On failure it returns FAIL with the error's message.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.ReductionSignDataModel
import com.selrilia.domain.usecase.MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase
import com.selrilia.domain.usecase.SharedPlatformEncryptionUseCase
import com.selrilia.supersol.common.extension.putString
import com.selrilia.supersol.common.extension.toHexString
import org.json.JSONObject

suspend fun ShinhanCertBridge.makeReductionSignedData(
    makeReductionSignedDataWithPublicIfRegisteredKeyUseCase: MakeReductionSignedDataWithPublicIfRegisteredKeyUseCase,
    signDataInByteArray: ByteArray,
    superSolSignDataType: ShinhanCertBridge.SignDataType,
    actionId: String,
    sharedPlatformEncryptionUseCase: SharedPlatformEncryptionUseCase
) {
    val result = makeReductionSignedDataWithPublicIfRegisteredKeyUseCase(
        signData = ReductionSignDataModel(
            signData = signDataInByteArray,
            signDataType = with(this@makeReductionSignedData) { superSolSignDataType.toModel() }
        )
    )
    val jsonObject = JSONObject()
    when (result) {
        is DomainResult.Success -> {
            val signedData = result.data.signedData.toHexString()
            // The public key is hex-encoded first, and the bytes of that hex text are what get
            // encrypted. The encrypted value therefore wraps hex characters, not the raw key
            // bytes.
            val encryptedPublicKey = sharedPlatformEncryptionUseCase(
                result.data.publicKey.toHexString().toByteArray()
            )

            jsonObject.putString("resultCode", "SUCCESS")
            jsonObject.putString("resultMessage", "")
            jsonObject.putString(
                "signedData", signedData
            )
            jsonObject.putString(
                "encryptedPublicKey", encryptedPublicKey
            )
        }

        is DomainResult.Failure -> {
            jsonObject.putString("resultCode", "FAIL")
            jsonObject.putString("resultMessage", result.error.message)
        }
    }
    // Placed after the when so that both outcomes share one reply.
    superSolExclusiveResponse(actionId, jsonObject)
}
