package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.domain.usecase.VerifyOtpUseCase
import com.selrilia.domain.usecase.VerifySecureCardUseCase
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Builds the security-media dialogs' [SecurityMediaViewModel] (the dialogs are no Hilt entry
 * points) from the use cases the application component provides.
 */
object SecurityMediaFactory {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SecurityMediaEntryPoint {
        fun provideVerifyOtpUseCase(): VerifyOtpUseCase
        fun provideVerifySecureCardUseCase(): VerifySecureCardUseCase
    }

    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val application = checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
            val entryPoint = EntryPointAccessors.fromApplication(
                application.applicationContext, SecurityMediaEntryPoint::class.java
            )
            require(modelClass.isAssignableFrom(SecurityMediaViewModel::class.java)) {
                "Unknown ViewModel Class: ${modelClass.name}"
            }
            return SecurityMediaViewModel(
                entryPoint.provideVerifyOtpUseCase(),
                entryPoint.provideVerifySecureCardUseCase()
            ) as T
        }
    }

    @JvmName("factoryOf")
    fun getFactory(): ViewModelProvider.Factory = factory
}
