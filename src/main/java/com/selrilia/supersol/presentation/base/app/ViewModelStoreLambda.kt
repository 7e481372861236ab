/*
 * Supplies the activity's ViewModelStore as a no-argument function, reading it again on each call.
 */
package com.selrilia.supersol.presentation.base.app

import androidx.activity.ComponentActivity

class ViewModelStoreLambda(
    private val activity: ComponentActivity
) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
