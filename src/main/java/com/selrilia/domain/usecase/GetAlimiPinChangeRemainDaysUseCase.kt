/*
 * Returns the repository's Alimi PIN change remaining-days value as a raw, unparsed string.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AlimiPinRepository

import javax.inject.Inject

class GetAlimiPinChangeRemainDaysUseCase @Inject constructor(
    private val repository: AlimiPinRepository
) {

    operator fun invoke(): String = repository.getAlimiPinChangeRemainDays()

}
