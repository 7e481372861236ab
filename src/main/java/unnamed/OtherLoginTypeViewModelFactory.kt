/*
 * Provides a ViewModelProvider.Factory that reads the Application from the creation extras and
 * resolves the Hilt entry point LoginComponent from it. It then builds OtherLoginTypeViewModel
 * from seven objects that component supplies. Requests for any class not assignable from
 * OtherLoginTypeViewModel end in IllegalArgumentException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel
import dagger.hilt.android.EntryPointAccessors

// Creates OtherLoginTypeViewModel with the use cases resolved from the application's login entry point.
val factory : ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The extras must carry the application key; without it creation stops here with
        // IllegalStateException, before any entry point lookup.
        val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
            ?: throw IllegalStateException(STLnwi.STLnxf(1782360273, -899617, 1024521435, byteArrayOf(), 231926977, false))

        val loginComponent = EntryPointAccessors.fromApplication(
            application.applicationContext,
            LoginComponent::class.java,
        )

        // This check runs after the entry point lookup, so the lookup happens even for requests
        // that are then rejected.
        if (!modelClass.isAssignableFrom(OtherLoginTypeViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.simpleName}")
        }
        // The unchecked cast to T holds because the check above ensures T is a supertype of
        // OtherLoginTypeViewModel.
        return OtherLoginTypeViewModel(
            registerSAuthPinUseCase = loginComponent.getSAuthPinRegister(),
            registerSAuthPatternUseCase = loginComponent.getSAuthPatternRegister(),
            registerSAuthBioUseCase = loginComponent.getSAuthBioRegister(),
            makeReductionSignLoginContentUseCase = loginComponent.makeReductionSignLoginContent(),
            getAutoLoginStatusUseCase = loginComponent.getAutoLoginStatusUseCase(),
            addLoginTypeNotificationUseCase = loginComponent.addLoginTypeNotification(),
            patternFailCount = loginComponent.getPatternFailCount(),
        ) as T
    }
}

/**
 * Has an empty body, so calling it has no effect.
 */
fun doNothing(){}
