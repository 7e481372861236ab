/*
 * Singleton function that returns whatever SessionViewModelFactories.factory holds at call time,
 * for use as a factory producer.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.lifecycle.ViewModelProvider
import unnamed.SessionViewModelFactories

object SessionFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return SessionViewModelFactories.factory
    }
}
