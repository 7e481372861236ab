/*
 * Each invoke creates a new ReqBXMNewAppUseCaseImpl wired to Module.repository, with no caching
 * here.
 */
package com.selrilia.shared_platform.di

import com.selrilia.shared_platform.domain.usecase.implementation.ReqBXMNewAppUseCaseImpl

internal object ReqBXMNewAppUseCaseProvider: () -> ReqBXMNewAppUseCaseImpl {
    override fun invoke() = ReqBXMNewAppUseCaseImpl(Module.repository)
}
