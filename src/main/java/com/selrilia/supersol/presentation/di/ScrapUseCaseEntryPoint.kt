package com.selrilia.supersol.presentation.di

import com.selrilia.domain.usecase.StartMultiScrapUseCase

/** Built by the [AppContainer] for one activity: the scrap use cases that run in that activity. */
interface ScrapUseCaseEntryPoint {
    fun provideMultiBigScrapUseCase(): StartMultiScrapUseCase
}
