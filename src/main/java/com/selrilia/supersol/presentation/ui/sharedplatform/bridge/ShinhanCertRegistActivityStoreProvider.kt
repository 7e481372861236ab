/*
 * Returns the activity's ViewModelStore on each call, so ViewModels kept there live as long as the
 * activity's store.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ShinhanCertRegistActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
