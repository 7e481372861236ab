package com.selrilia.supersol.presentation.di

import com.selrilia.domain.usecase.GetFoodTokenUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point for the food web view's JavaScript bridge, which asks for the partner token outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FoodEntryPoint {
    fun provideGetFoodTokenUseCase(): GetFoodTokenUseCase
}
