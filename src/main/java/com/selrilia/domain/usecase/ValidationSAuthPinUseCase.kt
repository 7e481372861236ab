package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.repository.LanteNiaRepository
import javax.inject.Inject

/**
 * Asks the server whether a new SAuth PIN may be used. A first registration sends the birth date
 * and phone number of the user; a re-registration sends them empty.
 */
class ValidationSAuthPinUseCase @Inject constructor(
    private val repository: LanteNiaRepository,
) {
    suspend operator fun invoke(
        endpoint: LanteNiaEndpoint,
        encryptedData: String,
        birth: String,
        telNo: String,
    ): DomainResult<ValidationResponseModel> {
        val joinG = if (birth.isEmpty() && telNo.isEmpty()) JOIN_G_REREGISTER else JOIN_G_REGISTER
        return repository.checkValidationSAuthPin(endpoint, joinG, encryptedData, birth, telNo)
    }

    // The join codes are not in the code: they are empty here.
    companion object {
        const val JOIN_G_REGISTER = ""
        const val JOIN_G_REREGISTER = ""
    }
}
