/*
 * Returns the activity's ViewModelStore, read from the activity at each call rather than at
 * construction.
 */
package com.selrilia.supersol.presentation.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Activity 의 ViewModelStore 를 제공함.
private class LoginActivityDefaultStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
