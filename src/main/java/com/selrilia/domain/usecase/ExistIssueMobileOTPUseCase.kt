/*
 * Suspends while the repository's existIssuedData looks up a serial number, and returns the
 * MobileOtp it produces without change.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

class ExistIssueMobileOTPUseCase @Inject constructor(
    private val repository: MobileOTPRepository
) {

    suspend operator fun invoke(serialNum: String): MobileOtp = repository.existIssuedData(serialNum)
}
