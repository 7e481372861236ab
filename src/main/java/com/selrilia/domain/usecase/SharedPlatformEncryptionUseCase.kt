/*
 * Encrypts raw bytes with the repository's default AES routine and returns the result as a string.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusRepository

import javax.inject.Inject

class SharedPlatformEncryptionUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository
) {

    suspend operator fun invoke(byteArray: ByteArray) : String {
        return sPlusRepository.sharedPlatformEncryptDefaultAES(byteArray)
    }
}
