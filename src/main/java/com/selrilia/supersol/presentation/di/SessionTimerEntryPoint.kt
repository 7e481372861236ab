package com.selrilia.supersol.presentation.di

import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.usecase.CanAutoLoginUseCase
import com.selrilia.domain.usecase.ExtendSessionUseCase
import com.selrilia.domain.usecase.GetDeviceUserTypeUseCase
import com.selrilia.domain.usecase.LogoutUseCase
import com.selrilia.domain.usecase.PauseSessionTimerUseCase
import com.selrilia.domain.usecase.ReadySessionTimerUseCase
import com.selrilia.domain.usecase.ResumeSessionTimerUseCase
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import com.selrilia.domain.usecase.StartSessionTimerUseCase
import com.selrilia.domain.usecase.TryEnterToServiceUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

/**
 * Hilt entry point on the singleton component for the session screens and handlers that are not injected (the
 * session and additional-auth view-model factories, the session expiry handler). Obtain it with
 * EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SessionTimerEntryPoint {
    fun provideGetDeviceUserTypeUseCase(): GetDeviceUserTypeUseCase

    fun provideGetLoginRepository(): LoginRepository

    fun provideSessionTimerStateUseCase(): SessionTimerStateUseCase

    fun provideStartSessionTimerUseCase(): StartSessionTimerUseCase

    fun provideExtendSessionUseCase(): ExtendSessionUseCase

    fun providePauseSessionTimerUseCase(): PauseSessionTimerUseCase

    fun provideResumeSessionTimerUseCase(): ResumeSessionTimerUseCase

    fun provideReadySessionTimerUseCase(): ReadySessionTimerUseCase

    fun provideCanAutoLoginUseCase(): CanAutoLoginUseCase

    fun provideLogoutUseCase(): LogoutUseCase

    fun provideTryEnterToServiceUseCaseProvider(): Provider<TryEnterToServiceUseCase>
}
