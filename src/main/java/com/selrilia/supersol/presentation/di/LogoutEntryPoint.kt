package com.selrilia.supersol.presentation.di

import com.selrilia.domain.usecase.LogoutUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point for the places that log out without being injected (the main screen's exit, the service that
 * sees the app's task removed). Obtain it with EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface LogoutEntryPoint {
    fun logoutUseCase(): LogoutUseCase
}
