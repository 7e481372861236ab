package com.selrilia.supersol.presentation.ui.login.auto

import com.selrilia.domain.usecase.CheckIfDeviceIsSecureForAutoLoginUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Hilt entry point of [AutoLoginGuideViewModelFactory]: the use case its view model needs. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AutoLoginGuideViewModelEntryPoint {
    fun provideCheckAutoLoginAvailabilityUseCase(): CheckIfDeviceIsSecureForAutoLoginUseCase
}
