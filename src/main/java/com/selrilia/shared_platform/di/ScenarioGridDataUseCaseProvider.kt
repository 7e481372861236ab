/*
 * Each invoke creates a new GetScenarioGridDataUseCaseImpl wired to Module.repository, so this
 * provider hands out no cached instance.
 */
package com.selrilia.shared_platform.di

import com.selrilia.shared_platform.domain.usecase.implementation.GetScenarioGridDataUseCaseImpl

internal object ScenarioGridDataUseCaseProvider: () -> GetScenarioGridDataUseCaseImpl {
    override fun invoke() = GetScenarioGridDataUseCaseImpl(Module.repository)
}
