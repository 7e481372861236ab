/*
 * Supplies CreationExtras for ViewModel creation and prefers whatever the optional provider
 * returns.
 */
package com.selrilia.supersol.presentation.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// 지정된 CreationExtras 가 없으면 Activity 의 기본 CreationExtras 를 제공함.
private class LoginActivityDefaultExtras3(private val extrasProvider: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val local: CreationExtras? = extrasProvider?.invoke()
        // The activity's default extras are used when the provider is null or when it returns
        // null.
        return local ?: activity.defaultViewModelCreationExtras
    }
}
