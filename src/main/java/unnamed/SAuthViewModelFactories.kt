/*
 * Holds three ViewModelProvider factories, for PIN, pattern and biometric re-registration. On each
 * create call, a factory reads the Application from the CreationExtras and fetches the
 * UseCaseProvider entry point from it. It then checks that the requested class fits, and passes
 * use cases from the entry point into the ViewModel constructor. No factory keeps state between
 * calls, so the entry point is looked up again for every ViewModel created.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel

import dagger.hilt.android.EntryPointAccessors

/**
 * 간편인증 ViewModel 팩토리
 */
object SAuthViewModelFactories {

    // -----------------------------------------------------------------------
    // 1) PIN 등록 ViewModel 팩토리
    // -----------------------------------------------------------------------
    val pinRegisterFactory: ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // The cast to T is unchecked. The require below is what limits modelClass to
            // SAuthPinRegisterViewModel or one of its supertypes.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Throws IllegalStateException when the extras carry no Application. That failure
                // comes before the class check, so a missing Application wins over a wrong class.
                val accountEntryPoint =
                    EntryPointAccessors.fromApplication(
                        checkNotNull(extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY)) {
                            // Builds the failure message; it runs only when the Application is
                            // missing.
                            STLnwi.STLnwx(1370013593, -978443195, byteArrayOf(), false)
                        }.applicationContext,
                        UseCaseProvider::class.java
                    )

                // Passes when modelClass is the ViewModel itself or a supertype such as ViewModel.
                // Any other class ends in IllegalArgumentException naming it.
                require(modelClass.isAssignableFrom(SAuthPinRegisterViewModel::class.java)) {
                    "Unknown ViewModel Class: ${modelClass.name}"
                }

                // Six PIN use cases go in the constructor's parameter order. Every call returns a
                // fresh instance.
                return SAuthPinRegisterViewModel(
                    accountEntryPoint.setSAuthPinRegister(),
                    accountEntryPoint.getSAuthPinRegister(),
                    accountEntryPoint.registerSAuthPinByConvert(),
                    accountEntryPoint.registerSAuthPin(),
                    accountEntryPoint.validationSAuthPin(),
                    accountEntryPoint.setSAuthPinFailCount()
                ) as T
            }
        }

    // -----------------------------------------------------------------------
    // 2) 패턴 등록 ViewModel 팩토리
    // -----------------------------------------------------------------------
    val patternRegisterFactory: ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Unchecked like the PIN factory; the require below bounds modelClass to
            // SAuthPatternRegisterViewModel or its supertypes.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Same Application lookup as the PIN factory, with the same IllegalStateException
                // when it is absent.
                val accountEntryPoint = EntryPointAccessors.fromApplication(
                    checkNotNull(extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY)) {
                        STLnwi.STLnxg(-872306003, 550296313, -2064528315, 1029715496, byteArrayOf(), false)
                    }.applicationContext,
                    UseCaseProvider::class.java
                )

                // Any class that SAuthPatternRegisterViewModel cannot be assigned to is rejected
                // with IllegalArgumentException.
                require(modelClass.isAssignableFrom(SAuthPatternRegisterViewModel::class.java)) {
                    "Unknown ViewModel Class: ${modelClass.name}"
                }

                // Four use cases are passed in constructor order, including a status check and
                // pattern-hiding setter alongside registration.
                return SAuthPatternRegisterViewModel(
                    accountEntryPoint.checkSAuthStatus(),
                    accountEntryPoint.setHidePattern(),
                    accountEntryPoint.registerSAuthPatternV2(),
                    accountEntryPoint.setSAuthPatternRegister(),
                ) as T
            }
        }

    // -----------------------------------------------------------------------
    // 3) 생체인증 등록 ViewModel 팩토리
    // -----------------------------------------------------------------------
    val bioRegisterFactory: ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Unchecked; the require below bounds modelClass to SAuthBioRegisterViewModel or its
            // supertypes.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                // Same Application lookup, failing with IllegalStateException when the extras lack
                // it.
                val accountEntryPoint =
                    EntryPointAccessors.fromApplication(
                        checkNotNull(extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY)) {
                            STLnwi.STLnxd(-1062188790, byteArrayOf(), -2039167255, 1633741483, 1736938155, false)
                        }.applicationContext,
                        UseCaseProvider::class.java
                    )

                // Rejects any class that SAuthBioRegisterViewModel cannot be assigned to.
                require(modelClass.isAssignableFrom(SAuthBioRegisterViewModel::class.java)) {
                    "Unknown ViewModel Class: ${modelClass.name}"
                }

                // Only two use cases are needed here: the biometric register flag setter and
                // re-registration.
                return SAuthBioRegisterViewModel(
                    accountEntryPoint.setSAuthBioRegister(),
                    accountEntryPoint.reRegisterSAuthBio()
                ) as T
            }
        }
}
