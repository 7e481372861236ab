package com.selrilia.supersol.presentation.ui.facecall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public final class FaceCallAuthActivityViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory: ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
