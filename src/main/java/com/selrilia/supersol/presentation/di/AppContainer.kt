package com.selrilia.supersol.presentation.di

import android.app.Activity
import unnamed.ActivityScrapUseCaseProvider

/**
 * Reached through Application.appContainer; builds entry points for a given activity.
 */
interface AppContainer {
    fun createScrapUseCaseEntryPoint(activity: Activity): ScrapUseCaseEntryPoint
}

/**
 * The application's container (`SuperSolApp`): an activity's scrap use case comes from the tree's
 * [ActivityScrapUseCaseProvider], built on that activity's scrap repository.
 */
fun AppContainer(): AppContainer = object : AppContainer {
    override fun createScrapUseCaseEntryPoint(activity: Activity): ScrapUseCaseEntryPoint {
        val provider = ActivityScrapUseCaseProvider(activity)
        return object : ScrapUseCaseEntryPoint {
            override fun provideMultiBigScrapUseCase() = provider.getStartMultiScrapUseCase()
        }
    }
}
