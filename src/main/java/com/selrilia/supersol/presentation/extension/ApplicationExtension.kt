/*
 * Casts the Application to AppContainerProvider to reach its container; an Application without
 * that interface throws ClassCastException.
 */
package com.selrilia.supersol.presentation.extension

import android.app.Application

import com.selrilia.supersol.presentation.di.AppContainer
import com.selrilia.supersol.presentation.di.AppContainerProvider

val Application.appContainer: AppContainer
    get() = (this as AppContainerProvider).appContainer
