/*
 * Groups two injected use cases as public properties, so a caller that needs both takes one
 * dependency.
 */
package com.selrilia.domain.usecase

import javax.inject.Inject

class ScrapUseCase @Inject constructor(
    val encryptBigScrapUseCase: EncryptBigScrapUseCase,
    val decryptForEccClientSPlusUseCase: DecryptWithUrlDecodeForClientSPlusUseCase,
)
