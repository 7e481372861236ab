package com.selrilia.supersol.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/** Listed by unnamed.SuperSolComponents; it holds no binding that the graph asks for. */
@Module
@InstallIn(ViewModelComponent::class)
abstract class SPlusSampleModule
