package com.selrilia.supersol.presentation.di

import android.app.Activity
import dagger.hilt.android.EntryPointAccessors

/**
 * Reached through Application.appContainer; builds entry points for a given activity.
 */
interface AppContainer {
    fun createScrapUseCaseEntryPoint(activity: Activity): ScrapUseCaseEntryPoint
}

/**
 * The application's container (`SuperSolApp`): the scrap use cases come from the app-wide Hilt component
 * through [ScrapUseCaseEntryPoint].
 */
fun AppContainer(): AppContainer = object : AppContainer {
    override fun createScrapUseCaseEntryPoint(activity: Activity): ScrapUseCaseEntryPoint =
        EntryPointAccessors.fromApplication(activity.applicationContext, ScrapUseCaseEntryPoint::class.java)
}
