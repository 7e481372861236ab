package com.selrilia.supersol.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Listed by unnamed.SuperSolComponents; it holds no binding that the graph asks for. */
@Module
@InstallIn(SingletonComponent::class)
abstract class SimpleAuthModule
