/*
 * Builds the login-type ViewModel by hand. The factory reads the Application from the creation
 * extras, fetches each use case through a Hilt entry point, and passes them to the ViewModel
 * constructor. The same factory instance is returned on every invoke, so this object can act as a
 * factory producer.
 */
package com.selrilia.supersol.presentation.ui.login.other

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.domain.usecase.AddLoginTypeNotificationUseCase
import com.selrilia.domain.usecase.GetAutoLoginStatusUseCase
import com.selrilia.domain.usecase.GetPatternFailCountUseCase
import com.selrilia.domain.usecase.GetSAuthBioRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPatternRegisterUseCase
import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase
import com.selrilia.domain.usecase.MakeReductionSignLoginContentUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** Builds [OtherLoginTypeViewModel] with the use cases resolved from the application's [LoginComponent]. */
object LoginTypeViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = factory

    /**
     * Hilt entry point installed in the singleton component, which lets code that is not injected
     * fetch these use cases from the application graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface LoginComponent {
        fun getSAuthPinRegister(): GetSAuthPinRegisterUseCase
        fun getSAuthPatternRegister(): GetSAuthPatternRegisterUseCase
        fun getSAuthBioRegister(): GetSAuthBioRegisterUseCase
        fun makeReductionSignLoginContent(): MakeReductionSignLoginContentUseCase
        fun getAutoLoginStatusUseCase(): GetAutoLoginStatusUseCase
        fun addLoginTypeNotification(): AddLoginTypeNotificationUseCase
        fun getPatternFailCount(): GetPatternFailCountUseCase
    }

    /**
     * This factory holds no state, so one instance serves every caller.
     */
    private val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // The Application must be present in the extras. checkNotNull throws
            // IllegalStateException when it is missing, for example when a provider falls back to
            // CreationExtras.Empty.
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            // Only OtherLoginTypeViewModel or one of its supertypes is accepted. Any other class
            // fails with IllegalArgumentException, and that check is what makes the unchecked cast
            // below hold.
            require(modelClass.isAssignableFrom(OtherLoginTypeViewModel::class.java)) {
                "Unknown ViewModel class: ${modelClass.simpleName}"
            }
            val loginComponent = EntryPointAccessors.fromApplication(application, LoginComponent::class.java)
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return OtherLoginTypeViewModel(
                loginComponent.getSAuthPinRegister(),
                loginComponent.getSAuthPatternRegister(),
                loginComponent.getSAuthBioRegister(),
                loginComponent.makeReductionSignLoginContent(),
                loginComponent.getAutoLoginStatusUseCase(),
                loginComponent.addLoginTypeNotification(),
                loginComponent.getPatternFailCount(),
            ) as T
        }
    }
}
