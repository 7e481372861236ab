package com.selrilia.supersol.presentation.di

import com.selrilia.domain.usecase.StartMultiScrapUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Built by the [AppContainer] for one activity: the scrap use cases that run in that activity. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ScrapUseCaseEntryPoint {
    fun provideMultiBigScrapUseCase(): StartMultiScrapUseCase
}
