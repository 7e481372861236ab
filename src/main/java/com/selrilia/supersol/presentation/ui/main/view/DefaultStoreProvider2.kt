/*
 * Supplies the activity's viewModelStore as a store-producing function, reading it again on every
 * invocation.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultStoreProvider2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
