/*
 * Supplies ViewModelProvider.Factory instances for the authentication screens. One shared factory
 * builds the certificate pattern, biometric and PIN view models from use cases that it pulls
 * through a Hilt entry point, and accessor methods hand back the SAuth screens' own factory
 * objects. The shared factory reads the Application from CreationExtras, resolves UseCaseProvider
 * from it, and then picks a view model by testing the requested class. Callers must therefore
 * create models through a provider whose extras carry the application key. The typealias lets
 * callers use the name AuthViewModelFactories for this same object.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthAutoAuthViewModelFactory
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModelFactory
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModelFactory
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModelFactory
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthViewModel

import dagger.hilt.android.EntryPointAccessors

object AuthViewModelFactories2 {

    /**
     * Has an empty body, so calling it only forces this object, and with it FACTORY, to be
     * initialized.
     */
    fun warmUp() {
    }

    /**
     * Returns the one shared FACTORY instance, so every caller gets the same stateless factory.
     */
    fun getFactory(): ViewModelProvider.Factory = FACTORY

    // The SAuth screens' factories in the form their fragments call: supersol's (SAuthAuthViewModelFactory.kt, the
    // fuller copies of the ones in AuthViewModelFactories.kt).
    fun getPinAuthFactory(): ViewModelProvider.Factory = SAuthPinAuthViewModelFactory

    fun getBioAuthFactory(): ViewModelProvider.Factory = SAuthBioAuthViewModelFactory

    fun getAutoLoginFactory(): ViewModelProvider.Factory = SAuthAutoAuthViewModelFactory

    /**
     * Exposed as a property with a getter rather than a function, but it yields the same kind of
     * factory object as the accessor methods above.
     */
    val PATTERN_AUTH: ViewModelProvider.Factory get() = SAuthPatternAuthViewModelFactory

    /**
     * Keeps no state between calls and looks up the entry point again on every create.
     */
    val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            StringDecoder.decode(byteArrayOf(-54), 760948865, -694072357, -855699117, false).toInt()

            // Activity and fragment providers put the Application into their default extras.
            // Without it, error throws an IllegalStateException and no model is built.
            val application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                ?: error(
                    StringDecoder.decode(1615762895, byteArrayOf(), -1959075642, 1612557022, false)
                )
            val applicationContext = application.applicationContext

            // All three branches below take their use cases from this entry point on the
            // application's component. Some are reached by calling a function and others by
            // reading a property, as UseCaseProvider declares them.
            val useCaseProviderEntryPoint =
                EntryPointAccessors.fromApplication(
                    applicationContext,
                    UseCaseProvider::class.java
                )

            // The branches are tested in order and the first match wins. A request for a supertype
            // such as BaseViewModel or ViewModel is assignable from the pattern model, so it gets
            // the pattern model.
            val model: BaseViewModel = when {

                modelClass.isAssignableFrom(ShinhanCertPatternAuthViewModel::class.java) -> {
                    // Arguments are positional, so their order must match the constructor's
                    // parameters.
                    ShinhanCertPatternAuthViewModel(
                        useCaseProviderEntryPoint.getTranslateToSimpleTokenUseCase(),
                        useCaseProviderEntryPoint.shinhanCertPatternEnabledUseCase(),
                        useCaseProviderEntryPoint.shinhanCertPatternFailCountUseCase,
                        useCaseProviderEntryPoint.setShinhanCertPatternFailCountUseCase(),
                        useCaseProviderEntryPoint.setAutoLoginStatusUseCase,
                        useCaseProviderEntryPoint.getAutoLoginStatusUseCase(),
                    )
                }

                modelClass.isAssignableFrom(ShinhanCertBioAuthViewModel::class.java) -> {
                    ShinhanCertBioAuthViewModel(
                        useCaseProviderEntryPoint.getTranslateToSimpleTokenUseCase(),
                        useCaseProviderEntryPoint.authBioRegisteredUseCase,
                        useCaseProviderEntryPoint.setAutoLoginStatusUseCase,
                        useCaseProviderEntryPoint.getAutoLoginStatusUseCase(),
                    )

                }

                modelClass.isAssignableFrom(ShinhanCertPinAuthViewModel::class.java) -> {
                    // Receives the setter use cases whose names pair with getters given to the
                    // other two models: pattern fail count, pattern enabled and bio registered.
                    ShinhanCertPinAuthViewModel(
                        useCaseProviderEntryPoint.requestAuthPinUseCase,
                        useCaseProviderEntryPoint.registerShinhanCertSimpleTokenUseCase(),
                        useCaseProviderEntryPoint.unregisterSimpleTokenUseCase(),
                        useCaseProviderEntryPoint.registerSAuthPatternAndAutoUseCase,
                        useCaseProviderEntryPoint.registerSAuthBioUseCase,
                        useCaseProviderEntryPoint.setShinhanCertPatternFailCountUseCase(),
                        useCaseProviderEntryPoint.setShinhanCertPatternEnabledUseCase(),
                        useCaseProviderEntryPoint.setAuthBioRegisteredUseCase,
                        useCaseProviderEntryPoint.setAutoLoginStatusAlternateUseCase,
                    )
                }

                else -> {
                    // Thrown for any requested class that none of the three models extends. The
                    // message gives the class name without its package.
                    throw IllegalArgumentException(
                        "Unknown ViewModel class: ${modelClass.getSimpleName()}"
                    )
                }

            }
            // This unchecked cast holds because the chosen branch only runs when its model is a
            // subtype of modelClass.
            return model as T
        }

    }
}

/** The certificate auth screens name this object AuthViewModelFactories. */
typealias AuthViewModelFactories = AuthViewModelFactories2
