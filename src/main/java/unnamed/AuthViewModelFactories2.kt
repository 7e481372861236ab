package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthViewModel

import dagger.hilt.android.EntryPointAccessors

object AuthViewModelFactories2 {

    fun warmUp() {
    }

    fun getFactory(): ViewModelProvider.Factory = FACTORY

    val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            StringDecoder.decode(byteArrayOf(-54), 760948865, -694072357, -855699117, false).toInt()

            val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                ?: error(
                    StringDecoder.decode(1615762895, byteArrayOf(), -1959075642, 1612557022, false)
                )
            val applicationContext = application.applicationContext

            val useCaseProviderEntryPoint =
                EntryPointAccessors.fromApplication(
                    applicationContext,
                    UseCaseProvider::class.java
                )

            val model: BaseViewModel = when {

                modelClass.isAssignableFrom(ShinhanCertPatternAuthViewModel::class.java) -> {
                    ShinhanCertPatternAuthViewModel(
                        useCaseProviderEntryPoint.getTranslateToSimpleTokenUseCase(),
                        useCaseProviderEntryPoint.getCertPatternUseCase(),
                        useCaseProviderEntryPoint.getShinhanCertPatternFailCountUseCase(),
                        useCaseProviderEntryPoint.getResetPatternFailCountUseCase(),
                        useCaseProviderEntryPoint.getSetAutoLoginStatusUseCase(),
                        useCaseProviderEntryPoint.getAutoLoginStatusUseCase(),
                    )
                }

                modelClass.isAssignableFrom(ShinhanCertBioAuthViewModel::class.java) -> {
                    ShinhanCertBioAuthViewModel(
                        useCaseProviderEntryPoint.getTranslateToSimpleTokenUseCase(),
                        useCaseProviderEntryPoint.getAuthBioRegisteredUseCase(),
                        useCaseProviderEntryPoint.getSetAutoLoginStatusUseCase(),
                        useCaseProviderEntryPoint.getAutoLoginStatusUseCase(),
                    )

                }

                modelClass.isAssignableFrom(ShinhanCertPinAuthViewModel::class.java) -> {
                    ShinhanCertPinAuthViewModel(
                        useCaseProviderEntryPoint.getRequestAuthPinUseCase(),
                        useCaseProviderEntryPoint.getVerifyAuthPinUseCase(),
                        useCaseProviderEntryPoint.getCertPinFailCountUseCase(),
                        useCaseProviderEntryPoint.getRegisterSAuthPatternAndAutoUseCase(),
                        useCaseProviderEntryPoint.getRegisterSAuthBioUseCase(),
                        useCaseProviderEntryPoint.getResetPatternFailCountUseCase(),
                        useCaseProviderEntryPoint.getRegisterSAuthPinUseCase(),
                        useCaseProviderEntryPoint.getSetAuthBioRegisteredUseCase(),
                        useCaseProviderEntryPoint.getSetAutoLoginStatusAlternateUseCase(),
                    )
                }

                else -> {
                    throw IllegalArgumentException(
                        "Unknown ViewModel class: ${modelClass.getSimpleName()}"
                    )
                }

            }
            return model as T
        }

    }
}

/** The certificate auth screens name this object AuthViewModelFactories. */
typealias AuthViewModelFactories = AuthViewModelFactories2
