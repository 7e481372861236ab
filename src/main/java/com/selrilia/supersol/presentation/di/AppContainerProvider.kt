package com.selrilia.supersol.presentation.di

/** What the application hands out to the screens that need its [AppContainer] (`Application.appContainer`). */
interface AppContainerProvider {
    val appContainer: AppContainer
}
