package com.selrilia.supersol.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import unnamed.CertModule

/** Listed by unnamed.SuperSolComponents; binds the certificate API (CertApi, by CertModule). */
@Module(includes = [CertModule::class])
@InstallIn(SingletonComponent::class)
class ShinhanCertApiModule
