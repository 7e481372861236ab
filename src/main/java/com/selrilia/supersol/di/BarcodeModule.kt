package com.selrilia.supersol.di

import com.selrilia.data.repository.BarcodeRepositoryImpl
import com.selrilia.domain.repository.BarcodeRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; binds BarcodeRepository. */
@Module
@InstallIn(SingletonComponent::class)
abstract class BarcodeModule {
    @Binds
    abstract fun bindBarcodeRepository(barcodeRepositoryImpl: BarcodeRepositoryImpl): BarcodeRepository
}
