/*
 * Returns the activity's default ViewModelProvider.Factory, read only at the moment the function
 * is invoked.
 */
package com.selrilia.supersol.presentation.ui.facecall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public final class FaceCallAuthActivityViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
