package com.selrilia.supersol.presentation.di

import com.selrilia.domain.usecase.GetAppInfoUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point for the food web view's set-up, which reads the app information that its bridge hands on.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppInfoEntryPoint {
    val appInfoUseCase: GetAppInfoUseCase
}
