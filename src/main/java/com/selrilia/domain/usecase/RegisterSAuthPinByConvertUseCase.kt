/*
 * Converts to a new PIN by translating its value into a simple token, cancelling the customer's
 * current PIN simple token, and then adding PIN on top of the given pattern token. Each step
 * returns the first failure unchanged and nothing is rolled back, so a failure at the add step
 * leaves the cancellation in place.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

class RegisterSAuthPinByConvertUseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val getCachedSpDeviceUser: GetCachedSpDeviceUser,
) {
    suspend operator fun invoke(patternSimpleToken: String, uniqueValue: String): DomainResult<Unit> {

        val pinSimpleToken = translateToSimpleTokenUseCase(SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, true), uniqueValue).let {
            when (it) {
                is DomainResult.Failure -> return DomainResult.Failure(it.error)
                is DomainResult.Success -> it.data
            }
        }

        // With no cached device user or a null cusNo, orEmpty yields an empty string, and that
        // string is still sent to the cancel call.
        val cusNo = getCachedSpDeviceUser()?.cusNo.orEmpty()

        // The returned data is not used, so only a failure matters here; translation runs first,
        // so a failed translation never cancels anything.
        val pinSimpleTokenRegisterResult = repository.pinSimpleTokenCancel(custId = cusNo).let {
            when (it) {
                is DomainResult.Failure -> return DomainResult.Failure(it.error)
                is DomainResult.Success -> it.data
            }
        }

        // The pattern token is the base and the new PIN token is the value added for PIN.
        repository.addAuthType(patternSimpleToken, SAuthTypeModel.PIN, pinSimpleToken).let {
            when (it) {
                is DomainResult.Failure -> return DomainResult.Failure(it.error)
                is DomainResult.Success -> it.data
            }
        }

        return DomainResult.Success(Unit)
    }
}
