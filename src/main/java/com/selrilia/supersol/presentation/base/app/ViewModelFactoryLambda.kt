/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * again on each call.
 */
package com.selrilia.supersol.presentation.base.app

import androidx.activity.ComponentActivity

class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
