/*
 * Builds AdditionalAuthViewModel through a ViewModelProvider.Factory: each create call takes the
 * Application from the CreationExtras, gets a SessionUseCaseProvider from its Hilt entry point,
 * checks the requested class, then injects the provider's use case.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.supersol.presentation.ui.simplesign.AdditionalAuthViewModel
import dagger.hilt.android.EntryPointAccessors

object AdditionalAuthViewModelFactory {
    @JvmStatic
    val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // error() throws IllegalStateException when APPLICATION_KEY is absent, so creation
            // needs extras that carry the application.
            val application: Application = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
                ?: error(STLnwi.STLnxg(-131843900, 1908234775, -294513216, 1539786731, byteArrayOf(), false))
            val context: Context = application.applicationContext!!
            // Dependencies come from the Hilt entry point bound to the application
            val useCaseProvider: SessionUseCaseProvider =
                EntryPointAccessors.fromApplication(context, SessionUseCaseProvider::class.java)
            // isAssignableFrom also accepts supertypes, so requesting ViewModel itself passes;
            // unrelated classes are rejected.
            if (!modelClass.isAssignableFrom(AdditionalAuthViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
            }
            @Suppress("UNCHECKED_CAST")
            return AdditionalAuthViewModel(useCaseProvider.useCase()) as T
        }
    }

    @JvmStatic
    fun reset() {
    }
}
