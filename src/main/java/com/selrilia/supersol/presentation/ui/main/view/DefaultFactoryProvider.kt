/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, for places
 * that expect a factory-producing function.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val componentActivity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
