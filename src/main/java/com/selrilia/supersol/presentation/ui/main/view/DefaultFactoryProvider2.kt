/*
 * Returns the activity's defaultViewModelProviderFactory on each call, reading it at invocation
 * time rather than at construction.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider2(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
