package com.selrilia.supersol.di

import com.selrilia.data.remote.api.FoodOpenApi
import com.selrilia.data.remote.api.impl.FoodOpenApiSPlusImpl
import com.selrilia.data.repository.FoodRepositoryImpl
import com.selrilia.domain.repository.FoodRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds FoodOpenApi, FoodRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class FoodModule {
    @Binds
    abstract fun bindFoodOpenApi(foodOpenApiSPlusImpl: FoodOpenApiSPlusImpl): FoodOpenApi

    @Binds
    abstract fun bindFoodRepository(foodRepositoryImpl: FoodRepositoryImpl): FoodRepository
}
