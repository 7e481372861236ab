/*
 * Creates AdditionalAuthViewModel from CreationExtras. It takes the Application from the extras,
 * gets a Hilt entry point from that application, and passes the entry point's login repository
 * into the constructor.
 */
package com.selrilia.supersol.presentation.ui.simplesign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.selrilia.supersol.presentation.di.SessionTimerEntryPoint
import dagger.hilt.android.EntryPointAccessors

val AdditionalAuthViewModelFactory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // checkNotNull throws IllegalStateException if the extras carry no APPLICATION_KEY value.
        val application =
            checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        val applicationContext = application.applicationContext
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            applicationContext,
            SessionTimerEntryPoint::class.java,
        )
        // isAssignableFrom also accepts supertypes; for example, a request for ViewModel itself
        // still builds AdditionalAuthViewModel. Any unrelated class falls through to the
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(AdditionalAuthViewModel::class.java)) {
            AdditionalAuthViewModel(
                getLoginRepository = hiltEntryPoint.provideGetLoginRepository(),
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
