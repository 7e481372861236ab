/*
 * Lazily yields the activity's defaultViewModelProviderFactory, read each time the function is
 * invoked.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ShinhanCertRegistLambdaFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
