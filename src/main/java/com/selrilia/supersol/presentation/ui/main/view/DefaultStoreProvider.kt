/*
 * Returns the activity's ViewModelStore when invoked, so view models created through it are scoped
 * to that activity.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultStoreProvider(
    private val componentActivity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
