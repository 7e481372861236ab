/*
 * Builds SessionViewModel by hand: it takes the Application from the creation extras, uses it to
 * reach the Hilt SessionTimerEntryPoint, and passes each use case and the login repository from
 * that entry point into the constructor.
 */
package com.selrilia.supersol.presentation.ui.session

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrilia.supersol.presentation.di.SessionTimerEntryPoint

import dagger.hilt.android.EntryPointAccessors

/**
 * SessionViewModel을 생성하기 위한 수동 팩토리
 */
val SessionViewModelFactory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // checkNotNull throws IllegalStateException when the extras carry no Application, so this
        // factory needs extras that include APPLICATION_KEY, as the default extras from an
        // activity or fragment do.
        val app: Application = checkNotNull(
            extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
        )
        val appContext: Context = app.applicationContext

        // DI에서 UseCase 가져오기
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            SessionTimerEntryPoint::class.java
        )

        // Accepts SessionViewModel or any supertype of it; the entry point is looked up before
        // this check, so the lookup also runs for classes that end in the exception below.
        if (modelClass.isAssignableFrom(SessionViewModel::class.java)) {
            // The unchecked cast holds because modelClass was just shown to accept a
            // SessionViewModel.
            return SessionViewModel(
                sessionTimerStateUseCase = entryPoint.provideSessionTimerStateUseCase(),
                startSessionTimerUseCase = entryPoint.provideStartSessionTimerUseCase(),
                extendSessionUseCase = entryPoint.provideExtendSessionUseCase(),
                pauseSessionTimerUseCase = entryPoint.providePauseSessionTimerUseCase(),
                resumeSessionTimerUseCase = entryPoint.provideResumeSessionTimerUseCase(),
                readySessionTimerUseCase = entryPoint.provideReadySessionTimerUseCase(),
                canAutoLoginUseCase = entryPoint.provideCanAutoLoginUseCase(),
                logoutUseCase = entryPoint.provideLogoutUseCase(),
                tryEnterToServiceUseCaseProvider = entryPoint.provideTryEnterToServiceUseCaseProvider(),
                loginRepository = entryPoint.provideGetLoginRepository()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
