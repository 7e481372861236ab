/*
 * Supplies the activity's default ViewModelProvider.Factory when called as a no-argument callback.
 */
package com.selrilia.supersol.presentation.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Activity 의 기본 ViewModelProvider.Factory 를 제공함.
private class LoginActivityDefaultFactory1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on each call, not captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
