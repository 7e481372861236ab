/*
 * Declares a Hilt entry point on the singleton component, so code that Hilt does not inject can
 * still fetch the certificate-related use cases. These cover auto-login status, the pattern's
 * enabled state and fail count, biometric registration, simple token registration, unregistration
 * and translation, and PIN requests. Callers get the entry point through EntryPoints with an
 * application context. Each method returns whatever binding the singleton graph holds for its
 * return type.
 */
package com.selrilia.supersol.presentation.di

import com.selrilia.domain.usecase.GetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.GetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.RegisterSAuthBioUseCase
import com.selrilia.domain.usecase.RegisterSAuthPatternAndAutoUseCase
import com.selrilia.domain.usecase.RegisterShinhanCertSimpleTokenUseCase
import com.selrilia.domain.usecase.RequestAuthPinUseCase
import com.selrilia.domain.usecase.SetAuthBioRegisteredUseCase
import com.selrilia.domain.usecase.SetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledBooleanUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternEnabledUseCase
import com.selrilia.domain.usecase.SetShinhanCertPatternFailCountUseCase
import com.selrilia.domain.usecase.TranslateToSimpleTokenUseCase
import com.selrilia.domain.usecase.UnregisterSimpleTokenUseCase

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ShinhanCertEntryPoint {
    /**
     * Returns the same type as provideSetAutoLoginStatusUseCase below, so both methods give the
     * binding Hilt holds for SetAutoLoginStatusUseCase.
     */
    fun provideAutoLoginStatusUseCase(): SetAutoLoginStatusUseCase
    fun provideGetAutoLoginStatusUseCase(): GetAutoLoginStatusUseCase
    fun provideSetAutoLoginStatusUseCase(): SetAutoLoginStatusUseCase
    fun provideSetShinhanCertPatternEnabledUseCase() : SetShinhanCertPatternEnabledUseCase
    fun provideSetShinhanCertPatternFailCountUseCase() : SetShinhanCertPatternFailCountUseCase
    fun provideGetShinhanCertPatternEnabledUseCase() : GetShinhanCertPatternEnabledUseCase
    fun provideSetShinhanCertPatternEnabledBooleanUseCase() : SetShinhanCertPatternEnabledBooleanUseCase
    fun provideGetShinhanCertPatternFailCountUseCase() : GetShinhanCertPatternFailCountUseCase
    fun provideSetAuthBioRegisteredUseCase() : SetAuthBioRegisteredUseCase
    fun provideGetAuthBioRegisteredUseCase() : GetAuthBioRegisteredUseCase

    /**
     * The method name says simple token, but the return type is
     * RegisterShinhanCertSimpleTokenUseCase. Every return type here needs a binding reachable from
     * SingletonComponent, or Hilt fails the build.
     */
    fun provideRegisterSimpleTokenUseCase() : RegisterShinhanCertSimpleTokenUseCase

    fun provideUnregisterSimpleTokenUseCase() : UnregisterSimpleTokenUseCase

    fun provideRegisterSAuthPatternAndAutoUseCase() : RegisterSAuthPatternAndAutoUseCase

    fun provideRegisterSAuthBioUseCase() : RegisterSAuthBioUseCase

    fun provideTranslateToSimpleTokenUseCase() : TranslateToSimpleTokenUseCase

    fun provideRequestAuthPinUseCase() : RequestAuthPinUseCase
}
