/*
 * Four stateless ViewModelProvider.Factory objects each build one SAuth view model type. On every
 * create call a factory takes the Application from the CreationExtras, resolves the Hilt entry
 * point from its application context, and calls the use-case accessors in the order the view model
 * constructor expects. Callers must pass extras that carry APPLICATION_KEY, because empty extras
 * end in IllegalStateException. A request for any other class ends in IllegalArgumentException, so
 * each factory serves exactly one view model.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel

import dagger.hilt.android.EntryPointAccessors

/**
 * ViewModel factories for the SAuth screens.
 * Dependencies are taken from the [SAuthUseCases] entry point of the application.
 */

/** The SAuth screens' entry point: the application's use-case accessors. */
typealias SAuthUseCases = UseCaseProvider

/**
 * Passes eleven use cases by position, so adding or reordering a constructor parameter of
 * SAuthPinAuthViewModel needs the same change here.
 */
val pinAuthFactory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The lambda runs only when the key is missing, as with empty extras, and its result
        // becomes the IllegalStateException message; the same guard opens each factory below.
        val app = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) {
            STLnwi.STLnxe(-712883332, 516580495, byteArrayOf(), 1114154005, -799350569, false)
        }
        // The entry point is resolved again on every create call, and nothing is cached between
        // calls.
        val useCase = EntryPointAccessors.fromApplication(app.applicationContext, SAuthUseCases::class.java)

        return when {
            // isAssignableFrom holds when modelClass is this class or one of its supertypes, so
            // asking for SAuthPinAuthViewModel or for ViewModel matches but asking for a subclass
            // does not; this keeps the built object an instance of modelClass for the cast to T.
            modelClass.isAssignableFrom(SAuthPinAuthViewModel::class.java) -> {
                SAuthPinAuthViewModel(
                    useCase.authSAuthPin(),
                    useCase.authSAuthPinV2(),
                    useCase.setSAuthPinRegister(),
                    useCase.setSAuthPatternRegister(),
                    useCase.setSAuthBioRegister(),
                    useCase.revokeSAuth(),
                    useCase.getLatestLoginMethodOrNull(),
                    useCase.setLatestLoginMethod(),
                    useCase.getSAuthFailCountByType(),
                    useCase.setSAuthPinFailCount(),
                    useCase.signSAuthType()
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}

/**
 * Nine dependencies, matched by position to the SAuthPatternAuthViewModel constructor.
 */
val patternAuthFactory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val app = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) {
            STLnwi.STLnxe(-1448022469, -1615995753, byteArrayOf(), -2001685282, -1492542417, false)
        }
        val useCase = EntryPointAccessors.fromApplication(app.applicationContext, SAuthUseCases::class.java)

        return when {
            modelClass.isAssignableFrom(SAuthPatternAuthViewModel::class.java) -> {
                // translateToSimpleTokenUseCase is read as a property, while every other
                // dependency here comes from an accessor call.
                SAuthPatternAuthViewModel(
                    useCase.checkSAuthStatus(),
                    useCase.getHidePattern(),
                    useCase.setHidePattern(),
                    useCase.authSAuthPattern(),
                    useCase.authSAuthPatternV2(),
                    useCase.authForSAuthPinRegister(),
                    useCase.loginWithSAuthV2(),
                    useCase.translateToSimpleTokenUseCase,
                    useCase.signSAuthType()
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}

/**
 * Needs only two dependencies; each of the three auth factories passes signSAuthType last.
 */
val bioAuthFactory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val app = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) {
            STLnwi.STLnwz(536886368, byteArrayOf(), -597663366, -1161866689, false)
        }
        val useCase = EntryPointAccessors.fromApplication(app.applicationContext, SAuthUseCases::class.java)

        return when {
            modelClass.isAssignableFrom(SAuthBioAuthViewModel::class.java) -> {
                SAuthBioAuthViewModel(
                    useCase.authSAuthBio(),
                    useCase.signSAuthType()
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}

val autoLoginFactory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val app = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]) {
            STLnwi.STLnxb(-815942750, -755310523, 922025769, byteArrayOf(), false)
        }
        val useCase = EntryPointAccessors.fromApplication(app.applicationContext, SAuthUseCases::class.java)

        return when {
            modelClass.isAssignableFrom(SAuthAutoLoginViewModel::class.java) -> {
                // autoLoginStatusUseCase is a property read and loginWithAuto an accessor call,
                // and both go to the constructor in that order.
                SAuthAutoLoginViewModel(
                    useCase.autoLoginStatusUseCase,
                    useCase.loginWithAuto()
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel Class: ${modelClass.name}")
        }
    }
}
