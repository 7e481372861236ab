/*
 * Builds AutoLoginGuideViewModel by taking the application from the creation extras, getting a
 * Hilt entry point from it, and passing that entry point's availability use case to the
 * constructor; requests for any other class throw.
 */
package com.selrilia.supersol.presentation.ui.login.auto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import dagger.hilt.android.EntryPointAccessors

/**
 * [EntryPointAccessors]를 사용하여 Hilt Entry Point를 통해 직접 의존성을 주입하는 팩토리.
 */
class AutoLoginGuideViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws IllegalStateException if the extras were built without the application key.
        val app = checkNotNull(
            extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
        )
        val entryPoint = EntryPointAccessors.fromApplication(
            app.applicationContext,
            AutoLoginGuideViewModelEntryPoint::class.java,
        )
        // Accepts AutoLoginGuideViewModel or any supertype of it, such as ViewModel itself.
        return modelClass.takeIf {
            it.isAssignableFrom(AutoLoginGuideViewModel::class.java)
        }?.let {
            // The cast holds because the requested class is a supertype of the created instance.
            @Suppress("UNCHECKED_CAST")
            AutoLoginGuideViewModel(entryPoint.provideCheckAutoLoginAvailabilityUseCase()) as T
        } ?: throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
