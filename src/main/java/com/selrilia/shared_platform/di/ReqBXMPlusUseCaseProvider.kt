/*
 * Each invoke creates a new ReqBXMPlusUseCaseImpl wired to Module.repository.
 */
package com.selrilia.shared_platform.di

import com.selrilia.shared_platform.domain.usecase.implementation.ReqBXMPlusUseCaseImpl

internal object ReqBXMPlusUseCaseProvider: () -> ReqBXMPlusUseCaseImpl {
    override fun invoke() = ReqBXMPlusUseCaseImpl(Module.repository)
}
