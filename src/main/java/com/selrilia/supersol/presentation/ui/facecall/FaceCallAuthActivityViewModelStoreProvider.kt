/*
 * Returns the activity's ViewModelStore, read only at the moment the function is invoked.
 */
package com.selrilia.supersol.presentation.ui.facecall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public final class FaceCallAuthActivityViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
