/*
 * Four top-level ViewModelProvider.Factory objects build SAuthPinAuthViewModel,
 * SAuthPatternAuthViewModel, SAuthBioAuthViewModel and SAuthAutoLoginViewModel by hand instead of
 * through constructor injection. Each create call takes the Application from the CreationExtras
 * and looks up the Hilt entry point SPlusEntryPoint through it. It then checks that the requested
 * class matches the one view model that factory supports, and builds that view model from use
 * cases taken from the entry point. The extras must carry APPLICATION_KEY, or creation fails
 * before any view model is made.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * Factory for SAuthPinAuthViewModel, which takes the largest set of use cases: plain and V2 PIN
 * auth, PIN, pattern and bio registration, revoke, latest login method, fail counts and signing.
 */
val SAuthPinAuthViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    // The cast to T is unchecked because of erasure; the isAssignableFrom test below ensures the
    // returned object really is a T.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // checkNotNull throws IllegalStateException when the extras lack APPLICATION_KEY, for
        // example when a custom CreationExtras without the application is passed.
        val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        val applicationContext: Context = application.applicationContext
        // The entry point lookup runs on every create call and before the class check, so a
        // rejected class still triggers it.
        val point = EntryPointAccessors.fromApplication(applicationContext, SPlusEntryPoint::class.java)
        // The check passes for SAuthPinAuthViewModel itself or any supertype, such as
        // ViewModel::class.java, and rejects subclasses and unrelated classes with
        // IllegalArgumentException.
        if (!modelClass.isAssignableFrom(SAuthPinAuthViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
        // Named arguments map each provider to its parameter; note unRegisterSAuth comes from
        // provideRevokeSAuthUseCase and setSAuthPinFailCountUseCase from
        // provideSetSAuthPinFailCount.
        return SAuthPinAuthViewModel(
            authSAuthPinUseCase = point.provideAuthSAuthPinUseCase(),
            authSAuthPinV2UseCase = point.provideAuthSAuthPinV2UseCase(),
            setSAuthPinRegisterUseCase = point.provideSetSAuthPinRegisterUseCase(),
            setSAuthPatternRegisterUseCase = point.provideSetSAuthPatternRegisterUseCase(),
            setSAuthBioRegisterUseCase = point.provideSetSAuthBioRegisterUseCase(),
            unRegisterSAuth = point.provideRevokeSAuthUseCase(),
            getLatestLoginMethodOrNullUseCase = point.provideGetLatestLoginMethodOrNullUseCase(),
            setLatestLoginMethodUseCase = point.provideSetLatestLoginMethodUseCase(),
            getSAuthFailCountByTypeUseCase = point.provideGetSAuthFailCountByTypeUseCase(),
            setSAuthPinFailCountUseCase = point.provideSetSAuthPinFailCount(),
            signSAuthTypeUseCase = point.provideSignSAuthTypeUseCase()
        ) as T
    }
}

/**
 * Factory for SAuthPatternAuthViewModel, which adds status check, hide-pattern get and set,
 * PIN-register auth, V2 login and simple-token translation to the plain and V2 pattern auth use
 * cases.
 */
val SAuthPatternAuthViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        val applicationContext: Context = application.applicationContext
        val point = EntryPointAccessors.fromApplication(applicationContext, SPlusEntryPoint::class.java)
        if (!modelClass.isAssignableFrom(SAuthPatternAuthViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
        // authForSAuthPinRegisterUseCase is supplied by provideAuthForSAuthPinRegister, whose name
        // lacks the UseCase suffix.
        return SAuthPatternAuthViewModel(
            checkSAuthStatusUseCase = point.provideCheckSAuthStatusUseCase(),
            getHidePatternUseCase = point.provideGetHidePatternUseCase(),
            setHidePatternUseCase = point.provideSetHidePatternUseCase(),
            authSAuthPatternUseCase = point.provideAuthSAuthPatternUseCase(),
            authSAuthPatternV2UseCase = point.provideAuthSAuthPatternV2UseCase(),
            authForSAuthPinRegisterUseCase = point.provideAuthForSAuthPinRegister(),
            loginWithSAuthV2UseCase = point.provideLoginWithSAuthV2UseCase(),
            translateToSimpleTokenUseCase = point.provideTranslateToSimpleTokenUseCase(),
            signSAuthTypeUseCase = point.provideSignSAuthTypeUseCase()
        ) as T
    }
}

/**
 * Factory for SAuthBioAuthViewModel, which needs only the bio auth and signing use cases.
 */
val SAuthBioAuthViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        val applicationContext: Context = application.applicationContext
        val point = EntryPointAccessors.fromApplication(applicationContext, SPlusEntryPoint::class.java)
        if (!modelClass.isAssignableFrom(SAuthBioAuthViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
        return SAuthBioAuthViewModel(
            authSAuthBioUseCase = point.provideAuthSAuthBioUseCase(),
            signSAuthTypeUseCase = point.provideSignSAuthTypeUseCase()
        ) as T
    }
}

/**
 * Factory for SAuthAutoLoginViewModel, a class imported from the login package, which takes only
 * the auto-login status and login use cases.
 */
val SAuthAutoAuthViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        val applicationContext: Context = application.applicationContext
        val point = EntryPointAccessors.fromApplication(applicationContext, SPlusEntryPoint::class.java)
        // Same rule as the other factories: only this view model class or one of its supertypes is
        // accepted.
        if (!modelClass.isAssignableFrom(SAuthAutoLoginViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
        return SAuthAutoLoginViewModel(
            getAutoLoginStatusUseCase = point.provideGetAutoLoginStatusUseCase(),
            loginWithAutoUseCase = point.provideLoginWithAutoUseCase()
        ) as T
    }
}
