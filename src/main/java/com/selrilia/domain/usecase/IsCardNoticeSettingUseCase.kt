/*
 * Turns the inbox repository's card notice setting string into a Boolean.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

class IsCardNoticeSettingUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): Boolean {
        // Only an exact "Y" counts as on; "y", "N", an empty string or any other value gives
        // false.
        return inBoxRepository.requestCardNoticeSetting() == "Y"
    }
}
